// Stand-in for top.theillusivec4.curios.api.CuriosCapability (Curios): holds only what this mod calls.
package top.theillusivec4.curios.api;

import java.util.Collections;

import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import top.theillusivec4.curios.api.type.capability.ICurio;

/**
 * The item capability that carries a stack's ICurio. It is registered with the capability manager
 * when this class is first used.
 */
public class CuriosCapability
{
    public static final ResourceLocation ID_ITEM = new ResourceLocation("curios", "item");

    @CapabilityInject(ICurio.class)
    public static Capability<ICurio> ITEM;

    static
    {
        CapabilityManager.INSTANCE.register(ICurio.class, new Capability.IStorage<ICurio>()
        {
            @Override
            public INBT writeNBT(Capability<ICurio> capability, ICurio instance, Direction side)
            {
                return null;
            }

            @Override
            public void readNBT(Capability<ICurio> capability, ICurio instance, Direction side, INBT nbt)
            {
            }
        }, () -> new ICurio()
        {
        });
        CapabilityManager.INSTANCE.injectCapabilities(Collections.singletonList(CuriosCapability.class));
    }
}
