package net.talsario.cartaddon.data.devilfruitmastery;

import net.minecraft.util.math.MathHelper;

/**
 * Default implementation of {@link IDevilFruitMastery}.
 *
 * <p>This stores one global mastery value for the Devil Fruit system.
 * Mastery is clamped to the range of 0 to 100.</p>
 */
public class DevilFruitMasteryBase implements IDevilFruitMastery
{
    /**
     * Every new instance starts at zero mastery until a saved value is loaded or the value is
     * changed.
     */
    private float mastery = 0.0F;

    @Override
    public float getMastery()
    {
        return this.mastery;
    }

    @Override
    public void setMastery(float mastery)
    {
        this.mastery = MathHelper.func_76131_a(mastery, 0.0F, 100.0F);
    }

    @Override
    public void addMastery(float amount)
    {
        // Zero and negative amounts are ignored rather than treated as a removal. Use
        // removeMastery to lower the value.
        if (amount <= 0.0F)
        {
            return;
        }

        // Goes through setMastery, so the sum gets the same 0 to 100 bound as a direct set.
        this.setMastery(this.mastery + amount);
    }

    @Override
    public void removeMastery(float amount)
    {
        if (amount <= 0.0F)
        {
            return;
        }

        this.setMastery(this.mastery - amount);
    }

    @Override
    public void resetMastery()
    {
        // Writes the field directly because zero already lies inside the range.
        this.mastery = 0.0F;
    }

    @Override
    public void copyFrom(IDevilFruitMastery other)
    {
        if (other == null)
        {
            return;
        }

        this.setMastery(other.getMastery());
    }
}
