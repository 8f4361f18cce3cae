/*
 * Renders frames after Game.reset and compares the full list of drawn rows, with text, position
 * and colour. Any change in row order, spacing or colour therefore fails the first test.
 */
package net.nortero.cbsk;

import static net.nortero.cbsk.Game.client;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.minecraft.class_2246;
import net.minecraft.class_332.Drawn;
import net.minecraft.class_746;
import net.nortero.cbsk.config.CBSKConfig;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** The HUD, on a 427 x 240 screen. */
class HudTest {
    private class_746 player;

    @BeforeEach
    void setUp() {
        player = Game.reset();
    }

    @Test
    void drawsItsRowsInOrderAtTheConfiguredPosition() {
        // At the default position, 0.01 × 427 = 4.27 and 0.02 × 240 = 4.8 both end up at 4. Rows
        // are 10 pixels apart, and with no locks or worn tool only three rows show.
        assertEquals(List.of(new Drawn("Sticky: OFF", 4, 4, 0xFFAAAAAA), new Drawn("Sprint Lock: OFF", 4, 14, 0xFFAAAAAA),
                new Drawn("Hunger: 20/20", 4, 24, 0xFFFFAA00)), Game.frame());

        CBSKConfig.get().hudX = 0.5f;
        CBSKConfig.get().hudY = 0.25f;
        player.method_31548().method_67533().set(0, Game.tool("Pickaxe", 245, 6.0F, class_2246.field_10205));
        player.method_7344().foodLevel = 10;
        Game.key(GLFW.GLFW_KEY_W, GLFW.GLFW_PRESS);
        Game.tap(GLFW.GLFW_KEY_K);
        Game.tap(GLFW.GLFW_KEY_V);
        // 0.5 × 427 = 213.5 gives x = 213, and 0.25 × 240 = 60. The K lock adds a Keys row naming
        // W, and the pickaxe at 245 of 250 damage adds a row showing 5 left.
        assertEquals(List.of(new Drawn("Sticky: ACTIVE", 213, 60, 0xFF55FF55), new Drawn("Keys: W", 213, 70, 0xFFFFFF55),
                new Drawn("Sprint Lock: ON", 213, 80, 0xFF55FFFF), new Drawn("Hunger: 10/20", 213, 90, 0xFFFF5555),
                new Drawn("Pickaxe [5]", 213, 100, 0xFFFF5555)), Game.frame());
    }

    @Test
    void drawsNothingWhenOffHiddenOrWithoutAPlayer() {
        CBSKConfig.get().hudEnabled = false;
        // Each of the three conditions alone empties the frame.
        assertTrue(Game.frame().isEmpty());
        CBSKConfig.get().hudEnabled = true;
        client.field_1690.field_1842 = true;
        assertTrue(Game.frame().isEmpty());
        client.field_1690.field_1842 = false;
        client.field_1724 = null;
        assertTrue(Game.frame().isEmpty());
    }
}
