// Stand-in for Minecraft's Item (class_1792): a name, and the durability of a damageable item (0 if none).
package net.minecraft;

public record class_1792(String name, int maxDamage) {
}
