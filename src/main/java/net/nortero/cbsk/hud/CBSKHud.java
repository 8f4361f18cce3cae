/*
 * Registers a single HUD element whose callback draws a column of status lines on every HUD
 * render. The column starts at a point set as a fraction of the window size. Each section draws
 * its text and then advances y by a fixed line height. Sections that draw nothing leave y
 * untouched, so the column has no gaps. All state is read fresh each frame from CBSKConfig and
 * from static queries on the sticky-key, sprint, auto-tool and auto-eat features, and nothing is
 * cached here.
 */
package net.nortero.cbsk.hud;

import net.nortero.cbsk.config.CBSKConfig;
import net.nortero.cbsk.feature.AutoEatFeature;
import net.nortero.cbsk.feature.AutoToolFeature;
import net.nortero.cbsk.feature.StickyKeysFeature;
import net.nortero.cbsk.feature.StickySprintFeature;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_746;

/**
 * HUD overlay drawn in-game showing:
 *  - Sticky Keys status and locked key names
 *  - Sprint Lock status
 *  - Hunger level
 *  - Current held tool durability
 *  - Auto-Eat indicator (when eating)
 *
 * Wired to Fabric's HudElementRegistry.
 */
@Environment(EnvType.CLIENT)
public class CBSKHud {

    private static final class_2960 HUD_ID =
            class_2960.method_60655("cbsk", "main_hud");

    public static void register() {
        // addLast appends this element to the end of the registry's order, and the lambda below is
        // its per-frame draw callback.
        HudElementRegistry.addLast(HUD_ID, (drawContext, tickCounter) -> {
            // Fetched every frame, so config changes apply on the next render without registering
            // again.
            CBSKConfig cfg = CBSKConfig.get();
            if (!cfg.hudEnabled) return;

            class_310 mc = class_310.method_1551();
            // Every section below reads the player, so nothing is drawn until one exists.
            if (mc.field_1724 == null) return;

            // Don't render while the HUD is hidden
            if (mc.field_1690.field_1842) return;

            class_746 player = mc.field_1724;
            int screenW = mc.method_22683().method_4486();
            int screenH = mc.method_22683().method_4502();

            // Position the HUD block at the configured fraction of the screen
            int x = (int)(screenW * cfg.hudX);
            // Fractions of the window size, truncated to whole pixels; for example, hudX 0.02 on a
            // window 427 wide gives x = 8.
            int y = (int)(screenH * cfg.hudY);
            // Each drawn line adds this to y, so the lines stack downward.
            int lineH = 10;

            // ── Sticky Keys status ───────────────────────────────────────────
            int stickyColor = StickyKeysFeature.isActive() ? 0xFF55FF55 : 0xFFAAAAAA;
            String stickyLabel = "Sticky: " + (StickyKeysFeature.isActive() ? "ACTIVE" : "OFF");
            drawContext.method_27535(mc.field_1772,
                    class_2561.method_43470(stickyLabel), x, y, stickyColor);
            y += lineH;

            // Show locked key names
            if (StickyKeysFeature.isActive()) {
                StringBuilder keys = new StringBuilder("Keys: ");
                for (var kb : StickyKeysFeature.getLockedKeys()) {
                    // Each name gets a trailing space that trim() removes, and with no locked keys
                    // the line is just "Keys:".
                    keys.append(kb.method_16007().getString()).append(" ");
                }
                drawContext.method_27535(mc.field_1772,
                        class_2561.method_43470(keys.toString().trim()), x, y, 0xFFFFFF55);
                y += lineH;

                // Mining paused indicator
                if (AutoToolFeature.isMiningPaused()) {
                    // Nested inside the active branch, so this warning never shows while sticky
                    // keys are off.
                    drawContext.method_27535(mc.field_1772,
                            class_2561.method_43470("Mining: PAUSED (no tool)"), x, y, 0xFFFF5555);
                    y += lineH;
                }
            }

            // ── Sprint Lock status ───────────────────────────────────────────
            int sprintColor = StickySprintFeature.isSprintLocked() ? 0xFF55FFFF : 0xFFAAAAAA;
            String sprintLabel = "Sprint Lock: " + (StickySprintFeature.isSprintLocked() ? "ON" : "OFF");
            drawContext.method_27535(mc.field_1772,
                    class_2561.method_43470(sprintLabel), x, y, sprintColor);
            y += lineH;

            // ── Hunger ───────────────────────────────────────────────────────
            int hunger = player.method_7344().method_7586();
            // Only values strictly below the threshold get the warning colour: with threshold 6,
            // hunger 5 is flagged and 6 is not.
            int hungerColor = hunger < cfg.hungerThreshold ? 0xFFFF5555 : 0xFFFFAA00;
            drawContext.method_27535(mc.field_1772,
                    class_2561.method_43470("Hunger: " + hunger + "/20"), x, y, hungerColor);
            y += lineH;

            // ── Tool durability ──────────────────────────────────────────────
            class_1799 held = player.method_6047();
            if (!held.method_7960() && held.method_7963()) {
                // Uses the same difference and <= test as ToolHelper.isBelowDurabilityThreshold,
                // so a tool shown in the warning colour is one that findBestHotbarSlot skips; for
                // example, 250 - 240 = 10 with threshold 10 is flagged.
                int remaining = held.method_7936() - held.method_7919();
                int durColor = remaining <= cfg.durabilityThreshold
                        ? 0xFFFF5555 : 0xFFFFFFFF;
                String toolLabel = held.method_7964().getString() + " [" + remaining + "]";
                drawContext.method_27535(mc.field_1772,
                        class_2561.method_43470(toolLabel), x, y, durColor);
                y += lineH;
            }

            // ── Eating indicator ─────────────────────────────────────────────
            if (AutoEatFeature.isEating()) {
                // This is the last line, so y is not advanced after it.
                drawContext.method_27535(mc.field_1772,
                        class_2561.method_43470("Eating..."), x, y, 0xFF55FF55);
            }
        });
    }
}
