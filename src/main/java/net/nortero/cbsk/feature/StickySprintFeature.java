/*
 * Keeps the player sprinting while a flag toggled by the sprint key is set and the feature is
 * enabled, calling method_5728(true) on each tick in which method_5624 returns false.
 */
package net.nortero.cbsk.feature;

import net.nortero.cbsk.config.CBSKConfig;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public class StickySprintFeature {

    private static boolean sprintLocked = false;

    public static boolean isSprintLocked() { return sprintLocked; }

    public static void toggle(class_310 mc) {
        CBSKConfig cfg = CBSKConfig.get();
        if (!cfg.stickySprintEnabled) return;
        // Toggles are refused while the feature is disabled, and tick also stops early then, so
        // the flag keeps its last value until the feature is enabled again.
        sprintLocked = !sprintLocked;
        CBSKConfig.save();
    }

    public static void tick(class_310 mc) {
        CBSKConfig cfg = CBSKConfig.get();
        if (!cfg.stickySprintEnabled) return;
        if (!sprintLocked) return;

        class_746 player = mc.field_1724;
        if (player == null) return;

        if (!player.method_5624()) {
            player.method_5728(true);
        }
    }
}
