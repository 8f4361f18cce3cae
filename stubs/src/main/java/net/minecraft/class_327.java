// Stand-in for Minecraft's TextRenderer (class_327): every character 6 pixels wide.
package net.minecraft;

public class class_327 {
    public int width(class_2561 text) {
        return text.getString().length() * 6;
    }
}
