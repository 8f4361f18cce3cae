// Stand-in for Minecraft's ButtonWidget (class_4185): a labelled button that can be pressed.
package net.minecraft;

public class class_4185 {
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    /** The builder: label and action, then position and size. */
    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        /**
         * Unlike the game's builder, which starts at 150 by 20, these stay 0 unless method_46434
         * is called.
         */
        private int x, y, width, height;

        private class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(this);
        }
    }

    private final class_4241 onPress;
    private final int x, y, width, height;
    private class_2561 message;

    private class_4185(class_7840 builder) {
        onPress = builder.onPress;
        message = builder.message;
        x = builder.x;
        y = builder.y;
        width = builder.width;
        height = builder.height;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public class_2561 getMessage() {
        return message;
    }

    public void press() {
        onPress.onPress(this);
    }

    /**
     * Draws only the label, always in white. The game's button also draws its sprite background
     * and greys the label when the button is inactive.
     */
    void render(class_332 context, class_327 textRenderer) {
        context.method_27534(textRenderer, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
    }
}
