// Stand-in for Minecraft's ItemStack (class_1799): an item with its damage and data components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null);

    private final class_1792 item;
    private final Map<class_9331<?>, Object> components = new HashMap<>();
    public int damage;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    /** Sets a data component, as the item's own defaults or a command would. */
    public <T> class_1799 set(class_9331<T> type, T value) {
        components.put(type, value);
        return this;
    }

    public boolean method_7960() {
        return item == null;
    }

    /**
     * An empty stack gives null here, unlike the game, which gives the air item.
     */
    public class_1792 method_7909() {
        return item;
    }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item);
        copy.components.putAll(components);
        copy.damage = damage;
        return copy;
    }

    public class_2561 method_7964() {
        return class_2561.method_43470(item == null ? "Air" : item.name());
    }

    public boolean method_7963() {
        return item != null && item.maxDamage() > 0;
    }

    public int method_7936() {
        return item == null ? 0 : item.maxDamage();
    }

    public int method_7919() {
        return damage;
    }

    /** Mining speed: the tool component's speed on the blocks it is made for, else 1.0. */
    public float method_7924(class_2680 state) {
        class_9424 tool = method_58694(class_9334.field_50077);
        return tool != null && tool.blocks().contains(state.block()) ? tool.speed() : 1.0F;
    }

    public boolean method_57826(class_9331<?> type) {
        return components.containsKey(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<T> type) {
        return (T) components.get(type);
    }

    public <T> T method_58695(class_9331<T> type, T fallback) {
        T value = method_58694(type);
        return value == null ? fallback : value;
    }
}
