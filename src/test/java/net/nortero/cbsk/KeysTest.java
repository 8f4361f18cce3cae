/*
 * Drives sticky keys and sprint lock through key events and ticks, then checks the bindings'
 * pressed state, the screen, cursor, player and sounds. K locks whatever bindings are held when it
 * is pressed, and Escape or a second K releases them. V toggles sprint lock. Game.reset releases
 * everything before each test.
 */
package net.nortero.cbsk;

import static net.nortero.cbsk.Game.client;
import static net.nortero.cbsk.Game.key;
import static net.nortero.cbsk.Game.tap;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.minecraft.class_315;
import net.minecraft.class_746;
import net.nortero.cbsk.config.CBSKConfig;
import net.nortero.cbsk.config.ConfigScreen;
import net.nortero.cbsk.feature.StickyKeysFeature;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** Sticky keys, Escape, attack with the cursor freed, and sprint lock, through the keyboard. */
class KeysTest {
    private final class_315 options = client.field_1690;
    private class_746 player;

    @BeforeEach
    void setUp() {
        player = Game.reset();
    }

    /** Holds W and attack, presses K, lets both go. */
    private void lockForwardAndAttack() {
        // W goes through the keyboard while attack is set on its binding directly, so both are
        // held when K's tap ticks.
        key(GLFW.GLFW_KEY_W, GLFW.GLFW_PRESS);
        options.field_1886.method_23481(true);
        tap(GLFW.GLFW_KEY_K);
        key(GLFW.GLFW_KEY_W, GLFW.GLFW_RELEASE);
        options.field_1886.method_23481(false);
    }

    @Test
    void kLocksTheHeldKeysUntilPressedAgain() {
        lockForwardAndAttack();
        assertTrue(options.field_1894.method_1434());
        assertTrue(options.field_1886.method_1434());
        // field_1881 was not held at K, so it stays unlocked.
        assertFalse(options.field_1881.method_1434());
        assertTrue(Game.frameText().contains("Sticky: ACTIVE"));

        tap(GLFW.GLFW_KEY_K);
        assertFalse(options.field_1894.method_1434());
        assertFalse(options.field_1886.method_1434());
        // Locking and unlocking each play a pling, told apart by the last number.
        assertEquals(List.of("block.note_block.pling 0.5 1.2", "block.note_block.pling 0.5 0.8"), player.sounds);
    }

    @Test
    void kDoesNothingWhenDisabledWithNothingHeldOrWithinTheCooldown() {
        // Nothing is held, so K locks nothing.
        tap(GLFW.GLFW_KEY_K);
        assertFalse(StickyKeysFeature.isActive());

        CBSKConfig.get().stickyKeysEnabled = false;
        key(GLFW.GLFW_KEY_W, GLFW.GLFW_PRESS);
        // W is held, but the feature is off.
        tap(GLFW.GLFW_KEY_K);
        assertFalse(StickyKeysFeature.isActive());

        CBSKConfig.get().stickyKeysEnabled = true;
        tap(GLFW.GLFW_KEY_K);
        // W is still held, so this K locks and the next one unlocks, giving the only two sounds.
        tap(GLFW.GLFW_KEY_K);
        CBSKConfig.get().cooldownMs = 60_000;
        // This falls within 60 s of the unlock, so K is ignored and nothing plays.
        tap(GLFW.GLFW_KEY_K);
        assertFalse(StickyKeysFeature.isActive());
        assertEquals(List.of("block.note_block.pling 0.5 1.2", "block.note_block.pling 0.5 0.8"), player.sounds);
    }

    @Test
    void lockedKeysReportTheirRealStateWhileAScreenIsOpen() {
        lockForwardAndAttack();
        client.method_1507(new ConfigScreen(null));
        // While a screen is open, the locked forward binding reports not pressed; closing the
        // screen brings the lock back.
        assertFalse(options.field_1894.method_1434());
        client.method_1507(null);
        assertTrue(options.field_1894.method_1434());
    }

    @Test
    void escapeReleasesLockedKeysAndKeepsTheCursorElseOpensThePauseMenu() {
        lockForwardAndAttack();
        tap(GLFW.GLFW_KEY_ESCAPE);
        assertFalse(StickyKeysFeature.isActive());
        assertFalse(options.field_1894.method_1434());
        // The first Escape only releases the locks: no pause menu opens and method_1613 stays
        // true, the cursor being kept.
        assertNull(client.field_1755);
        assertTrue(client.field_1729.method_1613());

        tap(GLFW.GLFW_KEY_ESCAPE);
        assertNotNull(client.field_1755);
        // With nothing locked, Escape opens the pause menu and frees the cursor.
        assertFalse(client.field_1729.method_1613());
    }

    @Test
    void lockedAttackKeepsBreakingBlocksWithTheCursorFreed() {
        lockForwardAndAttack();
        client.field_1729.unlockCursor();
        client.tick();
        // A locked attack keeps breaking the block even with the cursor freed.
        assertTrue(client.breakingBlock);

        tap(GLFW.GLFW_KEY_K);
        options.field_1886.method_23481(true);
        // Attack is now held by hand, not locked, so with the cursor free the tick breaks nothing.
        client.tick();
        assertFalse(client.breakingBlock);
    }

    @Test
    void sprintLockSetsThePlayerSprintingEachTickUntilVAgain() {
        tap(GLFW.GLFW_KEY_V);
        assertTrue(player.method_5624());
        player.method_5728(false);
        // The lock sets sprinting again on each tick, after the test clears it.
        client.tick();
        assertTrue(player.method_5624());

        tap(GLFW.GLFW_KEY_V);
        player.method_5728(false);
        client.tick();
        // After the second V, nothing sets sprinting back.
        assertFalse(player.method_5624());
    }
}
