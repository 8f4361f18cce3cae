/*
 * Checks the config path end to end: the values the mod read at startup, the key bindings it
 * registered, and the ConfigScreen opened by the [ key. It also checks CBSKConfig's save and load
 * against the file Game points the game at. Each test starts from Game.reset, which deletes that
 * file and loads defaults with cooldown 0.
 */
package net.nortero.cbsk;

import static net.nortero.cbsk.Game.button;
import static net.nortero.cbsk.Game.client;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;
import net.minecraft.class_332.Drawn;
import net.minecraft.class_437;
import net.nortero.cbsk.config.CBSKConfig;
import net.nortero.cbsk.config.ConfigScreen;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** Loading the mod, the config screen, and the config file. */
class ConfigTest {
    @BeforeEach
    void setUp() {
        Game.reset();
    }

    @Test
    void loadingRegistersTheKeysTheHudAndReadsTheConfig() {
        // The startup file held only cooldownMs, so 1500 comes from the file while hudEnabled
        // keeps its default of true.
        assertEquals(1500, Game.STARTUP_CONFIG.cooldownMs);
        assertTrue(Game.STARTUP_CONFIG.hudEnabled);
        assertTrue(List.of(client.field_1690.field_1839).containsAll(
                List.of(CBSKClient.toggleStickyKey, CBSKClient.toggleSprintKey, CBSKClient.openConfigKey)));
        assertEquals("K", CBSKClient.toggleStickyKey.method_16007().getString());
        assertEquals("V", CBSKClient.toggleSprintKey.method_16007().getString());
        // Sticky keys is off after reset, so the first row drawn reads Sticky: OFF.
        assertEquals("Sticky: OFF", Game.frameText().get(0));
    }

    @Test
    void screenButtonsChangeRelabelAndSaveAndDoneReturns() throws Exception {
        // With nothing locked, Escape opens a screen. It is kept here to check that Done returns
        // to it.
        Game.tap(GLFW.GLFW_KEY_ESCAPE);
        class_437 pauseMenu = client.field_1755;
        Game.tap(GLFW.GLFW_KEY_LEFT_BRACKET);
        assertInstanceOf(ConfigScreen.class, client.field_1755);
        List<Drawn> frame = Game.frame();
        // The title is centred on the 427-wide screen: 213 minus half of 13 characters at 6 pixels
        // each gives x = 174.
        assertTrue(frame.contains(new Drawn("CBSK Settings", 213 - 13 * 6 / 2, 12, 0xFFFFFFFF)));
        // Cooldown shows 0ms because reset set it to zero.
        assertTrue(Game.frameText().containsAll(List.of("Sticky Keys: ON", "Tool Mode: BEST_ENCHANT", "Cooldown: 0ms", "Done")));

        button("Sticky Keys").press();
        // Hunger goes from 14 to 16. Each press also saves, so the file already holds 16 and a
        // fresh load still has Sticky Keys off.
        button("Hunger Threshold").press();
        assertTrue(Game.frameText().containsAll(List.of("Sticky Keys: OFF", "Hunger Threshold: 16")));
        assertTrue(Files.readString(Game.CONFIG).contains("\"hungerThreshold\": 16"));
        CBSKConfig.load();
        assertFalse(CBSKConfig.get().stickyKeysEnabled);

        button("Done").press();
        // Done sets the screen back to the one passed in, here the pause menu.
        assertSame(pauseMenu, client.field_1755);
    }

    @Test
    void cyclingButtonsWrapAtTheirBounds() {
        CBSKConfig cfg = CBSKConfig.get();
        cfg.durabilityThreshold = 20;
        cfg.hungerThreshold = 20;
        cfg.cooldownMs = 750;
        cfg.toolMode = "MINIMUM";
        // The parent is null, which is fine because Done is not pressed in this test.
        client.method_1507(new ConfigScreen(null));
        // These start at the upper ends: durability 20 goes to 1 and hunger 20 goes to 2.
        button("Durability Threshold").press();
        button("Hunger Threshold").press();
        button("Cooldown").press();
        assertEquals(200, cfg.cooldownMs);
        // Both 750 and 2000 step to 200.
        cfg.cooldownMs = 2000;
        button("Cooldown").press();
        // Tool Mode flips between its two values.
        button("Tool Mode").press();
        assertEquals(List.of(1, 2, 200, "BEST_ENCHANT"),
                List.of(cfg.durabilityThreshold, cfg.hungerThreshold, cfg.cooldownMs, cfg.toolMode));
        button("Tool Mode").press();
        assertEquals("MINIMUM", cfg.toolMode);
    }

    @Test
    void savedValuesAreReadBackAndDefaultsApplyWithoutAReadableFile() throws Exception {
        CBSKConfig.get().toolMode = "MINIMUM";
        CBSKConfig.get().hudX = 0.5f;
        CBSKConfig.save();
        CBSKConfig.get().toolMode = "BEST_ENCHANT";
        // load replaces the in-memory change with the saved MINIMUM and 0.5.
        CBSKConfig.load();
        assertEquals("MINIMUM", CBSKConfig.get().toolMode);
        assertEquals(0.5f, CBSKConfig.get().hudX);

        // load catches the unparseable JSON, and the defaults apply.
        Files.writeString(Game.CONFIG, "{ not json");
        CBSKConfig.load();
        assertEquals("BEST_ENCHANT", CBSKConfig.get().toolMode);
        Files.delete(Game.CONFIG);
        CBSKConfig.load();
        // 400 is the class default, not reset's 0, because load builds a new instance.
        assertEquals(400, CBSKConfig.get().cooldownMs);
    }
}
