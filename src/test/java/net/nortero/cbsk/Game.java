/*
 * Test harness shared by all the test classes. Its static block points fabric.gameDir at a fresh
 * temp directory, writes a config file there, and then creates the client, which starts the mod.
 * reset must run before each test to put the client, player, settings and mod state back to a
 * known start. The helpers then feed keys, run ticks, render frames and build item stacks for the
 * tests.
 */
package net.nortero.cbsk;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import net.minecraft.class_11908;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4174;
import net.minecraft.class_4185;
import net.minecraft.class_746;
import net.minecraft.class_9334;
import net.minecraft.class_9424;
import net.nortero.cbsk.config.CBSKConfig;
import net.nortero.cbsk.feature.AutoEatFeature;
import net.nortero.cbsk.feature.StickyKeysFeature;
import net.nortero.cbsk.feature.StickySprintFeature;
import org.lwjgl.glfw.GLFW;

/** The game, started once with the mod loaded by the loader stand-in (the surefire agent). */
final class Game {
    /**
     * The config file under the temp game dir. reset deletes it, and ConfigTest reads and writes
     * it.
     */
    static final Path CONFIG;
    /**
     * Taken right after the client is created, before any reset replaces the instance by loading.
     */
    static final CBSKConfig STARTUP_CONFIG;
    static final class_310 client;

    static {
        try {
            Path gameDir = Files.createTempDirectory("cbsk-game");
            // Must be set before the client is created, since the mod reads its config while
            // starting.
            System.setProperty("fabric.gameDir", gameDir.toString());
            CONFIG = gameDir.resolve("config/cbsk.json");
            Files.createDirectories(CONFIG.getParent());
            // Only cooldownMs is set, so ConfigTest can tell a value read at startup from a
            // default.
            Files.writeString(CONFIG, "{\"cooldownMs\": 1500}");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        client = new class_310();
        STARTUP_CONFIG = CBSKConfig.get();
    }

    /** A new player in an empty world, no key held or locked, no screen, default settings without cooldown. */
    static class_746 reset() {
        client.field_1724 = new class_746();
        client.field_1687 = new class_1937();
        client.field_1765 = null;
        // Un-hides the HUD, which HudTest hides through this flag.
        client.field_1690.field_1842 = false;
        client.method_1507(null);
        for (class_304 binding : client.field_1690.field_1839) {
            binding.method_23481(false);
            // Drains queued presses so a key tapped in one test cannot trigger in the next.
            while (binding.method_1436()) { }
        }
        try {
            Files.deleteIfExists(CONFIG);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // With the file deleted, load gives the class defaults.
        CBSKConfig.load();
        // Zero cooldown lets tests toggle features on consecutive taps.
        CBSKConfig.get().cooldownMs = 0;
        StickyKeysFeature.deactivateImmediate(client);
        // toggle flips the lock, so it runs only when sprint is locked.
        if (StickySprintFeature.isSprintLocked()) StickySprintFeature.toggle(client);
        while (AutoEatFeature.isEating()) client.tick();
        // Cleared last, so sounds and actions caused by this cleanup never reach the test's
        // assertions.
        client.field_1724.sounds.clear();
        client.field_1761.sent.clear();
        return client.field_1724;
    }

    static void key(int key, int action) {
        // Uses window handle 0, and a class_11908 with only the key code set.
        client.keyboard.method_1466(0L, action, new class_11908(key, 0, 0));
    }

    /** Presses and releases a key, then runs a tick. */
    static void tap(int key) {
        key(key, GLFW.GLFW_PRESS);
        key(key, GLFW.GLFW_RELEASE);
        // The tick lets the mod act on the tap.
        client.tick();
    }

    static void ticks(int count) {
        for (int i = 0; i < count; i++) client.tick();
    }

    static List<class_332.Drawn> frame() {
        // Renders one frame and returns what it drew, in draw order.
        return client.render().texts;
    }

    static List<String> frameText() {
        return frame().stream().map(class_332.Drawn::text).toList();
    }

    static class_4185 button(String label) {
        // Matches on the start of the label, so "Cooldown" finds "Cooldown: 0ms". With no match,
        // orElseThrow throws NoSuchElementException.
        return client.field_1755.buttons.stream()
                .filter(button -> button.getMessage().getString().startsWith(label)).findFirst().orElseThrow();
    }

    static class_1799 tool(String name, int damage, float speed, class_2248... blocks) {
        // Each tool holds 250 uses (the second argument), so damage 240 leaves 10 and the HUD
        // shows damage 245 as [5]. Speed and the blocks it mines go in field_50077.
        class_1799 stack = new class_1799(new class_1792(name, 250)).set(class_9334.field_50077, new class_9424(speed, Set.of(blocks)));
        stack.damage = damage;
        return stack;
    }

    static class_1799 food(String name, int nutrition, float saturation, boolean canAlwaysEat) {
        // Food holds 0 uses. Nutrition, saturation and canAlwaysEat go in field_50075.
        return new class_1799(new class_1792(name, 0)).set(class_9334.field_50075, new class_4174(nutrition, saturation, canAlwaysEat));
    }

    static class_1661 inventory() {
        return client.field_1724.method_31548();
    }
}
