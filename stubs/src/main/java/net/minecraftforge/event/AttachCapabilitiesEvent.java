// Stand-in for net.minecraftforge.event.AttachCapabilitiesEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.event;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.eventbus.api.GenericEvent;

/**
 * Posted when an object that carries capabilities (an entity, a stack, a tile entity) is made, so
 * that listeners attach their providers to it.
 */
public class AttachCapabilitiesEvent<T> extends GenericEvent<T>
{
    private final T obj;
    private final Map<ResourceLocation, ICapabilityProvider> caps = new LinkedHashMap<>();

    public AttachCapabilitiesEvent(Class<T> type, T obj)
    {
        super(type);
        this.obj = obj;
    }

    public T getObject()
    {
        return this.obj;
    }

    public void addCapability(ResourceLocation key, ICapabilityProvider cap)
    {
        if (this.caps.containsKey(key))
            throw new IllegalStateException("Duplicate Capability Key: " + key + " " + cap);
        this.caps.put(key, cap);
    }

    public Map<ResourceLocation, ICapabilityProvider> getCapabilities()
    {
        return Collections.unmodifiableMap(this.caps);
    }
}
