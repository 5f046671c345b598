/*
 * Drives the user forward along their look direction for HOLD_TIME ticks. The push is set again on
 * every tick, and the code damages entities within HIT_RANGE of the user. The continuous component
 * calls the start, tick and end events. Start clears the hit tracker and plays the launch sound
 * and particles. Tick resets movement and hurts new targets. End starts a fixed cooldown. Because
 * the hit tracker is cleared only at start, each target is hit at most once per rush.
 */
package net.talsario.cartaddon.abilities.meraextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.mera.MeraHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Propels the user forward in flames for HOLD_TIME ticks. Enemies the user rushes through are hit
 * once each and set on fire. MeraFlyAbility reads the continuous component to speed up flight
 * during the first ticks of the rush.
 */
public class ReworkedFlameRushAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_flame_rush",
            ImmutablePair.of("The user propels themselves forward with fire, burning anyone in their way.", null));

    /**
     * The rush lasts 20 ticks at SPEED 2.5 per tick, which is about 50 blocks of travel if nothing
     * stops the user.
     */
    private static final float HOLD_TIME = 20.0F;
    private static final float COOLDOWN = 100.0F;
    private static final float DAMAGE = 15.0F;
    private static final float HIT_RANGE = 2.0F;
    private static final int FIRE_SECONDS = 5;
    private static final double SPEED = 2.5D;

    public static final AbilityCore<ReworkedFlameRushAbility> INSTANCE = new AbilityCore.Builder<ReworkedFlameRushAbility>("Flame Rush", AbilityCategory.DEVIL_FRUITS, ReworkedFlameRushAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(HOLD_TIME), DealDamageComponent.getTooltip(DAMAGE), CooldownComponent.getTooltip(COOLDOWN))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.FIRE)
            .build();

    /**
     * Unlike KageroAbility, this component is built with the one-argument constructor, and
     * useEvent never stops it early, so every rush runs its full HOLD_TIME.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::tickContinuityEvent)
            .addEndEvent(this::endContinuityEvent);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    /**
     * The hit tracker remembers which targets this rush has already hit. Without it, a target that
     * stays within HIT_RANGE would be hurt on every tick.
     */
    private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);

    public ReworkedFlameRushAbility(AbilityCore<ReworkedFlameRushAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.continuousComponent, this.rangeComponent, this.dealDamageComponent, this.hitTrackerComponent);
        this.addCanUseCheck(MeraHelper::canUseMeraAbilities);
        // Both checks must pass before the ability can be used: the Mera check and
        // AbilityHelper.canUseMomentumAbilities.
        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        this.addUseEvent(this::useEvent);
    }

    /**
     * A use during a rush does nothing, so the rush can be neither extended nor cut short.
     */
    private void useEvent(LivingEntity entity, IAbility ability) {
        if (!this.continuousComponent.isContinuous())
            this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        // The hit list has to be cleared before the first tick, or targets hit in an earlier rush
        // could not be hit again.
        this.hitTrackerComponent.clearHits();
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.MERA_SFX.get(), SoundCategory.PLAYERS, 2.0F, 1.0F);
        WyHelper.spawnParticleEffect((ParticleEffect) ModParticleEffects.HEAT_DASH.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
        // The push is renewed every tick so the rush keeps its speed for the whole hold.
        Vector3d look = entity.func_70040_Z().func_186678_a(SPEED);
        // Movement is set before the field_72995_K guard, so both sides apply the same velocity
        // each tick.
        AbilityHelper.setDeltaMovement(entity, look);
        // field_70143_R is set to zero on every tick of the rush, on both sides, before the guard.
        entity.field_70143_R = 0;

        // Targeting and damage run only when field_72995_K is false.
        if (entity.field_70170_p.field_72995_K)
            return;

        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, HIT_RANGE);
        for (LivingEntity target : targets) {
            // canHit is checked first and the && stops evaluation when it fails, so hurtTarget is
            // never called for a target the tracker refuses. Fire for FIRE_SECONDS is set only
            // when the hurt goes through.
            if (this.hitTrackerComponent.canHit(target) && this.dealDamageComponent.hurtTarget(entity, target, DAMAGE))
                AbilityHelper.setSecondsOnFireBy(target, FIRE_SECONDS, entity);
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        // The cooldown is a fixed 100 ticks.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
