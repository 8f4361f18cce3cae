// Stand-in for Fabric API's HudElementRegistry: the HUD elements, drawn in order every frame.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public final class HudElementRegistry {
    private static final Map<class_2960, HudElement> ELEMENTS = new LinkedHashMap<>();
    /**
     * Every element gets this fixed counter, whereas Fabric passes the frame's real one.
     */
    private static final class_9779 TICK_COUNTER = new class_9779() { };

    public static void addLast(class_2960 id, HudElement element) {
        ELEMENTS.put(id, element);
    }

    /** Called by the client for each frame. */
    public static void render(class_332 context) {
        ELEMENTS.values().forEach(element -> element.render(context, TICK_COUNTER));
    }
}
