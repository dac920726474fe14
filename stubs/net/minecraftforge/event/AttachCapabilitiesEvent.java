// Stand-in for Forge's AttachCapabilitiesEvent (stubs/, see README): providers attached to a new object.
package net.minecraftforge.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.eventbus.api.GenericEvent;

public class AttachCapabilitiesEvent<T> extends GenericEvent<T> {
    private final T object;
    private final Map<ResourceLocation, ICapabilityProvider> capabilities = new LinkedHashMap<>();

    public AttachCapabilitiesEvent(Class<T> type, T object) {
        super(type);
        this.object = object;
    }

    public T getObject() {
        return object;
    }

    public void addCapability(ResourceLocation key, ICapabilityProvider provider) {
        if (capabilities.containsKey(key)) {
            throw new IllegalStateException("Duplicate Capability Key: " + key + " " + provider);
        }
        capabilities.put(key, provider);
    }

    /**
     * Returns the live map, which callers can change, unlike Forge, which hands back a read-only
     * view.
     */
    public Map<ResourceLocation, ICapabilityProvider> getCapabilities() {
        return capabilities;
    }
}
