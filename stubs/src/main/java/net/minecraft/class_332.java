// Stand-in for Minecraft's DrawContext (class_332): records each text drawn, with its position and
// ARGB colour. As in the game since 1.21.6, text whose alpha is 0 is not drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public record Drawn(String text, int x, int y, int color) {
    }

    public final List<Drawn> texts = new ArrayList<>();

    public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        if (color >>> 24 != 0) texts.add(new Drawn(text.getString(), x, y, color));
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_27535(textRenderer, text, centerX - textRenderer.width(text) / 2, y, color);
    }
}
