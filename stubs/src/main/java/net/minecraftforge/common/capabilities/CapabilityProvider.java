// Stand-in for net.minecraftforge.common.capabilities.CapabilityProvider (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.common.capabilities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.Direction;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

/**
 * Base of the objects that carry capabilities (entities, stacks, tile entities). Calling
 * gatherCapabilities() when the object is made posts an AttachCapabilitiesEvent for the base
 * class on the Forge bus; getCapability asks the attached providers in the order they came.
 */
public abstract class CapabilityProvider<B> implements ICapabilityProvider
{
    private final Class<B> baseClass;
    private final List<ICapabilityProvider> providers = new ArrayList<>();
    private boolean valid = true;

    protected CapabilityProvider(Class<B> baseClass)
    {
        this.baseClass = baseClass;
    }

    @SuppressWarnings("unchecked")
    protected final void gatherCapabilities()
    {
        AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>(this.baseClass, (B) this);
        MinecraftForge.EVENT_BUS.post(event);
        this.providers.addAll(event.getCapabilities().values());
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side)
    {
        if (!this.valid)
            return LazyOptional.empty();
        for (ICapabilityProvider p : this.providers)
        {
            LazyOptional<T> ret = p.getCapability(cap, side);
            if (ret != null && ret.isPresent())
                return ret;
        }
        return LazyOptional.empty();
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap)
    {
        return this.getCapability(cap, null);
    }

    public void invalidateCaps()
    {
        this.valid = false;
    }
}
