/*
 * Attaches one mastery holder to its owner and exposes it only for the mastery capability. Saving
 * and loading go through the capability's shared serialize and deserialize, so the tag layout
 * matches Storage.
 */
package net.talsario.cartaddon.data.devilfruitmastery;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Capability provider that holds one {@link IDevilFruitMastery} instance.
 */
public class DevilFruitMasteryProvider implements ICapabilitySerializable<CompoundNBT>
{
    private final IDevilFruitMastery instance = new DevilFruitMasteryBase();
    /**
     * Created once, so every lookup returns the same optional backed by the same instance.
     */
    private final LazyOptional<IDevilFruitMastery> optional = LazyOptional.of(() -> this.instance);

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side)
    {
        // Compared by identity with the injected capability, and any other capability gets an
        // empty optional.
        if (cap == DevilFruitMasteryCapability.INSTANCE)
        {
            return this.optional.cast();
        }

        return LazyOptional.empty();
    }

    @Override
    public CompoundNBT serializeNBT()
    {
        return DevilFruitMasteryCapability.serialize(this.instance);
    }

    @Override
    public void deserializeNBT(CompoundNBT nbt)
    {
        DevilFruitMasteryCapability.deserialize(this.instance, nbt);
    }

    /**
     * After this call, optionals already handed out report the capability as absent, and later
     * lookups return the same invalid optional.
     */
    public void invalidate()
    {
        this.optional.invalidate();
    }
}
