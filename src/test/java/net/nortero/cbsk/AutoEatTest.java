/*
 * Drives AutoEatFeature through the Game harness. Each test fills the inventory's main list with
 * food, lowers the food level and runs client ticks. It then reads back the selected slot, the use
 * binding, the HUD text and the recorded sounds. Game.reset runs before each test and gives
 * default settings with zero cooldown and no eating in progress, so a test starts at slot 0 with a
 * full food level.
 */
package net.nortero.cbsk;

import static net.nortero.cbsk.Game.client;
import static net.nortero.cbsk.Game.food;
import static net.nortero.cbsk.Game.inventory;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_746;
import net.nortero.cbsk.config.CBSKConfig;
import net.nortero.cbsk.feature.AutoEatFeature;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Auto eat, below the hunger threshold (14 by default). */
class AutoEatTest {
    private class_746 player;
    /**
     * The live list behind the inventory: a set here is what the feature sees, and a get shows the
     * feature's swaps.
     */
    private List<class_1799> main;

    @BeforeEach
    void setUp() {
        player = Game.reset();
        main = inventory().method_67533();
    }

    @Test
    void eatsTheBestHotbarFoodFor32TicksThenRestoresTheSlot() {
        // Nutrition and saturation are Bread 5/6.0, Steak 8/12.8 and Golden Carrot 6/14.4. With
        // preferSaturation on, the carrot's 14.4 wins, so slot 6 is chosen over steak's larger
        // nutrition.
        main.set(3, food("Bread", 5, 6.0F, false));
        main.set(5, food("Steak", 8, 12.8F, false));
        main.set(6, food("Golden Carrot", 6, 14.4F, false));
        inventory().method_61496(1);
        player.method_7344().foodLevel = 10;
        client.tick();
        assertEquals(6, inventory().method_67532());
        assertTrue(client.field_1690.field_1904.method_1434());
        assertTrue(Game.frameText().contains("Eating..."));
        assertEquals(List.of("entity.generic.eat 0.8 1.0"), player.sounds);

        // The first tick started eating and the use key is still held after 31 more. The 33rd tick
        // releases it and returns to slot 1.
        Game.ticks(31);
        assertTrue(client.field_1690.field_1904.method_1434());
        client.tick();
        assertFalse(client.field_1690.field_1904.method_1434());
        assertEquals(1, inventory().method_67532());

        // The food level is still 10, so the next tick eats again, and ranking by nutrition makes
        // Steak's 8 win, giving slot 5.
        CBSKConfig.get().preferSaturation = false;
        client.tick();
        assertEquals(5, inventory().method_67532());
    }

    @Test
    void pullsFoodFromTheMainInventoryIntoTheSelectedSlot() {
        class_1799 pickaxe = Game.tool("Pickaxe", 0, 6.0F, class_2246.field_10205);
        main.set(2, pickaxe);
        main.set(20, food("Steak", 8, 12.8F, false));
        inventory().method_61496(2);
        player.method_7344().foodLevel = 10;
        client.tick();
        // The selected slot does not move: the steak is brought into it and the pickaxe goes back
        // to slot 20, in a single sent action.
        assertEquals(2, inventory().method_67532());
        assertEquals("Steak", main.get(2).method_7964().getString());
        assertEquals(pickaxe.method_7909(), main.get(20).method_7909());
        assertEquals(List.of("0 20 2 " + class_1713.field_7791), client.field_1761.sent);
        assertTrue(AutoEatFeature.isEating());
    }

    @Test
    void atAFullFoodLevelOnlyFoodThatCanAlwaysBeEatenCounts() {
        // 21 lies above the full level of 20, so the threshold passes and only the canAlwaysEat
        // flag decides whether food counts.
        CBSKConfig.get().hungerThreshold = 21;
        main.set(1, food("Steak", 8, 12.8F, false));
        client.tick();
        assertFalse(AutoEatFeature.isEating());

        main.set(2, food("Golden Apple", 4, 9.6F, true));
        client.tick();
        assertEquals(2, inventory().method_67532());
    }
}
