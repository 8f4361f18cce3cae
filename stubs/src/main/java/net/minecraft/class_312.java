// Stand-in for Minecraft's Mouse (class_312): only whether the cursor is captured by the window.
package net.minecraft;

public class class_312 {
    private boolean cursorLocked;

    public boolean method_1613() {
        return cursorLocked;
    }

    public void method_1612() {
        cursorLocked = true;
    }

    /** Frees the cursor, as a screen or the window losing focus does. */
    public void unlockCursor() {
        cursorLocked = false;
    }
}
