// Stand-in for Minecraft's Blocks (class_2246): air, and the gold block (mined with a pickaxe).
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248();
    public static final class_2248 field_10205 = new class_2248();
}
