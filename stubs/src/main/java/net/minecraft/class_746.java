// Stand-in for Minecraft's ClientPlayerEntity (class_746): hunger, sprinting, and the sounds it played.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_746 extends class_1657 {
    private final class_1702 hungerManager = new class_1702();
    private boolean sprinting;
    /** Each sound played, as "id volume pitch". */
    public final List<String> sounds = new ArrayList<>();

    public class_1702 method_7344() {
        return hungerManager;
    }

    public class_1799 method_6047() {
        return method_31548().method_5438(method_31548().method_67532());
    }

    public boolean method_5624() {
        return sprinting;
    }

    public void method_5728(boolean sprinting) {
        this.sprinting = sprinting;
    }

    /**
     * Only records the sound; the game plays it.
     */
    public void method_5783(class_3414 sound, float volume, float pitch) {
        sounds.add(sound.id() + " " + volume + " " + pitch);
    }
}
