package net.nortero.cbsk.util;

import net.nortero.cbsk.config.CBSKConfig;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_5321;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

/**
 * Shared utility for finding the best tool in the player's hotbar.
 * Supports two modes driven by CBSKConfig.toolMode:
 *
 *   "BEST_ENCHANT" → iterates hotbar slots 0–8 and picks the valid tool with
 *                    the highest weighted enchantment score.
 *   any other mode → same iteration but picks the lowest-tier tool that is
 *                    valid for the block and not below durability threshold.
 */
@Environment(EnvType.CLIENT)
public class ToolHelper {

    /**
     * Returns the slot index (0–8) of the best tool for the target block state,
     * or -1 if no valid tool exists above the durability threshold.
     */
    public static int findBestHotbarSlot(
            class_1661 inv,
            class_2680 state,
            class_1937 world,
            class_2338 pos) {

        CBSKConfig cfg = CBSKConfig.get();
        boolean bestEnchant = cfg.toolMode.equals("BEST_ENCHANT");

        int bestSlot = -1;
        // Negative infinity lets the first valid tool win even with an enchantment score of zero.
        float bestScore = Float.NEGATIVE_INFINITY;
        int bestTier = Integer.MAX_VALUE;

        // Only hotbar slots 0 to 8 are considered; a tie keeps the earlier slot since comparisons
        // are strict.
        for (int i = 0; i < 9; i++) {
            class_1799 stack = inv.method_5438(i);
            if (stack.method_7960()) continue;
            if (!isValidTool(stack, state)) continue;
            if (isBelowDurabilityThreshold(stack, cfg.durabilityThreshold)) continue;

            int tier = getToolTier(stack);

            if (bestEnchant) {
                float enchScore = getEnchantmentScore(stack);
                // Tier adds at most 0.004, so it only separates tools whose enchantment scores are
                // equal or nearly so; e.g. 6.0 at tier 4 gives 6.004.
                float totalScore = enchScore + (tier * 0.001f); // Tier as tiebreaker
                if (totalScore > bestScore) {
                    bestScore = totalScore;
                    bestSlot = i;
                }
            } else {
                // Lowest tier wins, saving better tools; tier 0 includes anything slower than 3.5
                // on the reference block.
                if (tier < bestTier) {
                    bestTier = tier;
                    bestSlot = i;
                }
            }
        }
        return bestSlot;
    }

    /**
     * Search the rest of the main inventory (slots from 9 on) for an item that
     * matches the given reference stack (same item type) and return its slot,
     * or -1 if none is found.
     */
    public static int findMatchingInventorySlot(class_1661 inv, class_1799 reference) {
        // Starts at 9 to skip the hotbar; compares item type only, ignoring damage and
        // enchantments.
        for (int i = 9; i < inv.method_67533().size(); i++) {
            class_1799 s = inv.method_67533().get(i);
            if (!s.method_7960() && s.method_7909() == reference.method_7909()) return i;
        }
        return -1;
    }

    public static boolean isBelowDurabilityThreshold(class_1799 stack, int threshold) {
        if (!stack.method_7963()) return false;
        int remaining = stack.method_7936() - stack.method_7919();
        // Equal to the threshold counts as below, matching the HUD's red durability colour.
        return remaining <= threshold;
    }

    private static boolean isValidTool(class_1799 stack, class_2680 state) {
        if (stack.method_57826(class_9334.field_50077)) {
            // Speed must exceed 1.0, so items that mine no faster than by hand are rejected.
            return stack.method_7924(state) > 1.0f;
        }
        return false;
    }

    private static int getToolTier(class_1799 stack) {
        // Tier comes from speed on one fixed block state, not the target, so it is comparable
        // across tools.
        float speed = stack.method_7924(class_2246.field_10205.method_9564());
        if (speed >= 9.0f) return 4;
        if (speed >= 7.0f) return 3;
        if (speed >= 5.0f) return 2;
        if (speed >= 3.5f) return 1;
        return 0;
    }

    private static float getEnchantmentScore(class_1799 stack) {
        class_9304 enchantments = stack.method_58695(
                class_9334.field_49633,
                class_9304.field_49385);

        float score = 0f;
        var entries = enchantments.method_57534();

        for (var entry : entries) {
            int level = enchantments.method_57536(entry);
            // Entries without a registry key are skipped rather than scored.
            class_5321<class_1887> key = entry.method_40230().orElse(null);
            if (key == null) continue;

            if (key.equals(class_1893.field_9131)) score += level * 3.0f;
            else if (key.equals(class_1893.field_9130)) score += level * 2.0f;
            else if (key.equals(class_1893.field_9099)) score += 1.5f;
            else if (key.equals(class_1893.field_9119)) score += level * 0.5f;
            else score += level * 0.1f;
        }
        return score;
    }
}
