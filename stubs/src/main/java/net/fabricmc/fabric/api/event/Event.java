// Stand-in for Fabric API's Event: callbacks registered in order.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;

public class Event<T> {
    private final List<T> handlers = new ArrayList<>();

    /**
     * Fabric's Event calls handlers through invoker(), whereas this one exposes the list.
     */
    public void register(T handler) {
        handlers.add(handler);
    }

    public List<T> handlers() {
        return handlers;
    }
}
