// Stand-in for Minecraft's DataComponentTypes (class_9334): the item data the mod reads.
package net.minecraft;

public class class_9334 {
    public static final class_9331<class_4174> field_50075 = new class_9331<>();
    public static final class_9331<class_9424> field_50077 = new class_9331<>();
    public static final class_9331<class_9304> field_49633 = new class_9331<>();
}
