/*
 * Builds a settings screen of toggle and cycle buttons that change fields of the object returned
 * by CBSKConfig.get() and save after every click. Buttons sit in two columns on either side of the
 * centre, in rows stepping down 24 pixels from y 32, with a centred button below them that closes
 * the screen. Each click changes one field, rebuilds the clicked button's label from the new value
 * and then saves, so the label matches the stored value. Closing hands the display back to the
 * parent screen given at construction.
 */
package net.nortero.cbsk.config;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class ConfigScreen extends class_437 {

    /**
     * Whatever screen was passed in, possibly null, is reopened by method_25419.
     */
    private final class_437 parent;

    /**
     * With width 160 and padding 4, the left column spans cx - 164 to cx - 4 and the right column
     * cx + 4 to cx + 164, leaving an 8 pixel gap at the centre.
     */
    private static final int BUTTON_WIDTH = 160;
    private static final int BUTTON_HEIGHT = 20;
    private static final int PADDING = 4;

    public ConfigScreen(class_437 parent) {
        super(class_2561.method_43471("cbsk.config.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Every click handler below captures this cfg and changes it in place before calling
        // CBSKConfig.save().
        CBSKConfig cfg = CBSKConfig.get();
        int cx = this.field_22789 / 2;
        // Rows start at y 32, below the title that method_25394 draws at y 12.
        int y = 32;

        int col1x = cx - BUTTON_WIDTH - PADDING;
        int col2x = cx + PADDING;

        // Each toggle handler flips its boolean, relabels the clicked button through toggleText
        // and saves; the five toggles after this one follow the same pattern.
        this.method_37063(class_4185.method_46430(
                toggleText("cbsk.config.sticky_keys", cfg.stickyKeysEnabled),
                btn -> {
                    cfg.stickyKeysEnabled = !cfg.stickyKeysEnabled;
                    btn.method_25355(toggleText("cbsk.config.sticky_keys", cfg.stickyKeysEnabled));
                    CBSKConfig.save();
                })
            .method_46434(col1x, y, BUTTON_WIDTH, BUTTON_HEIGHT).method_46431());

        this.method_37063(class_4185.method_46430(
                toggleText("cbsk.config.auto_tool", cfg.autoToolEnabled),
                btn -> {
                    cfg.autoToolEnabled = !cfg.autoToolEnabled;
                    btn.method_25355(toggleText("cbsk.config.auto_tool", cfg.autoToolEnabled));
                    CBSKConfig.save();
                })
            .method_46434(col2x, y, BUTTON_WIDTH, BUTTON_HEIGHT).method_46431());

        // Moves down one row: a 20 pixel button plus 4 padding, so the rows land at y 32, 56, 80
        // and 104.
        y += BUTTON_HEIGHT + PADDING;

        this.method_37063(class_4185.method_46430(
                toggleText("cbsk.config.sticky_sprint", cfg.stickySprintEnabled),
                btn -> {
                    cfg.stickySprintEnabled = !cfg.stickySprintEnabled;
                    btn.method_25355(toggleText("cbsk.config.sticky_sprint", cfg.stickySprintEnabled));
                    CBSKConfig.save();
                })
            .method_46434(col1x, y, BUTTON_WIDTH, BUTTON_HEIGHT).method_46431());

        this.method_37063(class_4185.method_46430(
                toggleText("cbsk.config.auto_eat", cfg.autoEatEnabled),
                btn -> {
                    cfg.autoEatEnabled = !cfg.autoEatEnabled;
                    btn.method_25355(toggleText("cbsk.config.auto_eat", cfg.autoEatEnabled));
                    CBSKConfig.save();
                })
            .method_46434(col2x, y, BUTTON_WIDTH, BUTTON_HEIGHT).method_46431());

        y += BUTTON_HEIGHT + PADDING;

        this.method_37063(class_4185.method_46430(
                toggleText("cbsk.config.hud", cfg.hudEnabled),
                btn -> {
                    cfg.hudEnabled = !cfg.hudEnabled;
                    btn.method_25355(toggleText("cbsk.config.hud", cfg.hudEnabled));
                    CBSKConfig.save();
                })
            .method_46434(col1x, y, BUTTON_WIDTH, BUTTON_HEIGHT).method_46431());

        this.method_37063(class_4185.method_46430(
                toggleText("cbsk.config.prefer_saturation", cfg.preferSaturation),
                btn -> {
                    cfg.preferSaturation = !cfg.preferSaturation;
                    btn.method_25355(toggleText("cbsk.config.prefer_saturation", cfg.preferSaturation));
                    CBSKConfig.save();
                })
            .method_46434(col2x, y, BUTTON_WIDTH, BUTTON_HEIGHT).method_46431());

        y += BUTTON_HEIGHT + PADDING;

        this.method_37063(class_4185.method_46430(
                cycleToolModeText(cfg.toolMode),
                btn -> {
                    // Any value other than MINIMUM switches to MINIMUM, and MINIMUM switches to
                    // BEST_ENCHANT, so an unexpected stored string is replaced on the first click.
                    cfg.toolMode = cfg.toolMode.equals("MINIMUM") ? "BEST_ENCHANT" : "MINIMUM";
                    btn.method_25355(cycleToolModeText(cfg.toolMode));
                    CBSKConfig.save();
                })
            .method_46434(col1x, y, BUTTON_WIDTH, BUTTON_HEIGHT).method_46431());

        this.method_37063(class_4185.method_46430(
                durabilityText(cfg.durabilityThreshold),
                btn -> {
                    // Cycles 1 to 20 and wraps: 7 % 20 + 1 gives 8, and 20 % 20 + 1 gives 1. A
                    // stored 0 becomes 1 and a stored 25 becomes 6.
                    cfg.durabilityThreshold = (cfg.durabilityThreshold % 20) + 1;
                    btn.method_25355(durabilityText(cfg.durabilityThreshold));
                    CBSKConfig.save();
                })
            .method_46434(col2x, y, BUTTON_WIDTH, BUTTON_HEIGHT).method_46431());

        y += BUTTON_HEIGHT + PADDING;

        this.method_37063(class_4185.method_46430(
                hungerText(cfg.hungerThreshold),
                btn -> {
                    // Steps by 2 and wraps to 2 at 20 or above: 18 becomes 20, and 20 becomes 2.
                    // An odd stored value such as 19 goes to 21 and then to 2.
                    cfg.hungerThreshold = (cfg.hungerThreshold >= 20) ? 2 : cfg.hungerThreshold + 2;
                    btn.method_25355(hungerText(cfg.hungerThreshold));
                    CBSKConfig.save();
                })
            .method_46434(col1x, y, BUTTON_WIDTH, BUTTON_HEIGHT).method_46431());

        this.method_37063(class_4185.method_46430(
                cooldownText(cfg.cooldownMs),
                btn -> {
                    // Fixed cooldown choices; a click picks the step after the current value.
                    int[] steps = {200, 400, 600, 800, 1000, 1500, 2000};
                    int cur = cfg.cooldownMs;
                    // If the current value matches no step, for example 300, the loop finds
                    // nothing and the value resets to 200.
                    int next = steps[0];
                    for (int i = 0; i < steps.length; i++) {
                        // At i = 6 (2000), (6 + 1) % 7 is 0, so the wrap lands on 200.
                        if (steps[i] == cur) { next = steps[(i + 1) % steps.length]; break; }
                    }
                    cfg.cooldownMs = next;
                    btn.method_25355(cooldownText(cfg.cooldownMs));
                    CBSKConfig.save();
                })
            .method_46434(col2x, y, BUTTON_WIDTH, BUTTON_HEIGHT).method_46431());

        // The larger 12 pixel gap sets the Done button apart: 104 + 20 + 12 places it at y 136.
        y += BUTTON_HEIGHT + 12;

        // Centred and 150 wide, from cx - 75 to cx + 75. Its handler calls the overridden
        // method_25419, which returns to the parent.
        this.method_37063(class_4185.method_46430(
                class_2561.method_43471("cbsk.config.done"),
                btn -> method_25419())
            .method_46434(cx - 75, y, 150, BUTTON_HEIGHT).method_46431());
    }

    /**
     * The label is the translated setting name, a literal ": " and the translated on or off text
     * chosen by val.
     */
    private class_2561 toggleText(String key, boolean val) {
        String onOff = val ? "cbsk.config.on" : "cbsk.config.off";
        return class_2561.method_43471(key).method_10852(class_2561.method_43470(": ")).method_10852(class_2561.method_43471(onOff));
    }

    /**
     * The mode is appended as a raw literal, so the label shows MINIMUM or BEST_ENCHANT
     * untranslated.
     */
    private class_2561 cycleToolModeText(String mode) {
        return class_2561.method_43471("cbsk.config.tool_mode").method_10852(class_2561.method_43470(": " + mode));
    }

    private class_2561 durabilityText(int val) {
        return class_2561.method_43471("cbsk.config.durability_threshold").method_10852(class_2561.method_43470(": " + val));
    }

    private class_2561 hungerText(int val) {
        return class_2561.method_43471("cbsk.config.hunger_threshold").method_10852(class_2561.method_43470(": " + val));
    }

    private class_2561 cooldownText(int val) {
        // A value of 600 shows as ": 600ms" after the translated label.
        return class_2561.method_43471("cbsk.config.cooldown_ms").method_10852(class_2561.method_43470(": " + val + "ms"));
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25420(context, mouseX, mouseY, delta);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // Drawn after super so it lies on top of what super draws; it is centred at half the
        // width, at y 12, in opaque white (0xFFFFFFFF).
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 12, 0xFFFFFFFF);
    }

    @Override
    public void method_25419() {
        // Uses the same method_1507 call the tick handler used to open this screen, this time with
        // the stored parent.
        this.field_22787.method_1507(parent);
    }
}
