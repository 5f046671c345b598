package net.talsario.cartaddon.data.devilfruitmastery;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

/**
 * Mastery requirements for one Devil Fruit.
 *
 * <p>A definition contains:</p>
 * <ul>
 *     <li>The Devil Fruit ID.</li>
 *     <li>An optional Devil Fruit Awakening requirement.</li>
 *     <li>A map of ability IDs and their mastery requirements.</li>
 * </ul>
 *
 * <p>Ability unlock requirements are stored as a map so one Devil Fruit can
 * unlock many abilities at different mastery levels.</p>
 */
public class DevilFruitMasteryDefinition
{
    private final ResourceLocation fruitId;

    @Nullable
    private final Float awakeningRequirement;

    private final Map<ResourceLocation, Float> abilityRequirements;

    /**
     * A null fruit ID is rejected. A null ability map becomes an empty map. A null awakening value
     * means the fruit has no awakening step.
     */
    public DevilFruitMasteryDefinition(ResourceLocation fruitId,
            @Nullable Float awakeningRequirement,
            @Nullable Map<ResourceLocation, Float> abilityRequirements)
    {
        if (fruitId == null)
        {
            throw new IllegalArgumentException("Devil Fruit mastery definition cannot have a null fruit ID.");
        }

        this.fruitId = fruitId;
        this.awakeningRequirement = awakeningRequirement;

        if (abilityRequirements == null)
        {
            this.abilityRequirements = Collections.emptyMap();
        }
        else
        {
            // The map is copied before it is wrapped, so later edits to the caller's map do not
            // reach this definition, and callers cannot modify the one returned by
            // getAbilityRequirements.
            this.abilityRequirements = Collections.unmodifiableMap(new HashMap<>(abilityRequirements));
        }
    }

    public ResourceLocation getFruitId()
    {
        return this.fruitId;
    }

    public boolean hasAwakeningRequirement()
    {
        return this.awakeningRequirement != null;
    }

    /**
     * Gets the Devil Fruit Awakening mastery requirement.
     *
     * <p>This returns 0 if no awakening requirement exists.</p>
     */
    public float getAwakeningRequirement()
    {
        // A result of 0 here looks the same as an explicit requirement of 0. Check
        // hasAwakeningRequirement to tell them apart.
        if (this.awakeningRequirement == null)
        {
            return 0.0F;
        }

        return this.awakeningRequirement;
    }

    /**
     * Gets the raw awakening requirement.
     *
     * <p>This may return null if the definition does not define an awakening
     * requirement.</p>
     */
    @Nullable
    public Float getNullableAwakeningRequirement()
    {
        return this.awakeningRequirement;
    }

    /**
     * Gets all ability requirements for this Devil Fruit.
     *
     * <p>The returned map is unmodifiable.</p>
     */
    public Map<ResourceLocation, Float> getAbilityRequirements()
    {
        return this.abilityRequirements;
    }

    public boolean hasAbilityRequirement(ResourceLocation abilityId)
    {
        if (abilityId == null)
        {
            return false;
        }

        return this.abilityRequirements.containsKey(abilityId);
    }

    /**
     * Gets the mastery requirement for one ability.
     *
     * <p>Unlike {@link #getAwakeningRequirement()}, this returns null if the
     * ability is not part of this definition. That means the ability is not
     * mastery controlled by this definition.</p>
     */
    @Nullable
    public Float getAbilityRequirement(ResourceLocation abilityId)
    {
        if (abilityId == null)
        {
            return null;
        }

        return this.abilityRequirements.get(abilityId);
    }

    public boolean canUnlockAbility(ResourceLocation abilityId, float mastery)
    {
        Float required = this.getAbilityRequirement(abilityId);

        // An ability this definition does not list is never unlockable through this check.
        if (required == null)
        {
            return false;
        }

        // The comparison is inclusive: a mastery of 50 meets a requirement of 50.
        return mastery >= required;
    }

    public boolean canAwaken(float mastery)
    {
        // Without a requirement, awakening always fails, even at 100 mastery.
        if (!this.hasAwakeningRequirement())
        {
            return false;
        }

        return mastery >= this.getAwakeningRequirement();
    }

    @Override
    public String toString()
    {
        return "DevilFruitMasteryDefinition{" +
                "fruitId=" + this.fruitId +
                ", awakeningRequirement=" + this.awakeningRequirement +
                ", abilityRequirements=" + this.abilityRequirements +
                '}';
    }
}
