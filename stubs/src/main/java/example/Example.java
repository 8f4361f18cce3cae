// The start: plays the game's part for a short session with the mod loaded, and no more. Run it with
// the loader agent (README): creating the client starts the mod; then keys are pressed, ticks and
// frames run, and what the HUD draws and the player's state are printed after each step.
package example;

import java.util.Set;
import net.minecraft.class_11908;
import net.minecraft.class_1799;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_4174;
import net.minecraft.class_746;
import net.minecraft.class_9334;
import net.minecraft.class_9424;
import org.lwjgl.glfw.GLFW;

public class Example {
    private static final class_310 client = new class_310();
    private static final class_746 player = new class_746();

    public static void main(String[] args) {
        class_2338 target = new class_2338(0, 64, 2);
        client.field_1687 = new class_1937();
        client.field_1687.blocks.put(target, class_2246.field_10205.method_9564());
        client.field_1765 = new class_3965(target);
        client.field_1724 = player;
        String[] pickaxes = {"Wooden Pickaxe", "Stone Pickaxe", "Iron Pickaxe", "Diamond Pickaxe"};
        for (int slot = 0; slot < pickaxes.length; slot++) {
            player.method_31548().method_67533().set(slot, new class_1799(new class_1792(pickaxes[slot], 60 << slot))
                    .set(class_9334.field_50077, new class_9424(2 + 2 * slot, Set.of(class_2246.field_10205))));
        }
        player.method_31548().method_67533().set(6, food("Bread", 5, 6.0F));
        player.method_31548().method_67533().set(20, food("Cooked Beef", 8, 12.8F));
        player.method_7344().foodLevel = 10;
        client.method_1507(null);

        step("hold W and the attack button", () -> {
            key(GLFW.GLFW_KEY_W, GLFW.GLFW_PRESS);
            client.field_1690.field_1886.method_23481(true);
        });
        step("press K", () -> tap(GLFW.GLFW_KEY_K));
        step("release W and the attack button", () -> {
            key(GLFW.GLFW_KEY_W, GLFW.GLFW_RELEASE);
            client.field_1690.field_1886.method_23481(false);
        });
        step("press V", () -> tap(GLFW.GLFW_KEY_V));
        step("press [", () -> tap(GLFW.GLFW_KEY_LEFT_BRACKET));
    }

    private static class_1799 food(String name, int nutrition, float saturation) {
        return new class_1799(new class_1792(name, 0)).set(class_9334.field_50075, new class_4174(nutrition, saturation, false));
    }

    private static void key(int key, int action) {
        client.keyboard.method_1466(0L, action, new class_11908(key, 0, 0));
    }

    private static void tap(int key) {
        key(key, GLFW.GLFW_PRESS);
        key(key, GLFW.GLFW_RELEASE);
    }

    private static void step(String what, Runnable input) {
        input.run();
        for (int i = 0; i < 4; i++) client.tick();
        class_332 frame = client.render();
        System.out.println("== " + what);
        frame.texts.forEach(text -> System.out.println("  " + text.text()));
        System.out.printf("  [forward pressed: %s, attack pressed: %s, use pressed: %s, breaking block: %s,"
                        + " sprinting: %s, slot: %d, held: %s, sounds: %s]%n",
                client.field_1690.field_1894.method_1434(), client.field_1690.field_1886.method_1434(),
                client.field_1690.field_1904.method_1434(), client.breakingBlock, player.method_5624(),
                player.method_31548().method_67532(), player.method_6047().method_7964().getString(), player.sounds);
        player.sounds.clear();
    }
}
