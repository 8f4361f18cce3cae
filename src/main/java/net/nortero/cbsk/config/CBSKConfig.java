package net.nortero.cbsk.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

/**
 * The mod's settings, kept as JSON in cbsk.json in Fabric's config directory. The defaults below
 * apply when the file is absent; each lies within what ConfigScreen cycles through.
 */
@Environment(EnvType.CLIENT)
public class CBSKConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Starts with the defaults, and load() always replaces it with a non-null object, so get()
     * never returns null.
     */
    private static CBSKConfig instance = new CBSKConfig();

    public boolean stickyKeysEnabled = true;
    public boolean stickySprintEnabled = true;
    public boolean autoToolEnabled = true;
    public boolean autoEatEnabled = true;
    public boolean hudEnabled = true;
    public boolean preferSaturation = true;
    /** "BEST_ENCHANT" or "MINIMUM". */
    public String toolMode = "BEST_ENCHANT";
    public int durabilityThreshold = 10;
    public int hungerThreshold = 14;
    public int cooldownMs = 400;
    /** The HUD's position, as fractions of the screen's width and height. */
    public float hudX = 0.01f;
    public float hudY = 0.02f;

    public static CBSKConfig get() { return instance; }

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("cbsk.json");
    }

    public static void load() {
        Path file = file();
        // Reset first, so a missing, empty or unreadable file gives defaults instead of keeping
        // the previous settings.
        instance = new CBSKConfig();
        if (!Files.exists(file)) return;
        try (Reader reader = Files.newBufferedReader(file)) {
            // Gson builds through the no-argument constructor, so keys absent from the file keep
            // their defaults: {"cooldownMs": 1500} changes only cooldownMs. Empty input gives
            // null.
            CBSKConfig loaded = GSON.fromJson(reader, CBSKConfig.class);
            if (loaded != null) instance = loaded;
        } catch (IOException | JsonParseException e) {
            // An unreadable file leaves the defaults in place; the next save rewrites it.
        }
    }

    public static void save() {
        Path file = file();
        try {
            // The config directory may not exist yet. The writer then truncates any existing file.
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file)) {
                GSON.toJson(instance, writer);
            }
        } catch (IOException e) {
            // Unlike load(), a failed save reaches the caller.
            throw new UncheckedIOException(e);
        }
    }
}
