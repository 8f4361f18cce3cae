// Stand-in for Fabric Loader's FabricLoader: where the game keeps its config files.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** The config folder in the game directory, which the fabric.gameDir property names (default: here). */
    public Path getConfigDir() {
        return Path.of(System.getProperty("fabric.gameDir", "."), "config");
    }
}
