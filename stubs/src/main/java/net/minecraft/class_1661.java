// Stand-in for Minecraft's PlayerInventory (class_1661): 36 main stacks, 0 to 8 the hotbar, and the selected slot.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1661 {
    private final List<class_1799> main = new ArrayList<>(Collections.nCopies(36, class_1799.field_8037));
    private int selectedSlot;

    /**
     * Slots past 35 throw here, while the game gives an armour, offhand or empty stack for them.
     */
    public class_1799 method_5438(int slot) {
        return main.get(slot);
    }

    public List<class_1799> method_67533() {
        return main;
    }

    public int method_67532() {
        return selectedSlot;
    }

    public void method_61496(int slot) {
        selectedSlot = slot;
    }
}
