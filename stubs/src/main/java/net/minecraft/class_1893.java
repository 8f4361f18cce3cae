// Stand-in for Minecraft's Enchantments (class_1893): the keys of the enchantments the mod scores.
package net.minecraft;

public class class_1893 {
    public static final class_5321<class_1887> field_9131 = new class_5321<>("efficiency");
    public static final class_5321<class_1887> field_9130 = new class_5321<>("fortune");
    public static final class_5321<class_1887> field_9099 = new class_5321<>("silk_touch");
    public static final class_5321<class_1887> field_9119 = new class_5321<>("unbreaking");
}
