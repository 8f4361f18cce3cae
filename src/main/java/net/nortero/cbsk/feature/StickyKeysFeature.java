/*
 * Keeps a snapshot of which of nine game key bindings were held at the moment the toggle key
 * fired, so other code can treat them as still held. activate works as a toggle. When active, it
 * clears the set and records the deactivation time. When inactive, it captures the held keys and
 * becomes active only if at least one is down. Presses within cooldownMs of the last deactivation
 * are ignored. isLockedKey reports a key only while active and while
 * class_310.method_1551().field_1755 is null.
 */
package net.nortero.cbsk.feature;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.nortero.cbsk.config.CBSKConfig;
import net.nortero.cbsk.util.SoundHelper;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public class StickyKeysFeature {

    private static boolean active = false;
    /**
     * Returned directly by getLockedKeys, so callers such as AutoToolFeature see every later
     * change.
     */
    private static final Set<class_304> lockedKeys = new HashSet<>();
    private static long lastDeactivateTime = 0;

    public static boolean isActive() { return active; }
    public static Set<class_304> getLockedKeys() { return lockedKeys; }

    public static boolean isLockedKey(class_304 kb) {
        if (!active) return false;
        if (class_310.method_1551().field_1755 != null) return false;
        return lockedKeys.contains(kb);
    }

    public static void activate(class_310 mc) {
        CBSKConfig cfg = CBSKConfig.get();
        if (!cfg.stickyKeysEnabled) return;

        long now = System.currentTimeMillis();
        // With cooldownMs 600, a press 400 ms after deactivating is ignored and one at 700 ms
        // proceeds; the initial 0 lets the first press through.
        if (now - lastDeactivateTime < cfg.cooldownMs) return;

        if (active) {
            deactivateImmediate(mc);
            return;
        }

        Set<class_304> pressed = new HashSet<>();
        List<class_304> watchlist = List.of(
                mc.field_1690.field_1894,
                mc.field_1690.field_1881,
                mc.field_1690.field_1913,
                mc.field_1690.field_1849,
                mc.field_1690.field_1903,
                mc.field_1690.field_1832,
                mc.field_1690.field_1867,
                mc.field_1690.field_1886,
                mc.field_1690.field_1904
        );
        for (class_304 kb : watchlist) {
            // method_1434 is read at the moment the toggle fires, so only keys held together with
            // the toggle key are captured.
            if (kb.method_1434()) pressed.add(kb);
        }

        // With nothing held the press does nothing: there is no state change and no sound.
        if (pressed.isEmpty()) return;

        // Cleared before filling, so the set holds exactly this snapshot.
        lockedKeys.clear();
        lockedKeys.addAll(pressed);
        active = true;

        class_746 player = mc.field_1724;
        if (player != null) SoundHelper.playStickyActivate(player);
    }

    public static void deactivateImmediate(class_310 mc) {
        if (!active) return;
        lockedKeys.clear();
        active = false;
        lastDeactivateTime = System.currentTimeMillis();
        class_746 player = mc.field_1724;
        if (player != null) SoundHelper.playStickyDeactivate(player);
    }

    /**
     * Has no body; the client handler still calls it on every tick that has a player.
     */
    public static void tick(class_310 mc) {
    }
}
