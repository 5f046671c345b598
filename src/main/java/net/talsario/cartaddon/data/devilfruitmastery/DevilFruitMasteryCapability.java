/*
 * Registers the mastery capability with Forge and converts a mastery holder to and from a compound
 * NBT tag that holds one value under the "Mastery" key. The static serialize and deserialize
 * methods do the conversion, and the nested Storage adapter delegates to them, so the tag layout
 * is defined in one place.
 */
package net.talsario.cartaddon.data.devilfruitmastery;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;

/**
 * Handles the registration, serialization and deserialization of
 * {@link IDevilFruitMastery}.
 *
 * <p>This capability stores one global Devil Fruit mastery value.</p>
 */
public final class DevilFruitMasteryCapability
{
    private DevilFruitMasteryCapability()
    {
    }

    /**
     * Forge fills this field once the capability is registered, and it stays null until then.
     */
    @CapabilityInject(IDevilFruitMastery.class)
    public static Capability<IDevilFruitMastery> INSTANCE = null;

    private static final String NBT_MASTERY = "Mastery";

    public static void register()
    {
        // Pairs the interface with the Storage adapter and a factory that makes a fresh
        // DevilFruitMasteryBase starting at 0.
        CapabilityManager.INSTANCE.register(IDevilFruitMastery.class, new Storage(), DevilFruitMasteryBase::new);
    }

    public static CompoundNBT serialize(IDevilFruitMastery instance)
    {
        CompoundNBT nbt = new CompoundNBT();

        nbt.func_74776_a(NBT_MASTERY, instance.getMastery());

        return nbt;
    }

    /**
     * A null instance or tag changes nothing.
     */
    public static void deserialize(IDevilFruitMastery instance, CompoundNBT nbt)
    {
        if (instance == null || nbt == null)
        {
            return;
        }

        // 5 is the NBT type id of a float tag
        if (nbt.func_150297_b(NBT_MASTERY, 5))
        {
            // The value passes through setMastery, which in DevilFruitMasteryBase clamps it, so a
            // stored 150 loads as 100.
            instance.setMastery(nbt.func_74760_g(NBT_MASTERY));
        }
        else
        {
            // A missing or wrongly typed key gives 0, not the previous value.
            instance.resetMastery();
        }
    }

    private static class Storage implements Capability.IStorage<IDevilFruitMastery>
    {
        @Override
        @Nullable
        public INBT writeNBT(Capability<IDevilFruitMastery> capability, IDevilFruitMastery instance, Direction side)
        {
            return serialize(instance);
        }

        @Override
        public void readNBT(Capability<IDevilFruitMastery> capability, IDevilFruitMastery instance, Direction side, INBT nbt)
        {
            // A tag that is not a compound is ignored, and the instance keeps its current value.
            if (!(nbt instanceof CompoundNBT))
            {
                return;
            }

            deserialize(instance, (CompoundNBT) nbt);
        }
    }
}
