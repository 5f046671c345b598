/*
 * A punch ability on PunchAbility2 whose continuous phase carries a morph and arms the punches.
 * Start and end events are added to the inherited continuous component with a first argument of
 * 100. They start and stop the SPAR_CLAW morph only when field_72995_K is false. canActivate
 * allows punches only during that phase with an empty main hand. Each hit feeds onHitEffect, which
 * stacks bleeding on the target. The punch cooldown is 20 plus the continue time, so a longer
 * phase means a longer wait.
 */
package net.talsario.cartaddon.abilities.supaextra;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * Punch ability that stays active through its continuous phase. While active it holds the spar
 * claw morph (SparClawMorphInfo) and makes each punch apply stacking bleeding.
 */
public class NewSparClawAbility extends PunchAbility2
{

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "spar_claw",
            ImmutablePair.of("Turns the undersides of the user's fingers into blades to slash opponents with", null));

    private static final float HOLD_TIME = 1000.0F;
    private static final float MIN_COOLDOWN = 20.0F;
    /**
     * MAX_COOLDOWN is 20 + 1000 = 1020. This is the cooldown after a phase held for the full
     * HOLD_TIME, and it is the upper bound shown in the tooltip.
     */
    private static final float MAX_COOLDOWN = MIN_COOLDOWN + HOLD_TIME;

    public static final AbilityCore<NewSparClawAbility> INSTANCE = new AbilityCore.Builder<NewSparClawAbility>("Spar Claw", AbilityCategory.DEVIL_FRUITS, NewSparClawAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN), ContinuousComponent.getTooltip(HOLD_TIME))
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceType(SourceType.SLASH)
            .build();

    /**
     * The morph component must be added through addComponents before the start event can use it.
     */
    private final MorphComponent morphComponent = new MorphComponent(this);

    public NewSparClawAbility(AbilityCore<NewSparClawAbility> core)
    {
        super(core);
        this.isNew = true;
        this.addComponents(this.morphComponent);
        // The morph follows the phase exactly, because it is started and stopped only from these
        // two events.
        this.continuousComponent.addStartEvent(100, this::continuousStartEvent)
                .addEndEvent(100, this::continuousStopEvent);
    }

    private void continuousStartEvent(LivingEntity entity, IAbility ability)
    {
        if (!entity.field_70170_p.field_72995_K)
            this.morphComponent.startMorph(entity, CartMorphs.SPAR_CLAW.get());
    }

    private void continuousStopEvent(LivingEntity entity, IAbility ability)
    {
        if (!entity.field_70170_p.field_72995_K)
            this.morphComponent.stopMorph(entity);
    }

    /**
     * Each hit on a bleeding target extends the bleeding by 20 ticks (a fresh one gets 40); the
     * amplifier rises by one per full 100 ticks.
     */
    @Override
    public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source)
    {
        if (!entity.field_70170_p.field_72995_K)
        {
            EffectInstance currentBleeding = target.func_70660_b(ModEffects.BLEEDING.get());
            // For example, a target with 70 ticks of bleeding left goes to 90, and a target with
            // none gets 40.
            int newDuration = currentBleeding != null ? currentBleeding.func_76459_b() + 20 : 40;
            // The duration is held between 40 and 24000, so the 24000 cap stops it from growing
            // without bound.
            newDuration = MathHelper.func_76125_a(newDuration, 40, 24000);
            // The amplifier is (duration - 1) / 100 in integer division. So 40 to 100 ticks gives
            // 0, 101 to 200 gives 1, and 190 gives 1. The result is capped at 255.
            int amplifier = MathHelper.func_76125_a((newDuration - 1) / 100, 0, 255);
            // The false/true flags mark the effect as not ambient, with particles shown.
            target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), newDuration, amplifier, false, true));
        }
        // It returns true whether or not the bleeding was applied on this side.
        return true;
    }

    /**
     * Punches are armed only while the continuous phase runs and the main hand is empty.
     */
    @Override
    public Predicate<LivingEntity> canActivate()
    {
        // Both conditions are read when the check runs, so emptying the main hand mid-phase arms
        // the punches again.
        return (entity) -> this.continuousComponent.isContinuous() && entity.func_184614_ca().func_190926_b();
    }

    @Override
    public int getUseLimit()
    {
        // A use limit of 0 is passed to PunchAbility2 as is.
        return 0;
    }

    @Override
    public boolean isParallel()
    {
        return true;
    }

    @Override
    public float getPunchHoldTime()
    {
        // The punch hold time is the same 1000 ticks as the continuous phase shown in the tooltip.
        return HOLD_TIME;
    }

    @Override
    public float getPunchDamage()
    {
        return 15.0F;
    }

    @Override
    public float getPunchCooldown()
    {
        // For example, ending after 300 ticks active gives 320, and the full 1000 gives 1020,
        // which is MAX_COOLDOWN.
        return MIN_COOLDOWN + this.continuousComponent.getContinueTime();
    }
}
