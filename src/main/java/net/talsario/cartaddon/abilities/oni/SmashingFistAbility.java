/*
 * Defines a racial punch ability that primes the user's next bare-handed hit to deal 35 damage and
 * apply MOVEMENT_BLOCKED for 20 ticks. Only an Oni with at least 4500 doriki can unlock it. The
 * PunchAbility2 base supplies the flow. This class only overrides its hooks for activation,
 * damage, cooldown, use limit and parallel use, and supplies onHitEffect for the hit itself. The
 * static INSTANCE core ties the constructor, tooltips, source settings and unlock check together.
 */
package net.talsario.cartaddon.abilities.oni;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class SmashingFistAbility extends PunchAbility2 {

    /**
     * Registers the tooltip text under the "cartaddon" namespace and the "smashing_fist" key; the
     * null pair value means the sentence takes no format arguments.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "smashing_fist",
        ImmutablePair.of("The user puts their back into their next hit, dealing extra damage and stunning their target.", null));

    /**
     * 13 seconds at 20 ticks per second gives 260 ticks. The same constant feeds the cooldown
     * tooltip, so the shown and applied cooldowns stay in step.
     */
    private static final float COOLDOWN = 13 * 20;

    public SmashingFistAbility(final AbilityCore<SmashingFistAbility> core) {
        super(core);
    }

    public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source) {
        entity.field_70170_p.func_184133_a(null, target.func_233580_cy_(), ModSounds.SHIGAN_SFX.get(), SoundCategory.PLAYERS, 2F, 0.35F);
        // EffectInstance takes the duration and then the amplifier, so the stun lasts 20 ticks
        // (one second) at level 0.
        target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 20, 0));
        return true;
    }

    @Override 
    public Predicate<LivingEntity> canActivate() {
        // The predicate is evaluated against the user on each check. It passes only while the
        // continuous component is running and func_184614_ca().func_190926_b() is true for that
        // user.
        return (user) -> this.continuousComponent.isContinuous() && user.func_184614_ca().func_190926_b();
    }
    
    
    @Override
    public int getUseLimit() {
        return 1;
    }
    
    @Override
    public boolean isParallel() {
        return true;
    }
    
    @Override
    public float getPunchDamage() {
        return 35;
    }
    
    @Override
    public float getPunchCooldown() {
        return COOLDOWN;
    }

    /**
     * Both conditions must hold: the race must equal CartValues.ONI and doriki must reach 4500.
     * For example, an Oni at 4499 stays locked, and any other race stays locked at any doriki.
     */
    private static boolean canUnlock(LivingEntity entity) {
        IEntityStats props = EntityStatsCapability.get(entity);
        boolean race = props.getRace().equals(CartValues.ONI);
        return race && props.getDoriki() >= 4500;
    }

    public static final AbilityCore<SmashingFistAbility> INSTANCE = new AbilityCore.Builder<SmashingFistAbility>("Smashing Fist", AbilityCategory.RACIAL, SmashingFistAbility::new)
        .addDescriptionLine(DESCRIPTION)
        .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {
            AbilityDescriptionLine.NEW_LINE,
            DealDamageComponent.getTooltip(35F), 
            CooldownComponent.getTooltip(COOLDOWN),
            ContinuousComponent.getTooltip()
        })
        .setSourceHakiNature(SourceHakiNature.HARDENING)
        .setSourceType(SourceType.FIST)
        .setUnlockCheck(SmashingFistAbility::canUnlock)
        .build();
}
