// Stand-in for Minecraft's SlotActionType (class_1713): only SWAP, a slot with a hotbar slot.
package net.minecraft;

public enum class_1713 {
    field_7791
}
