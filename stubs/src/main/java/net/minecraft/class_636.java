// Stand-in for Minecraft's ClientPlayerInteractionManager (class_636): a slot click is made on the
// player's inventory, as the game does, and kept as sent to the server.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_636 {
    /** Each click sent, as "syncId slot button action". */
    public final List<String> sent = new ArrayList<>();

    /** clickSlot: a SWAP of a main inventory slot (9 to 35, as in the player's screen handler) with the hotbar slot given as the button. */
    public void method_2906(int syncId, int slot, int button, class_1713 action, class_1657 player) {
        // Swaps for every action type, unlike the game.
        List<class_1799> main = player.method_31548().method_67533();
        class_1799 stack = main.get(slot);
        main.set(slot, main.get(button));
        main.set(button, stack);
        sent.add(syncId + " " + slot + " " + button + " " + action);
    }
}
