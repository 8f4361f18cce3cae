/*
 * Sets up the client: loads the config, registers three key bindings in one category, registers
 * the HUD, then adds one end-of-tick handler. Each tick the handler first turns results of the
 * three bindings into actions (sticky keys toggle, sprint lock toggle, config screen). Only when a
 * player exists does it tick the four features, in a fixed order. Because
 * StickyKeysFeature.activate runs in the key loop before AutoToolFeature.tick, auto tool already
 * sees keys locked by a press in the same tick.
 */
package net.nortero.cbsk;

import net.nortero.cbsk.config.CBSKConfig;
import net.nortero.cbsk.config.ConfigScreen;
import net.nortero.cbsk.feature.AutoEatFeature;
import net.nortero.cbsk.feature.AutoToolFeature;
import net.nortero.cbsk.feature.StickyKeysFeature;
import net.nortero.cbsk.feature.StickySprintFeature;
import net.nortero.cbsk.hud.CBSKHud;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class CBSKClient implements ClientModInitializer {

    public static class_304 toggleStickyKey;
    public static class_304 toggleSprintKey;
    public static class_304 openConfigKey;

    private static final class_304.class_11900 CBSK_CATEGORY = class_304.class_11900.field_62555;

    @Override
    public void onInitializeClient() {
        // Loaded before the bindings, HUD and tick handler are registered, since the handler and
        // the features read CBSKConfig on every tick.
        CBSKConfig.load();

        // Default keys are K, V and left bracket; the binding returned by registration is kept so
        // the tick handler can poll it.
        toggleStickyKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.cbsk.toggleSticky", class_3675.class_307.field_1668, GLFW.GLFW_KEY_K, CBSK_CATEGORY));
        toggleSprintKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.cbsk.toggleSprint", class_3675.class_307.field_1668, GLFW.GLFW_KEY_V, CBSK_CATEGORY));
        openConfigKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.cbsk.openConfig", class_3675.class_307.field_1668, GLFW.GLFW_KEY_LEFT_BRACKET, CBSK_CATEGORY));

        CBSKHud.register();

        // The key checks run before the player null check, so the config key still opens the
        // screen when there is no player. The feature ticks below that check need the player.
        ClientTickEvents.END_CLIENT_TICK.register(mc -> {
            // Each loop repeats while method_1436 returns true, so the action runs once for every
            // true result rather than at most once per tick.
            while (toggleStickyKey.method_1436()) {
                StickyKeysFeature.activate(mc);
            }
            while (toggleSprintKey.method_1436()) {
                StickySprintFeature.toggle(mc);
            }
            while (openConfigKey.method_1436()) {
                // field_1755 becomes the new screen's parent, which ConfigScreen.method_25419
                // reopens when the screen closes.
                mc.method_1507(new ConfigScreen(mc.field_1755));
            }

            if (mc.field_1724 == null) return;

            StickyKeysFeature.tick(mc);
            StickySprintFeature.tick(mc);
            AutoToolFeature.tick(mc);
            AutoEatFeature.tick(mc);
        });
    }
}
