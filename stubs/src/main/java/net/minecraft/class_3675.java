// Stand-in for Minecraft's InputUtil (class_3675): only the kinds of input a key binding is bound to.
package net.minecraft;

public class class_3675 {
    /** field_1668 is a keyboard key (KEYSYM), field_1672 a mouse button. */
    public enum class_307 { field_1668, field_1672 }
}
