/*
 * Implements a grab ability in three phases. First it catches a target, either by picking the
 * nearest entity when used or by grabbing whatever the user hits while continuity runs. Next it
 * pulls the target for up to PULL_TIME ticks. Once the pull ends with a grab that can continue, a
 * CHARGE_TIME charge holds the target at the user and finishes with direct damage and an
 * explosion. The grab, continuity and charge components pass control to each other through the
 * registered events, and each exit path starts one of two cooldowns.
 */
package net.talsario.cartaddon.abilities.modifiedhuman.sparklingred;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GrabEntityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.math.EasingFunctionHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SparklingGrabAbility extends Ability {
    /**
     * Declared before INSTANCE because static fields initialise in text order and the builder
     * reads this array.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "sparkling_grab",
            ImmutablePair.of("The user grabs an opponent and unleashes a small explosion.", null));
    /**
     * Threshold in ticks given to continuity once pulling begins, so the pull phase lasts at most
     * this long.
     */
    private static final int PULL_TIME = 200;
    private static final int CHARGE_TIME = 20;
    /**
     * Cooldown after a grab that ends without a charge; a finished charge uses COOLDOWN - 40,
     * which is 140, matching the tooltip.
     */
    private static final float COOLDOWN = 180F;
    private static final float DAMAGE = 20F;

    public static final AbilityCore<SparklingGrabAbility> INSTANCE = new AbilityCore.Builder<SparklingGrabAbility>("Sparkling Grab", AbilityCategory.RACIAL, SparklingGrabAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    DealDamageComponent.getTooltip(DAMAGE),
                    ChargeComponent.getTooltip(DAMAGE),
                    CooldownComponent.getTooltip(COOLDOWN - 40)
            ).setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceType(SourceType.FIST)
            .setSourceElement(SourceElement.EXPLOSION)
            .setUnlockCheck(SparklingGrabAbility::canUnlock)
            .build();
    
    private final ContinuousComponent continuousComponent;
    private final DealDamageComponent dealDamageComponent;
    private final ChargeComponent chargeComponent;
    private final AnimationComponent animationComponent;
    private final GrabEntityComponent grabComponent;
    private final HitTriggerComponent hitTriggerComponent;
    private final PoolComponent poolComponent;
    private final RequireMorphComponent requireMorphComponent;

    public SparklingGrabAbility(AbilityCore<SparklingGrabAbility> core) {
        super(core);

        this.isNew = true;

        // Passing true to ContinuousComponent follows the library's constructor; onContinuityEnd
        // is the single place the pull phase cleans up.
        this.continuousComponent = new ContinuousComponent(this, true).addEndEvent(this::onContinuityEnd);
        this.dealDamageComponent = new DealDamageComponent(this);
        this.chargeComponent = new ChargeComponent(this)
                .addStartEvent(this::onChargeStart).addTickEvent(this::onChargeTick).addEndEvent(this::onChargeEnd);
        this.animationComponent = new AnimationComponent(this);
        // The grab reach of 2F and the three flags follow GrabEntityComponent's constructor; pull
        // start and end hook the continuity threshold and the charge.
        this.grabComponent = new GrabEntityComponent(this, true, false, true, 2F)
                .addPullStartEvent(this::onPullStart).addPullEndEvent(this::onPullEnd);
        this.hitTriggerComponent = new HitTriggerComponent(this).addOnHitEvent(this::onHitEvent);
        this.poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);
        this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.SPARKLING_RED.get());

        this.addComponents(
                requireMorphComponent, continuousComponent, dealDamageComponent, chargeComponent,
                animationComponent, grabComponent, hitTriggerComponent, poolComponent);
        
        this.addCanUseCheck(AbilityHelper::canUseBrawlerAbilities);
        this.addUseEvent(this::onUseEvent);
    }

    /**
     * A second use while continuous ends the attempt. A first use only starts pulling when the
     * grab is IDLE and a nearest target within 5.5 by 2.5 was found. Any other case costs a short
     * 10-tick cooldown.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Uses during the charge are ignored so the finishing blow cannot be interrupted by the
        // key.
        if (chargeComponent.isCharging())
            return;

        if (continuousComponent.isContinuous()) {
            grabComponent.release(entity);
            continuousComponent.stopContinuity(entity);
        }
        else if (this.grabComponent.getState() == GrabEntityComponent.GrabState.IDLE
                && this.grabComponent.grabNearest(entity, 5.5F, 2.5F, false)) {
            this.grabComponent.triggerPulling(entity);
        }
        else {
            this.cooldownComponent.startCooldown(entity, 10);
        }
    }

    /**
     * Lets a normal hit during continuity become the grab when nothing is held yet. Returns false
     * in that case and true otherwise. The one-tick ANTI_KNOCKBACK effect is applied even if
     * grabManually fails.
     */
    private boolean onHitEvent(LivingEntity entity, LivingEntity target, ModDamageSource source, IAbility ability) {
        if (continuousComponent.isContinuous() && !grabComponent.hasGrabbedEntity()) {
            if (grabComponent.grabManually(entity, target)) {
                grabComponent.startPulling(entity);
            }
            target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 1));
            return false;
        }
        return true;
    }

    public void onPullStart(LivingEntity entity, IAbility ability) {
        this.continuousComponent.setThresholdTime(entity, PULL_TIME);
    }

    /**
     * Continuity is stopped first, so onContinuityEnd runs while the grab is still held; the
     * charge only starts if the grab survives that.
     */
    public void onPullEnd(LivingEntity entity, IAbility ability) {
        continuousComponent.stopContinuity(entity);
        if (grabComponent.canContinueGrab(entity)) {
            chargeComponent.startCharging(entity, CHARGE_TIME);
        }
    }

    /**
     * Releases any grab that never reached GRABBED. The long cooldown applies only when no charge
     * will follow, since onChargeEnd sets its own cooldown.
     */
    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K)
        	return;
        if (grabComponent.getState() != GrabEntityComponent.GrabState.GRABBED) {
        	grabComponent.release(entity);
        }
        if (!grabComponent.canContinueGrab(entity)) {
        	this.cooldownComponent.startCooldown(entity, COOLDOWN);
        }
    }

    private void onChargeStart(LivingEntity entity, IAbility ability) {
        animationComponent.start(entity, ModAnimations.POINT_ARMS);
    }

    /**
     * Runs each charge tick. The charge aborts as soon as the base use check fails or the grab is
     * lost, and onChargeEnd still runs through the stop.
     */
    public void onChargeTick(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K)
            return;

        if (super.canUse(entity).isFail() || !grabComponent.canContinueGrab(entity)) {
            chargeComponent.stopCharging(entity);
            return;
        }
        
        LivingEntity target = grabComponent.getGrabbedEntity();

        // Lock the entities together
        entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 1));
        target.func_195064_c(new EffectInstance(ModEffects.GRABBED.get(), 2, 3));
        
        // Drag towards the caster
        target.func_70634_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
        // Set the target's motion every tick so it follows the charge
        float distance = 1F;
        Vector3d lookVec = entity.func_70040_Z().func_72432_b();
        // The offset comes from the look vector scaled by distance and then combined with the
        // charge percentage, so it grows from zero as charging progresses; its vertical part is
        // eased with easeInOutSine before it is applied.
        Vector3d pos = new Vector3d(lookVec.field_72450_a * distance, entity.func_213302_cg(), lookVec.field_72449_c * distance)
                .func_186678_a(chargeComponent.getChargePercentage());
        
        AbilityHelper.setDeltaMovement(target, entity.func_213303_ch().func_178786_a(
                pos.field_72450_a, -EasingFunctionHelper.easeInOutSine((float) pos.field_72448_b), pos.field_72449_c
        ).func_178788_d(target.func_213303_ch()), true);
    }

    /**
     * Reached both on a full charge and on an aborted one. Damage and the explosion need a grabbed
     * entity, but the animation stop and the 140-tick cooldown always happen.
     */
    public void onChargeEnd(LivingEntity entity, IAbility ability) {
        if (this.grabComponent.hasGrabbedEntity()) {
            LivingEntity target = grabComponent.getGrabbedEntity();
            
            // hurtTarget deals DAMAGE, 20, through the component; only a successful hit adds 40
            // ticks of DIZZY and the particle effect.
            boolean hasHit = this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);
            
            if (hasHit) {
                target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 40, 0));
                
                WyHelper.spawnParticleEffect(CartParticleEffects.SPARKLING_PUNCH.get(), entity, target.func_226277_ct_(), target.func_226278_cu_() + entity.func_70047_e(), target.func_226281_cx_());
            }
            
            DamageSource source = this.dealDamageComponent.getDamageSource(entity);
            // The explosion fires whether or not hurtTarget succeeded. It has radius 1 at the
            // target, a fixed 15 damage, no block damage, and spares the user, using the same
            // damage source as the direct hit.
            ExplosionAbility explosion = AbilityHelper.newExplosion(entity, entity.field_70170_p, target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), 1F);
            explosion.setStaticDamage(15F);
            explosion.setExplosionSound(true);
            explosion.setDamageOwner(false);
            explosion.setDestroyBlocks(false);
            explosion.setDamageEntities(true);
            explosion.setDamageSource(source);
            explosion.doExplosion();
            
            this.grabComponent.release(entity);
        }
        this.animationComponent.stop(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN - 40);
    }
    
    /**
     * Unlocked only for MODIFIED_HUMAN users whose sub-race string is exactly "sparkling_red".
     */
    private static boolean canUnlock(LivingEntity user) {
        IEntityStats props = EntityStatsCapability.get(user);
        boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);
        return race && props.getSubRace().equals("sparkling_red");
    }
}
