// Stand-in for Minecraft's KeyBinding (class_304): pressed state and queued presses of one bound key.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> BINDINGS = new ArrayList<>();

    /** A key binding category; field_62555 is one of the game's own. */
    public static final class class_11900 {
        public static final class_11900 field_62555 = new class_11900();
    }

    private final class_3675.class_307 type;
    private final int code;
    private boolean pressed;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.type = type;
        this.code = code;
        BINDINGS.add(this);
    }

    /** A key event reaches every binding bound to that key; a new press is queued for wasPressed. */
    static void onKey(class_3675.class_307 type, int code, boolean pressed, boolean newPress) {
        for (class_304 binding : BINDINGS) {
            if (binding.type != type || binding.code != code) continue;
            binding.method_23481(pressed);
            if (newPress) binding.timesPressed++;
        }
    }

    public boolean method_1434() {
        return pressed;
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public void method_23481(boolean pressed) {
        this.pressed = pressed;
    }

    /**
     * The game shows localized names, such as Left Button, but here buttons and non-alphanumeric
     * keys are numbered.
     */
    public class_2561 method_16007() {
        if (type == class_3675.class_307.field_1672) return class_2561.method_43470("Button " + (code + 1));
        return class_2561.method_43470(Character.isLetterOrDigit(code) ? Character.toString(code) : "Key " + code);
    }
}
