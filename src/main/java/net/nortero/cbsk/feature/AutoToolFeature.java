/*
 * Switches hotbar tools for the targeted block, but only while sticky keys are active with
 * field_1886 among the locked keys, and only when the hit result passes the field_1332 type check
 * and its block state fails method_26215. If the current tool is below the durability threshold
 * (as ToolHelper judges), it is first replaced by a matching item from the main inventory through
 * a slot-click swap. If there is no match, or the tool is not worn, the best hotbar slot from
 * ToolHelper is selected. When no slot qualifies, miningPaused is set and a warning plays at once,
 * then at most every 2 seconds while the pause lasts. Most early exits clear miningPaused.
 */
package net.nortero.cbsk.feature;

import net.nortero.cbsk.config.CBSKConfig;
import net.nortero.cbsk.util.SoundHelper;
import net.nortero.cbsk.util.ToolHelper;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public class AutoToolFeature {

    /**
     * Exposed through isMiningPaused; it becomes true only when a qualifying block is targeted and
     * ToolHelper finds no hotbar slot for it.
     */
    private static boolean miningPaused = false;
    /**
     * Wall-clock time of the last warning, used only to space out repeat warnings while paused.
     */
    private static long lastNoToolSoundTime = 0;
    private static final long NO_TOOL_SOUND_INTERVAL_MS = 2000;

    public static boolean isMiningPaused() { return miningPaused; }

    public static void tick(class_310 mc) {
        CBSKConfig cfg = CBSKConfig.get();
        if (!cfg.autoToolEnabled) { miningPaused = false; return; }
        if (!StickyKeysFeature.isActive()) { miningPaused = false; return; }

        class_746 player = mc.field_1724;
        if (player == null) return;

        class_1937 world = mc.field_1687;
        if (world == null) return;

        boolean attackLocked = StickyKeysFeature.getLockedKeys().contains(mc.field_1690.field_1886);
        if (!attackLocked) { miningPaused = false; return; }

        class_239 hit = mc.field_1765;
        if (hit == null || hit.method_17783() != class_239.class_240.field_1332) {
            miningPaused = false;
            return;
        }

        // The cast relies on the hit type check above.
        class_2338 pos = ((class_3965) hit).method_17777();
        class_2680 state = world.method_8320(pos);
        if (state.method_26215()) { miningPaused = false; return; }

        class_1661 inv = player.method_31548();
        int currentSlot = inv.method_67532();
        class_1799 currentStack = inv.method_5438(currentSlot);

        // Checked before the best-slot search; this branch always returns, so the selection below
        // never runs while the current tool is worn.
        if (ToolHelper.isBelowDurabilityThreshold(currentStack, cfg.durabilityThreshold)) {
            tryPreserveOrPause(mc, player, inv, currentSlot, currentStack, state, world, pos);
            return;
        }

        int best = ToolHelper.findBestHotbarSlot(inv, state, world, pos);
        if (best == -1) {
            // The first tick without a tool warns at once. Later ticks repeat the warning only
            // after 2000 ms: a warning at t = 0 repeats at t = 2000, not at t = 1500.
            if (!miningPaused) {
                miningPaused = true;
                playNoToolSound(player);
            } else {
                long now = System.currentTimeMillis();
                if (now - lastNoToolSoundTime >= NO_TOOL_SOUND_INTERVAL_MS) {
                    playNoToolSound(player);
                }
            }
            return;
        }
        miningPaused = false;

        // Selects only when the slot differs, so an already correct selection is left alone.
        if (best != currentSlot) {
            inv.method_61496(best);
        }
    }

    private static void playNoToolSound(class_746 player) {
        SoundHelper.playNoTool(player);
        lastNoToolSoundTime = System.currentTimeMillis();
    }

    private static void swapWithHotbar(class_310 mc, int mainSlot, int hotbarSlot) {
        // A slot click, as in AutoEatFeature, so the server makes the same swap.
        mc.field_1761.method_2906(mc.field_1724.field_7498.field_7763, mainSlot, hotbarSlot, class_1713.field_7791, mc.field_1724);
    }

    private static void tryPreserveOrPause(class_310 mc, class_746 player, class_1661 inv,
            int slot, class_1799 worn, class_2680 state, class_1937 world, class_2338 pos) {
        // A matching item is swapped into the worn tool's own slot, so the selected index stays
        // the same.
        int invSlot = ToolHelper.findMatchingInventorySlot(inv, worn);
        if (invSlot != -1) {
            swapWithHotbar(mc, invSlot, slot);
            miningPaused = false;
            return;
        }
        // With nothing to swap in, falls back to the same best-slot choice and warning timing as
        // tick.
        int best = ToolHelper.findBestHotbarSlot(inv, state, world, pos);
        if (best == -1) {
            if (!miningPaused) {
                miningPaused = true;
                playNoToolSound(player);
            } else {
                long now = System.currentTimeMillis();
                if (now - lastNoToolSoundTime >= NO_TOOL_SOUND_INTERVAL_MS) {
                    playNoToolSound(player);
                }
            }
        } else {
            miningPaused = false;
            inv.method_61496(best);
        }
    }
}
