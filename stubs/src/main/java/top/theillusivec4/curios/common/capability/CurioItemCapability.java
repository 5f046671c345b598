// Stand-in for top.theillusivec4.curios.common.capability.CurioItemCapability (Curios): holds only what this mod calls.
package top.theillusivec4.curios.common.capability;

import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import top.theillusivec4.curios.api.CuriosCapability;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class CurioItemCapability
{
    /** A provider that answers the Curios item capability with the given curio. */
    public static ICapabilityProvider createProvider(final ICurio curio)
    {
        final LazyOptional<ICurio> optional = LazyOptional.of(() -> curio);
        return new ICapabilityProvider()
        {
            @Override
            public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side)
            {
                return cap != null && cap == CuriosCapability.ITEM ? optional.cast() : LazyOptional.empty();
            }
        };
    }
}
