// Stand-in for Minecraft's KeyInput (class_11908): the key event a Keyboard receives.
package net.minecraft;

public record class_11908(int key, int scancode, int modifiers) {
}
