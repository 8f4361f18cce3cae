// Stand-in for Minecraft's SoundEvents (class_3417): the sounds the mod plays.
package net.minecraft;

public class class_3417 {
    public static final class_6880<class_3414> field_14622 = sound("block.note_block.pling");
    public static final class_6880<class_3414> field_14624 = sound("block.note_block.bass");
    public static final class_6880<class_3414> field_20614 = sound("entity.generic.eat");

    private static class_6880<class_3414> sound(String id) {
        return new class_6880<>(new class_3414(id), new class_5321<>(id));
    }
}
