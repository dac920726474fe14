// Stand-in for Forge's GenericEvent (stubs/, see README): an event for one type, e.g. AttachCapabilitiesEvent<Level>.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Type;

public class GenericEvent<T> extends Event {
    private final Class<T> type;

    public GenericEvent(Class<T> type) {
        this.type = type;
    }

    public Type getGenericType() {
        return type;
    }
}
