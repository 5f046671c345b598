/*
 * Implements a charged leap attack. A first use starts charging in a rolling morph with boosted
 * speed and jump. A later use past the charge threshold ends charging and starts a continuous
 * phase that launches the user forward and up. Each tick of that phase watches for ground or water
 * contact; on contact it blasts the area, damages and debuffs nearby visible targets, then stops,
 * which restores the normal form and starts a cooldown of 600. The hasLanded, hasFallDamage and
 * startsInLiquid flags are shared by the start, tick and damage handlers, so the start handler
 * resets them before each leap.
 */
package net.talsario.cartaddon.abilities.mochi2;

import java.util.List;

import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class CarvedMochiAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "carved_mochi", new Pair[] { ImmutablePair.of("The user winds up an attack in their donut form, and upon release, jumps into the air and lands with a devastating blow", null) });
    public static final AbilityCore<CarvedMochiAbility> INSTANCE;
    protected final ContinuousComponent continuousComponent;
    protected final DamageTakenComponent damageTakenComponent;
    protected final HitTrackerComponent hitTrackerComponent;
    private final DealDamageComponent dealDamageComponent;
    private final RangeComponent rangeComponent;
    private final ChargeComponent chargeComponent;
    private final MorphComponent morphComponent;
    protected final ChangeStatsComponent statsComponent;
    private final PoolComponent poolComponent;
    /**
     * Set by the tick handler once a landing rule is met and cleared at leap start; it starts
     * true, so no landing is pending before the first leap.
     */
    private boolean hasLanded;
    /**
     * False from leap start until the first fall damage is absorbed or the tick handler sees the
     * user grounded late enough; while false, onDamageTaken cancels fall damage.
     */
    private boolean hasFallDamage;
    /**
     * Whether the user was in water at leap start; this picks which of the two water rules in the
     * tick handler can end the leap.
     */
    private boolean startsInLiquid;
    private static final AbilityAttributeModifier SPEED_MODIFIER;
    private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER;
    private static final float RANGE = 4.5F;
    private static final float DAMAGE = 65.0F;
    private final int COOLDOWN = 600;
    
    public CarvedMochiAbility(final AbilityCore<CarvedMochiAbility> core) {
        super(core);
        // The leap phase: the start handler launches the user, the tick handler checks for
        // landing, and the end handler restores the form and starts the cooldown.
        this.continuousComponent = new ContinuousComponent(this, true).addStartEvent(200, this::startContinuityEvent).addTickEvent(200, this::tickContinuityEvent).addEndEvent(200, this::endContinuityEvent);
        this.dealDamageComponent = new DealDamageComponent(this);
        this.rangeComponent = new RangeComponent(this);
        // The wind-up phase, started with a limit of 100 in onUseEvent; its end handler hands
        // control over to the leap phase.
        this.chargeComponent = new ChargeComponent(this).addStartEvent(100, this::startChargingEvent).addTickEvent(this::tickChargingEvent).addEndEvent(100, this::endChargingEvent);
        this.morphComponent = new MorphComponent(this);
        this.statsComponent = new ChangeStatsComponent(this);
        this.poolComponent = new PoolComponent(this, CartAbilityPools.MOCHI_ABILITY, new AbilityPool2[0]);
        this.damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);
        this.hitTrackerComponent = new HitTrackerComponent(this);
        this.hasLanded = true;
        this.hasFallDamage = true;
        this.startsInLiquid = false;
        this.isNew = true;
        this.addComponents(this.poolComponent, this.statsComponent, this.chargeComponent, this.continuousComponent, this.damageTakenComponent, this.hitTrackerComponent, this.dealDamageComponent, this.rangeComponent, this.morphComponent);
        // Both modifiers are applied only while charging and removed when charging ends, so the
        // leap itself runs without them and relies on the fixed launch velocity.
        this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, CarvedMochiAbility.SPEED_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, CarvedMochiAbility.JUMP_BOOST_MODIFIER);
        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        this.addUseEvent(this::onUseEvent);
        this.addUseEvent(AbilityLimits::usingBrawler);
    }
    
    private void onUseEvent(final LivingEntity entity, final IAbility ability) {
        // A press starts a charge only when neither phase is running, so presses during the leap
        // do not start a new wind-up.
        if (!this.continuousComponent.isContinuous() && !this.chargeComponent.isCharging()) {
            this.chargeComponent.startCharging(entity, 100.0f);
        }
        // A later press ends the charge once its charge time is above 20 and starts the leap; at
        // 20 or less the charge keeps running.
        if (this.chargeComponent.isCharging() && this.chargeComponent.getChargeTime() > 20.0f) {
            this.chargeComponent.stopCharging(entity);
            this.continuousComponent.startContinuity(entity);
        }
    }
    
    private void startChargingEvent(final LivingEntity entity, final IAbility ability) {
        this.morphComponent.startMorph(entity, CartMorphs.CARVED_ROLLING_MOCHI.get());
        this.statsComponent.applyModifiers(entity);
    }
    
    private void tickChargingEvent(final LivingEntity entity, final IAbility ability) {
        // Spawns the particle effect at the user's position on every charging tick.
        WyHelper.spawnParticleEffect((ParticleEffect)CartParticleEffects.MOCHI_LOGIA.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
    }
    
    private void endChargingEvent(final LivingEntity entity, final IAbility ability) {
        this.morphComponent.stopMorph(entity);
        this.statsComponent.removeModifiers(entity);
        // Passes getContinueTime, which returns -1 here, as the leap's duration.
        this.continuousComponent.triggerContinuity(entity, this.getContinueTime(entity));
    }
    
    private void startContinuityEvent(final LivingEntity entity, final IAbility ability) {
        // Per-leap reset: no landing yet, and fall damage is suppressed until one fall is absorbed
        // or the ground rule in the tick handler turns it back on.
        this.hasLanded = false;
        this.hasFallDamage = false;
        this.startsInLiquid = entity.func_70090_H();
        this.morphComponent.startMorph(entity, CartMorphs.CARVED_MOCHI.get());
        // Factors of 1.05 give the horizontal push; the vertical part of the returned vector is
        // discarded and replaced by a fixed 1.1.
        final Vector3d speed = WyHelper.propulsion(entity, 1.05, 1.05);
        AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, 1.1, speed.field_72449_c);
    }
    
    private void tickContinuityEvent(final LivingEntity entity, final IAbility ability) {
        // Server only: fall damage is turned back on once the user is grounded and game time is
        // more than 10 past the last use, e.g. a last use at 1000 turns it on from 1011, so the
        // grounded take-off moment does not count.
        if (!entity.field_70170_p.field_72995_K && !this.hasFallDamage && entity.func_233570_aj_() && entity.field_70170_p.func_82737_E() > this.getLastUseGametime() + 10L) {
            this.hasFallDamage = true;
        }
        // A leap begun out of water ends as soon as the user is in water.
        if (!this.startsInLiquid && entity.func_70090_H() && !this.hasLanded) {
            this.hasLanded = true;
        }
        // A leap begun in water ends only when the user is in water and no longer rising (vertical
        // speed at or below 0), so moving upward through the water is not taken as a landing.
        if (this.startsInLiquid && entity.func_70090_H() && entity.func_213322_ci().field_72448_b <= 0.0) {
            this.hasLanded = true;
        }
        // Ground contact counts only once the phase's continue time is above 10, so touching the
        // ground right after take-off does not end the leap.
        if (entity.func_233570_aj_() && this.continuousComponent.getContinueTime() > 10.0f && !this.hasLanded) {
            this.hasLanded = true;
        }
        // The landing runs onLanding, then stopping the phase runs the end handler registered in
        // the constructor.
        if (this.hasLanded) {
            this.onLanding(entity);
            this.continuousComponent.stopContinuity(entity);
        }
    }
    
    private void endContinuityEvent(final LivingEntity entity, final IAbility ability) {
        this.morphComponent.stopMorph(entity);
        // Clearing the tracked hits lets the next leap damage the same targets again.
        this.hitTrackerComponent.clearHits();
        this.cooldownComponent.startCooldown(entity, 600.0f);
    }
    
    public void onLanding(final LivingEntity entity) {
        // The explosion is centred 1 block above the feet with power 2.5 and breaks blocks; its
        // static damage is set to 0, and the fixed 65 damage is dealt separately below.
        final ExplosionAbility explosion = AbilityHelper.newExplosion(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_() + 1.0, entity.func_226281_cx_(), 2.5f);
        explosion.setExplosionSound(true);
        explosion.setStaticDamage(0.0f);
        explosion.setDestroyBlocks(true);
        explosion.doExplosion();
        // Targets within 4.5 blocks; the user is removed from the list so it cannot hit itself.
        final List<LivingEntity> targets = (List<LivingEntity>)this.rangeComponent.getTargetsInArea(entity, RANGE);
        targets.remove(entity);
        // One blunt ability damage source is built and reused for every target.
        final AbilityDamageSource source = (AbilityDamageSource)ModDamageSource.causeAbilityDamage(entity, this.getCore()).setBlunt();
        for (final LivingEntity target : targets) {
            // A target gets 100 ticks (5 seconds) of level-0 slowness and dizziness only if the
            // tracker allows the hit, the user can see it and the damage actually lands; otherwise
            // it gets no effects.
            if (this.hitTrackerComponent.canHit(target) && entity.func_70685_l(target) && this.dealDamageComponent.hurtTarget(entity, target, DAMAGE, source)) {
                target.func_195064_c(new EffectInstance(Effects.field_76421_d, 100, 0));
                target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 100, 0));
            }
        }
        // Server only: the swing animation is broadcast whenever any other entity was in range,
        // even if none of them was hit.
        if (!entity.field_70170_p.field_72995_K && targets.size() > 0) {
            ((ServerWorld)entity.field_70170_p).func_72863_F().func_217216_a(entity, (IPacket)new SAnimateHandPacket(entity, 0));
        }
    }
    
    /**
     * The value is handed to triggerContinuity when charging ends, so overriding it changes the
     * leap duration passed there.
     */
    public float getContinueTime(final LivingEntity entity) {
        return -1.0f;
    }
    
    /**
     * Registered with DamageState.ATTACK; any damage other than falling passes through unchanged,
     * and once one fall is absorbed the flag stays true, so later falls hurt normally.
     */
    private float onDamageTaken(final LivingEntity entity, final IAbility ability, final DamageSource damageSource, final float damage) {
        // The first fall after the leap deals no damage
        if (!this.hasFallDamage && damageSource == DamageSource.field_76379_h) {
            this.hasFallDamage = true;
            return 0.0f;
        }
        return damage;
    }
    
    @Override
    public CompoundNBT save(CompoundNBT nbt) {
        // Of the three flags only hasFallDamage is written, so fall protection survives a save
        // during a leap; hasLanded and startsInLiquid are not stored.
        nbt = super.save(nbt);
        nbt.func_74757_a("hasFallDamage", this.hasFallDamage);
        return nbt;
    }
    
    @Override
    public void load(final CompoundNBT nbt) {
        super.load(nbt);
        // A missing key reads back as false, which leaves fall damage suppressed.
        this.hasFallDamage = nbt.func_74767_n("hasFallDamage");
    }
    
    static {
        // The tooltip repeats 600, so keep it in step with endContinuityEvent.
        INSTANCE = new AbilityCore.Builder("Carved Mochi", AbilityCategory.DEVIL_FRUITS, CarvedMochiAbility::new).addDescriptionLine(CarvedMochiAbility.DESCRIPTION).addDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] { AbilityDescriptionLine.NEW_LINE }).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] { AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE), CooldownComponent.getTooltip(600.0f) }).setSourceHakiNature(SourceHakiNature.HARDENING).setSourceType(new SourceType[] { SourceType.FIST }).build();
        // Built after INSTANCE because both modifiers refer to it. MULTIPLY_BASE adds base times
        // amount, so a base speed of 0.1 becomes 0.1 + 0.145 = 0.245.
        SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, CarvedMochiAbility.INSTANCE, "Carved Mochi Speed Modifier", 1.45, AttributeModifier.Operation.MULTIPLY_BASE);
        // With the same operation, jump height gains 6 times its base; for example, a base of 1
        // becomes 7.
        JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, CarvedMochiAbility.INSTANCE, "Carved Mochi Jump Modifier", 6.0, AttributeModifier.Operation.MULTIPLY_BASE);
    }
}
