/*
 * Eats automatically once the food level drops below the configured threshold, as a small state
 * machine spread across ticks. When idle, it selects the best food in the hotbar. If the hotbar
 * has none, it swaps the best food from the main inventory into the selected slot, then sets
 * field_1904 pressed and starts a 32-tick countdown. While eating, each tick only counts down; at
 * zero it releases the key and reselects the saved slot. Foods are ranked by comp_2492 and then
 * comp_2491 when preferSaturation is on, and by comp_2491 alone otherwise.
 */
package net.nortero.cbsk.feature;

import net.nortero.cbsk.config.CBSKConfig;
import net.nortero.cbsk.util.SoundHelper;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1702;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_4174;
import net.minecraft.class_746;
import net.minecraft.class_9334;

@Environment(EnvType.CLIENT)
public class AutoEatFeature {

    /**
     * Hotbar index selected before eating, or -1 when none is saved; only values 0 to 8 are
     * reselected.
     */
    private static int savedSlot = -1;
    private static boolean eating = false;
    /**
     * Set to 32 by startEating and reduced by one each tick while eating.
     */
    private static int eatTicksLeft = 0;

    public static void tick(class_310 mc) {
        CBSKConfig cfg = CBSKConfig.get();
        // Checking eating as well means an eat that has already started still counts down and
        // releases the key even if auto eat is switched off mid-way.
        if (!cfg.autoEatEnabled && !eating) return;

        class_746 player = mc.field_1724;
        if (player == null) return;

        class_1702 hunger = player.method_7344();
        int foodLevel = hunger.method_7586();

        if (eating) {
            eatTicksLeft--;
            // The tick after startEating brings this to 31, so the eat ends on the 32nd tick after
            // it began.
            if (eatTicksLeft <= 0) {
                eating = false;
                if (savedSlot >= 0 && savedSlot < 9) {
                    player.method_31548().method_61496(savedSlot);
                }
                savedSlot = -1;
                mc.field_1690.field_1904.method_23481(false);
            }
            return;
        }

        // The comparison is strict: with threshold 14, a food level of 13 starts eating and 14
        // does not.
        if (foodLevel >= cfg.hungerThreshold) return;

        class_1661 inv = player.method_31548();
        int bestHotbarSlot = findBestFoodHotbar(inv, cfg, foodLevel);

        if (bestHotbarSlot != -1) {
            // Saved before switching, so the end of the eat can reselect this slot.
            savedSlot = inv.method_67532();
            inv.method_61496(bestHotbarSlot);
            startEating(mc);
            return;
        }

        // Only searched when no hotbar slot holds usable food.
        int mainInvSlot = findBestFoodMainInventory(inv, cfg, foodLevel);
        if (mainInvSlot == -1) return;

        // The swap puts the food into the currently selected slot itself, so nothing else needs to
        // be selected before eating starts.
        savedSlot = inv.method_67532();
        pullFoodToHotbar(mc, mainInvSlot, inv.method_67532());
        startEating(mc);
    }

    private static int findBestFoodHotbar(class_1661 inv, CBSKConfig cfg, int foodLevel) {
        int bestSlot = -1;
        float bestSat = -1f;
        int bestNutrition = -1;

        // Ties keep the lowest slot, because each comparison uses a strict greater-than.
        for (int i = 0; i < 9; i++) {
            class_1799 stack = inv.method_5438(i);
            if (stack.method_7960()) continue;

            class_4174 food = stack.method_58694(class_9334.field_50075);
            if (food == null) continue;
            // Food that can't always be eaten is skipped only when the food level is 20 or more.
            if (!food.comp_2493() && foodLevel >= 20) continue;

            // A higher comp_2492 wins outright, and a tie falls back to the higher comp_2491:
            // (0.6, 6) beats (0.6, 4), and (1.2, 2) beats both. Starting the bests at -1 lets the
            // first food found win.
            if (cfg.preferSaturation) {
                float sat = food.comp_2492();
                if (sat > bestSat || (sat == bestSat && food.comp_2491() > bestNutrition)) {
                    bestSat = sat;
                    bestNutrition = food.comp_2491();
                    bestSlot = i;
                }
            } else {
                if (food.comp_2491() > bestNutrition) {
                    bestNutrition = food.comp_2491();
                    bestSlot = i;
                }
            }
        }
        return bestSlot;
    }

    private static int findBestFoodMainInventory(class_1661 inv, CBSKConfig cfg, int foodLevel) {
        int bestSlot = -1;
        float bestSat = -1f;
        int bestNutrition = -1;

        // Starts at 9 to skip the hotbar indices; the index returned is passed unchanged as the
        // screen-handler slot in pullFoodToHotbar.
        for (int i = 9; i < inv.method_67533().size(); i++) {
            class_1799 stack = inv.method_67533().get(i);
            if (stack.method_7960()) continue;

            class_4174 food = stack.method_58694(class_9334.field_50075);
            if (food == null) continue;
            if (!food.comp_2493() && foodLevel >= 20) continue;

            if (cfg.preferSaturation) {
                float sat = food.comp_2492();
                if (sat > bestSat || (sat == bestSat && food.comp_2491() > bestNutrition)) {
                    bestSat = sat;
                    bestNutrition = food.comp_2491();
                    bestSlot = i;
                }
            } else {
                if (food.comp_2491() > bestNutrition) {
                    bestNutrition = food.comp_2491();
                    bestSlot = i;
                }
            }
        }
        return bestSlot;
    }

    private static void pullFoodToHotbar(class_310 mc, int mainSlot, int hotbarSlot) {
        // The swap is a slot click in the player's own screen handler (main slots 9-35 keep their
        // index there), so the server makes it too.
        mc.field_1761.method_2906(mc.field_1724.field_7498.field_7763, mainSlot, hotbarSlot, class_1713.field_7791, mc.field_1724);
    }

    private static void startEating(class_310 mc) {
        eating = true;
        // The key is held for 32 ticks whatever food was chosen.
        eatTicksLeft = 32;
        mc.field_1690.field_1904.method_23481(true);
        SoundHelper.playEat();
    }

    public static boolean isEating() { return eating; }
}
