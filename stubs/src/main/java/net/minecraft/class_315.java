// Stand-in for Minecraft's GameOptions (class_315): the default key bindings and the hidden-HUD flag.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_315 {
    /**
     * Only these nine bindings exist here. The game's options also hold inventory, chat, drop, the
     * hotbar keys and more.
     */
    public final class_304 field_1894 = key("key.forward", GLFW.GLFW_KEY_W);
    public final class_304 field_1881 = key("key.back", GLFW.GLFW_KEY_S);
    public final class_304 field_1913 = key("key.left", GLFW.GLFW_KEY_A);
    public final class_304 field_1849 = key("key.right", GLFW.GLFW_KEY_D);
    public final class_304 field_1903 = key("key.jump", GLFW.GLFW_KEY_SPACE);
    public final class_304 field_1832 = key("key.sneak", GLFW.GLFW_KEY_LEFT_SHIFT);
    public final class_304 field_1867 = key("key.sprint", GLFW.GLFW_KEY_LEFT_CONTROL);
    public final class_304 field_1886 = new class_304("key.attack", class_3675.class_307.field_1672,
            GLFW.GLFW_MOUSE_BUTTON_LEFT, class_304.class_11900.field_62555);
    public final class_304 field_1904 = new class_304("key.use", class_3675.class_307.field_1672,
            GLFW.GLFW_MOUSE_BUTTON_RIGHT, class_304.class_11900.field_62555);
    /** allKeys: every binding the options list, the game's and those registered by mods. */
    public class_304[] field_1839 = {field_1894, field_1881, field_1913, field_1849, field_1903, field_1832,
            field_1867, field_1886, field_1904};
    public boolean field_1842;

    private static class_304 key(String translationKey, int code) {
        return new class_304(translationKey, class_3675.class_307.field_1668, code, class_304.class_11900.field_62555);
    }
}
