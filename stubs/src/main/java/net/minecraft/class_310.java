// Stand-in for Minecraft's MinecraftClient (class_310), not the game: a client with no window, world
// simulation or renderer. Members the mod calls carry their intermediary names; the plain names
// (keyboard, tick, render, breakingBlock) are what a test or the example drives it with.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.impl.LoaderAgent;

public class class_310 {
    private static class_310 instance;

    public class_746 field_1724;
    public class_1937 field_1687;
    public final class_315 field_1690 = new class_315();
    public final class_312 field_1729 = new class_312();
    public final class_309 keyboard = new class_309(this);
    public class_437 field_1755;
    public class_239 field_1765;
    public final class_327 field_1772 = new class_327();
    public final class_636 field_1761 = new class_636();
    /**
     * The scaled size is fixed here, while the game's follows the window and the GUI scale.
     */
    private final class_1041 window = new class_1041(427, 240);
    /** Whether the last handleInputEvents went on breaking the targeted block. */
    public boolean breakingBlock;

    /** As in the game, the loader's client entrypoints run while the client is being created. */
    public class_310() {
        instance = this;
        LoaderAgent.startClient();
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    /** setScreen: a screen frees the cursor and is initialised; no screen captures it again. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen == null) {
            field_1729.method_1612();
        } else {
            field_1729.unlockCursor();
            screen.init(this, window.method_4486(), window.method_4502());
        }
    }

    /** openGameMenu: the pause screen. */
    public void method_20539(boolean pauseOnly) {
        method_1507(new class_437(class_2561.method_43470("Game Menu")) { });
    }

    /** handleInputEvents: blocks are broken while no screen is open, attack is held and the cursor is captured. */
    public void method_1508() {
        breakingBlock = field_1755 == null && field_1690.field_1886.method_1434() && field_1729.method_1613();
    }

    /** One client tick: input, then every END_CLIENT_TICK callback in order. */
    public void tick() {
        method_1508();
        ClientTickEvents.END_CLIENT_TICK.handlers().forEach(handler -> handler.onEndTick(this));
    }

    /** One frame: the HUD elements in order, then the open screen; returns what was drawn. */
    public class_332 render() {
        class_332 context = new class_332();
        HudElementRegistry.render(context);
        if (field_1755 != null) field_1755.method_25394(context, 0, 0, 1.0F);
        return context;
    }
}
