/*
 * A sliding movement ability built on SlidingAbility, which supplies the continuousComponent used
 * here. The constructor adds a tick event to that inherited component. On every tick of the phase
 * it reruns the ability's own canUse checks and stops the phase once they fail. getMaxSpeed (0.8)
 * and getSlidingPower (2.0) are the values the parent's sliding works with.
 */
package net.talsario.cartaddon.abilities.supaextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.SlidingAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Skates around on bladed feet while it lasts.
 */
public class NewAtomicSpurtAbility extends SlidingAbility
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "atomic_spurt",
            ImmutablePair.of("Allows the user to skate around using bladed feet", null));

    public static final AbilityCore<NewAtomicSpurtAbility> INSTANCE = new AbilityCore.Builder<NewAtomicSpurtAbility>("Atomic Spurt", AbilityCategory.DEVIL_FRUITS, NewAtomicSpurtAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip())
            .build();

    public NewAtomicSpurtAbility(AbilityCore<NewAtomicSpurtAbility> core)
    {
        super(core);
        this.isNew = true;
        // The tick event can only be added after super(core), because the continuous component
        // comes from the parent.
        this.continuousComponent.addTickEvent(this::duringContinuityEvent);
    }

    private void duringContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // Ends as soon as the user can no longer use it, for example after losing the ground.
        if (this.canUse(entity).isFail())
            this.continuousComponent.stopContinuity(entity);
    }

    @Override
    public double getMaxSpeed()
    {
        return 0.8D;
    }

    @Override
    public double getSlidingPower()
    {
        return 2.0D;
    }
}
