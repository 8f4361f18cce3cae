// Stand-in for Minecraft's Keyboard (class_309): hands key events to the key bindings and pauses on Escape.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_309 {
    private final class_310 client;

    public class_309(class_310 client) {
        this.client = client;
    }

    /** onKey: action is GLFW_PRESS, GLFW_RELEASE or GLFW_REPEAT. */
    public void method_1466(long window, int action, class_11908 input) {
        boolean pressed = action != GLFW.GLFW_RELEASE;
        if (action == GLFW.GLFW_PRESS && input.key() == GLFW.GLFW_KEY_ESCAPE && client.field_1755 == null) {
            client.method_20539(false);
        }
        class_304.onKey(class_3675.class_307.field_1668, input.key(), pressed, action == GLFW.GLFW_PRESS);
    }
}
