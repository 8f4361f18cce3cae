/*
 * Plays short feedback sounds on the local player for a missing tool, for eating, and for sticky
 * keys turning on or off.
 */
package net.nortero.cbsk.util;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public class SoundHelper {
    public static void playNoTool(class_746 player) {
        class_3414 sound = class_3417.field_14624.comp_349();
        player.method_5783(sound, 1.0F, 0.5F);
    }

    /**
     * Unlike the other methods it takes no player; it looks the player up itself and plays nothing
     * when there is none.
     */
    public static void playEat() {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null) return;
        mc.field_1724.method_5783(class_3417.field_20614.comp_349(), 0.8F, 1.0F);
    }

    public static void playStickyActivate(class_746 player) {
        class_3414 sound = class_3417.field_14622.comp_349();
        player.method_5783(sound, 0.5F, 1.2F);
    }

    /**
     * Uses the same sound and volume as activation, so only the pitch (0.8 versus 1.2) tells the
     * two apart.
     */
    public static void playStickyDeactivate(class_746 player) {
        class_3414 sound = class_3417.field_14622.comp_349();
        player.method_5783(sound, 0.5F, 0.8F);
    }
}
