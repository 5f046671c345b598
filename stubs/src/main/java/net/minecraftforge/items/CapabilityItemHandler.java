// Stand-in for net.minecraftforge.items.CapabilityItemHandler (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.items;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;

public class CapabilityItemHandler
{
    @CapabilityInject(IItemHandler.class)
    public static Capability<IItemHandler> ITEM_HANDLER_CAPABILITY = null;

    /**
     * Registers the item handler capability; the loader calls it before mods set up.
     */
    public static void register()
    {
        CapabilityManager.INSTANCE.register(IItemHandler.class, new Capability.IStorage<IItemHandler>()
        {
            @Override
            public INBT writeNBT(Capability<IItemHandler> capability, IItemHandler instance, Direction side)
            {
                // Only an ItemStackHandler is saved, as its own compound; any other handler writes
                // an empty compound, and readNBT skips it likewise.
                return instance instanceof ItemStackHandler ? ((ItemStackHandler) instance).serializeNBT() : new CompoundNBT();
            }

            @Override
            public void readNBT(Capability<IItemHandler> capability, IItemHandler instance, Direction side, INBT nbt)
            {
                if (instance instanceof ItemStackHandler && nbt instanceof CompoundNBT)
                    ((ItemStackHandler) instance).deserializeNBT((CompoundNBT) nbt);
            }
        }, ItemStackHandler::new);
    }
}
