// Stand-in for net.minecraftforge.common.capabilities.ICapabilityProvider (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.common.capabilities;

import net.minecraft.util.Direction;
import net.minecraftforge.common.util.LazyOptional;

public interface ICapabilityProvider
{
    <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side);

    default <T> LazyOptional<T> getCapability(Capability<T> cap)
    {
        return this.getCapability(cap, null);
    }
}
