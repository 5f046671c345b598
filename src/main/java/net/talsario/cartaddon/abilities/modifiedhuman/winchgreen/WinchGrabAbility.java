/*
 * Implements a racial grab ability for the WINCH_GREEN morph. A use either grabs the nearest
 * entity or, while the continuous phase is active with nothing held, the first entity struck. The
 * target is pulled in, a short charge follows, and the ability ends with a damaging squeeze that
 * also weakens and slows the target. Control passes through component callbacks in order:
 * onUseEvent starts the grab, onPullStart bounds the continuous phase, onPullEnd switches to
 * charging, onChargeTick keeps particles and cancellation checks running, and onChargeEnd deals
 * damage, releases the target and starts the cooldown. The callbacks share the component fields,
 * chiefly grabComponent's state and continuousComponent's active flag, so they depend on that
 * order.
 */
package net.talsario.cartaddon.abilities.modifiedhuman.winchgreen;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.HandSide;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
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
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class WinchGrabAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "winch_grab",
            Pair.of("The user grabs and holds their opponent in front of themselves.", null));
    /**
     * Times are in ticks, at 20 per second. The full cooldown is 300 (15 seconds), the charge
     * before the squeeze is 20, and PULL_TIME caps the continuous phase once pulling starts.
     */
    private static final int COOLDOWN = 300, CHARGE_TIME = 20, PULL_TIME = 200;
    private static final float DAMAGE = 20;

    public static final AbilityCore<WinchGrabAbility> INSTANCE = new AbilityCore.Builder<WinchGrabAbility>("Winch Grab", AbilityCategory.RACIAL, WinchGrabAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    DealDamageComponent.getTooltip(DAMAGE),
                    ChargeComponent.getTooltip(CHARGE_TIME * 2),
                    CooldownComponent.getTooltip(COOLDOWN))
            .setUnlockCheck(WinchGrabAbility::canUnlock)
            .build();

    /**
     * Whenever continuity ends, its end event runs onContinuityEnd, which decides whether to
     * release the target and whether to start the long cooldown.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true).addEndEvent(this::onContinuityEnd);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    /**
     * Charging is only started from onPullEnd after a pull. Its start, tick and end events drive
     * the animation, the particles and the final damage.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this).addStartEvent(100, this::onChargeStart).addTickEvent(this::onChargeTick).addEndEvent(this::onChargeEnd);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    /**
     * The pull start and pull end callbacks connect the grab to the continuous phase and the
     * charge phase.
     */
    private final GrabEntityComponent grabComponent = new GrabEntityComponent(this, true, true, true, 2)
            .addPullStartEvent(this::onPullStart)
            .addPullEndEvent(this::onPullEnd);
    private final HitTriggerComponent hitTriggerComponent = new HitTriggerComponent(this).addOnHitEvent(this::onHitEvent);
    private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);
    /**
     * Allows particles once every 6 ticks during the charge, and is reset at each charge start.
     */
    private final Interval particleInterval = new Interval(6);

    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.WINCH_GREEN.get());

    public WinchGrabAbility(AbilityCore<WinchGrabAbility> core)
    {
        super(core);

        this.isNew = true;

        this.addComponents(this.requireMorphComponent,
                this.dealDamageComponent,
                this.chargeComponent,
                this.animationComponent,
                this.continuousComponent,
                this.grabComponent,
                this.hitTriggerComponent,
                this.poolComponent);
        this.addCanUseCheck(AbilityHelper::canUseBrawlerAbilities);

        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // Pressing during the charge is ignored, so reusing the ability cannot cut the squeeze
        // short.
        if (this.chargeComponent.isCharging())
            return;

        // A press while the continuous phase is active works as a cancel: it drops any held entity
        // and stops continuity.
        if (this.continuousComponent.isContinuous())
        {
            this.grabComponent.release(entity);
            this.continuousComponent.stopContinuity(entity);
        }
        else
        {
            // The search only runs when the grab is IDLE, and a successful grabNearest goes
            // straight to pulling. A miss, or a grab that is not idle, gets a 10-tick cooldown
            // instead of the full 300.
            if (this.grabComponent.getState() == GrabEntityComponent.GrabState.IDLE && this.grabComponent.grabNearest(entity, 5.5f, 2.5f, false))
            {
                this.grabComponent.triggerPulling(entity);
            }
            else
            {
                this.cooldownComponent.startCooldown(entity, 10);
            }
        }
    }

    /**
     * Returns false when the hit was handled as a grab and true for any other hit.
     */
    private boolean onHitEvent(LivingEntity entity, LivingEntity target, ModDamageSource modSource, IAbility ability)
    {
        // grabs the entity that was hit while nothing is grabbed yet
        if (this.continuousComponent.isContinuous() && !this.grabComponent.hasGrabbedEntity())
        {
            if (this.grabComponent.grabManually(entity, target))
            {
                this.grabComponent.startPulling(entity);
            }
            // The one-tick anti-knockback effect is applied whether or not grabManually succeeded.
            target.addEffect(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 1));
            return false;
        }
        return true;
    }

    public void onPullStart(LivingEntity entity, IAbility ability)
    {
        // After pulling begins, the continuous phase is limited to PULL_TIME, which is 200 ticks.
        this.continuousComponent.setThresholdTime(entity, PULL_TIME);
    }

    public void onPullEnd(LivingEntity entity, IAbility ability)
    {
        // onContinuityEnd only releases when the state is not GRABBED, and only starts the long
        // cooldown when the grab cannot continue. This lets a pull that ends with a hold lead into
        // the 20-tick charge without a cooldown in between.
        this.continuousComponent.stopContinuity(entity);

        if (this.grabComponent.canContinueGrab(entity))
        {
            this.chargeComponent.startCharging(entity, CHARGE_TIME);
        }
    }

    private void onContinuityEnd(LivingEntity entity, IAbility ability)
    {
        // Release and cooldown are decided on the server only.
        if (entity.level.isClientSide)
            return;

        // A target whose state has not reached GRABBED is let go here. A fully grabbed one is kept
        // for the charge.
        if (this.grabComponent.getState() != GrabEntityComponent.GrabState.GRABBED)
        {
            this.grabComponent.release(entity);
        }

        // If the grab cannot continue, no charge will follow to start the cooldown, so the full
        // 300-tick cooldown is started here.
        if (!this.grabComponent.canContinueGrab(entity))
        {
            this.cooldownComponent.startCooldown(entity, COOLDOWN);
        }
    }

    public void onChargeStart(LivingEntity entity, IAbility ability)
    {
        // The pointing animation uses the arm on the user's main hand side.
        if (entity.getMainArm() == HandSide.RIGHT)
        {
            this.animationComponent.start(entity, ModAnimations.POINT_RIGHT_ARM);
        }
        else
        {
            this.animationComponent.start(entity, ModAnimations.POINT_LEFT_ARM);
        }

        this.particleInterval.restartIntervalToZero();
    }

    public void onChargeTick(LivingEntity entity, IAbility ability)
    {
        if (!entity.level.isClientSide)
        {
            // If any of these AbilityLimits checks returns true, the charge is stopped early.
            if (AbilityLimits.cancelPartyTable(entity) || AbilityLimits.cancelOtatsumaki(entity) ||
                    AbilityLimits.cancelWhirlingMace(entity) || AbilityLimits.cancelSaiKuru(entity) || AbilityLimits.cancelVicousRoar(entity))
            {
                this.chargeComponent.stopCharging(entity);
            }

            // The charge keeps going only while the ability is still usable and the grab holds;
            // otherwise charging stops. While it continues, particles appear at the held target's
            // position every 6 ticks.
            if (!this.canUse(entity).isFail() && this.grabComponent.canContinueGrab(entity))
            {
                LivingEntity target = this.grabComponent.getGrabbedEntity();

                if (this.particleInterval.canTick())
                {
                    WyHelper.spawnParticleEffect(CartParticleEffects.WINCH_GRAB.get(), entity, target.getX(), target.getY(), target.getZ());
                }
            }
            else
            {
                this.chargeComponent.stopCharging(entity);
            }
        }
    }

    public void onChargeEnd(LivingEntity entity, IAbility ability)
    {
        // Damage is only dealt if something is still held. The animation stop and the 300-tick
        // cooldown below happen either way.
        if (this.grabComponent.hasGrabbedEntity())
        {
            LivingEntity target = this.grabComponent.getGrabbedEntity();
            // The source is marked internal and bypasses magic protection.
            DamageSource source = ModDamageSource.causeAbilityDamage(entity, this).setInternal().bypassMagic();

            // The debuffs are applied only if hurtTarget reports that the damage went through.
            // Each lasts 100 ticks (5 seconds): weakness at level I, slowness and mining fatigue
            // at level II (amplifier 1), all with particles hidden.
            if(this.dealDamageComponent.hurtTarget(entity, target, DAMAGE, source))
            {
                target.addEffect(new EffectInstance(Effects.WEAKNESS, 100, 0, false, false));
                target.addEffect(new EffectInstance(Effects.MOVEMENT_SLOWDOWN, 100, 1, false, false));
                target.addEffect(new EffectInstance(Effects.DIG_SLOWDOWN, 100, 1, false, false));
            }

            // The target is released after the squeeze, whether or not the damage succeeded.
            this.grabComponent.release(entity);
        }

        this.animationComponent.stop(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Unlocking needs both the modified-human race and the winch_green sub-race. The morph
     * requirement is kept separately by requireMorphComponent.
     */
    private static boolean canUnlock(LivingEntity user)
    {
        IEntityStats props = EntityStatsCapability.get(user);
        boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);
        return race && props.getSubRace().equals("winch_green");
    }
}
