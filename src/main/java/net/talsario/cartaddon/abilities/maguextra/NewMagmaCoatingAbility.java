/*
 * Punch ability built on PunchAbility2: the overrides give the base class its damage, cooldown,
 * hold time and use limit, and onHitEffect adds burning on each hit. canActivate lets the punch
 * fire only when two conditions hold: one on the user's func_184614_ca() stack, and the inherited
 * continuousComponent being active.
 */
package net.talsario.cartaddon.abilities.maguextra;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

/**
 * A magma-coated fist: while the coating lasts (THRESHOLD ticks), every punch burns the target for
 * FIRE_SECONDS.
 */
public class NewMagmaCoatingAbility extends PunchAbility2
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "new_magma_coating",
            ImmutablePair.of("The user coats their arm with magma, burning anything they punch.", null));

    /**
     * Both the punch hold time and the continuity tooltip.
     */
    private static final float THRESHOLD = 600.0F;
    /**
     * Returned by getPunchCooldown and also shown in the tooltip, so the two always agree.
     */
    private static final float COOLDOWN = 200.0F;
    private static final float DAMAGE = 20.0F;
    private static final int FIRE_SECONDS = 6;

    public static final AbilityCore<NewMagmaCoatingAbility> INSTANCE = new AbilityCore.Builder<NewMagmaCoatingAbility>("Magma Coating", AbilityCategory.DEVIL_FRUITS, NewMagmaCoatingAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE), ContinuousComponent.getTooltip(THRESHOLD), CooldownComponent.getTooltip(COOLDOWN))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceType(SourceType.FIST)
            .setSourceElement(SourceElement.FIRE)
            .build();

    public NewMagmaCoatingAbility(AbilityCore<NewMagmaCoatingAbility> core)
    {
        super(core);
        this.isNew = true;
    }

    @Override
    public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source)
    {
        // Burning is credited to the user and lasts 6 seconds; the hit's damage itself comes from
        // getPunchDamage.
        AbilityHelper.setSecondsOnFireBy(target, FIRE_SECONDS, entity);
        return true;
    }

    @Override
    public Predicate<LivingEntity> canActivate()
    {
        // Both conditions are required, so if func_190926_b() is false for that stack the punch
        // does not activate even during continuity.
        return entity -> entity.func_184614_ca().func_190926_b() && this.continuousComponent.isContinuous();
    }

    @Override
    public float getPunchDamage()
    {
        return DAMAGE;
    }

    @Override
    public float getPunchCooldown()
    {
        return COOLDOWN;
    }

    @Override
    public float getPunchHoldTime()
    {
        // The same 600 as the continuity tooltip, so the hold shown matches the hold used.
        return THRESHOLD;
    }

    /**
     * No use limit: the coating lasts until THRESHOLD runs out.
     */
    @Override
    public int getUseLimit()
    {
        return -1;
    }
}
