/*
 * Checks auto tool against a gold block at TARGET, which every tool built with GOLD can mine.
 * lockAttack turns on sticky attack. After that, each tick lets the feature pick a hotbar slot,
 * swap in a fresh tool from the main inventory, or release attack when nothing fits. The last two
 * tests call ToolHelper directly with the same inventory, world and position, without ticks.
 */
package net.nortero.cbsk;

import static net.nortero.cbsk.Game.client;
import static net.nortero.cbsk.Game.inventory;
import static net.nortero.cbsk.Game.tool;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3965;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_746;
import net.minecraft.class_9304;
import net.minecraft.class_9334;
import net.nortero.cbsk.config.CBSKConfig;
import net.nortero.cbsk.util.ToolHelper;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** Auto tool, with attack locked on a gold block (a pickaxe block), and the ToolHelper rules it rests on. */
class AutoToolTest {
    private static final class_2248 GOLD = class_2246.field_10205;
    private static final class_2338 TARGET = new class_2338(0, 64, 2);
    private class_746 player;

    @BeforeEach
    void setUp() {
        player = Game.reset();
        client.field_1687.blocks.put(TARGET, GOLD.method_9564());
        // The world holds gold at TARGET and field_1765 aims at it, so the feature has a block to
        // choose tools for.
        client.field_1765 = new class_3965(TARGET);
    }

    /**
     * Holds attack, taps K so sticky keys locks it, then lets go. The tick inside tap is the first
     * one the feature runs with attack locked.
     */
    private void lockAttack() {
        client.field_1690.field_1886.method_23481(true);
        Game.tap(GLFW.GLFW_KEY_K);
        client.field_1690.field_1886.method_23481(false);
    }

    /**
     * Gives the stack one enchantment at the given level through component field_49633, and
     * returns the same stack that set hands back.
     */
    private static class_1799 enchanted(class_1799 stack, class_6880<class_1887> enchantment, int level) {
        return stack.set(class_9334.field_49633, new class_9304(Map.of(enchantment, level)));
    }

    private static class_6880<class_1887> enchantment(class_5321<class_1887> key) {
        return new class_6880<>(new class_1887(), key);
    }

    @Test
    void bestEnchantAndMinimumEachPickTheirTool() {
        List<class_1799> main = inventory().method_67533();
        main.set(0, tool("Iron Pickaxe", 0, 6.0F, GOLD));
        main.set(1, tool("Wooden Pickaxe", 0, 2.0F, GOLD));
        // Speeds are 6, 2, and 4 with an enchantment, plus 8 on an axe for another block.
        // BEST_ENCHANT takes enchanted slot 2 over the faster iron, and the axe never counts
        // despite having the top speed.
        main.set(2, enchanted(tool("Stone Pickaxe", 0, 4.0F, GOLD), enchantment(class_1893.field_9131), 2));
        main.set(3, tool("Axe", 0, 8.0F, new class_2248()));
        lockAttack();
        assertEquals(2, inventory().method_67532());

        // MINIMUM takes the slowest pickaxe that still mines gold: wooden, at 2.0 in slot 1.
        CBSKConfig.get().toolMode = "MINIMUM";
        client.tick();
        assertEquals(1, inventory().method_67532());
    }

    @Test
    void aWornToolIsSwappedForAMatchingOneFromTheMainInventory() {
        class_1799 fresh = tool("Iron Pickaxe", 0, 6.0F, GOLD);
        class_1799 worn = fresh.method_7972();
        // Tool items hold 250 uses, so 240 damage leaves 10. That equals the default threshold of
        // 10, which counts as worn.
        worn.damage = 240;
        inventory().method_67533().set(0, worn);
        inventory().method_67533().set(20, fresh);
        lockAttack();
        // Slot 0 stays selected. The fresh pickaxe is moved into it and the worn one ends up in
        // slot 20, with one action sent.
        assertEquals(0, inventory().method_67532());
        assertEquals(0, inventory().method_5438(0).method_7919());
        assertEquals(240, inventory().method_67533().get(20).method_7919());
        assertEquals(List.of("0 20 0 " + class_1713.field_7791), client.field_1761.sent);
    }

    @Test
    void miningPausesWithNoValidTool() {
        inventory().method_67533().set(0, tool("Axe", 0, 8.0F, new class_2248()));
        lockAttack();
        // With only an axe, attack is released rather than mining bare-handed. The sounds are the
        // lock from lockAttack, then the pause.
        assertFalse(client.field_1690.field_1886.method_1434());
        assertTrue(Game.frameText().contains("Mining: PAUSED (no tool)"));
        assertEquals(List.of("block.note_block.pling 0.5 1.2", "block.note_block.bass 1.0 0.5"), player.sounds);

        inventory().method_67533().set(4, tool("Iron Pickaxe", 0, 6.0F, GOLD));
        // Pausing keeps the lock: once a matching pickaxe appears in slot 4, one tick selects it
        // and presses attack again.
        client.tick();
        assertTrue(client.field_1690.field_1886.method_1434());
        assertEquals(4, inventory().method_67532());
    }

    @Test
    void durabilityThresholdCountsEqualAsWornAndSkipsWornTools() {
        class_1799 atThreshold = tool("Pickaxe", 240, 6.0F, GOLD);
        // 250 minus 240 leaves 10, which is at the threshold and counts as worn; 239 damage leaves
        // 11 and does not.
        assertTrue(ToolHelper.isBelowDurabilityThreshold(atThreshold, 10));
        assertFalse(ToolHelper.isBelowDurabilityThreshold(tool("Pickaxe", 239, 6.0F, GOLD), 10));
        // A stack with no tool component is never worn, even at threshold 0.
        assertFalse(ToolHelper.isBelowDurabilityThreshold(Game.food("Bread", 5, 6.0F, false), 0));

        inventory().method_67533().set(0, atThreshold);
        inventory().method_67533().set(1, tool("Wooden Pickaxe", 0, 2.0F, GOLD));
        // Worn slot 0 is skipped even though it is faster, so wooden slot 1 wins.
        assertEquals(1, ToolHelper.findBestHotbarSlot(inventory(), GOLD.method_9564(), client.field_1687, TARGET));
    }

    @Test
    void enchantmentsOutrankTierAndTierBreaksTies() {
        List<class_1799> main = inventory().method_67533();
        main.set(0, tool("Stone Pickaxe", 0, 4.9F, GOLD));
        main.set(1, tool("Iron Pickaxe", 0, 5.0F, GOLD));
        // Without enchantments the higher speed wins, 5.0 over 4.9.
        assertEquals(1, ToolHelper.findBestHotbarSlot(inventory(), GOLD.method_9564(), client.field_1687, TARGET));

        main.set(2, enchanted(tool("Fortune Pickaxe", 0, 4.0F, GOLD), enchantment(class_1893.field_9130), 3));
        main.set(3, enchanted(tool("Efficiency Pickaxe", 0, 2.0F, GOLD), enchantment(class_1893.field_9131), 2));
        // Enchanted slots 2 and 3 both outrank unenchanted iron at 5.0, and between them slot 2
        // wins.
        assertEquals(2, ToolHelper.findBestHotbarSlot(inventory(), GOLD.method_9564(), client.field_1687, TARGET));
    }
}
