/*
 * Pulls an enemy in with the grab component, then drains it while a charge runs. Using it either
 * grabs the nearest entity in range or, during continuity, grabs whatever the user strikes. Pull
 * start caps continuity at PULL_TIME. Pull end stops continuity and, if the grab can still
 * continue, starts a CHARGE_TIME charge. Each server charge tick deals small internal damage.
 * Charge end deals DAMAGE, applies effects on a hit, releases the target and starts the full
 * cooldown, so the continuity, grab and charge callbacks hand control to each other in that order.
 */
package net.talsario.cartaddon.abilities.shibo;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.suna.SunaHelper;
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
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ShiboSqueezeAbility extends Ability
{
    private static final float COOLDOWN_BONUS = 0.8F;

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "shibo_squeeze",
        new Pair[]{ ImmutablePair.of("Quickly juices the enemy in front of the user, leaving them weak for a few seconds.", null) });

    private static final int COOLDOWN = 300;
    private static final int CHARGE_TIME = 50;
    private static final int PULL_TIME = 200;
    private static final float DAMAGE = 20.0F;

    /**
     * The advanced tooltip is built from COOLDOWN, CHARGE_TIME and DAMAGE, the same constants
     * later passed to startCooldown, startCharging and hurtTarget, so editing a constant keeps the
     * tooltip and the behaviour in step.
     */
    public static final AbilityCore<ShiboSqueezeAbility> INSTANCE = new AbilityCore.Builder<ShiboSqueezeAbility>(
            "Shibo Squeeze",
            AbilityCategory.DEVIL_FRUITS,
            ShiboSqueezeAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                AbilityDescriptionLine.NEW_LINE,
                CooldownComponent.getTooltip(COOLDOWN),
                ChargeComponent.getTooltip(CHARGE_TIME),
                DealDamageComponent.getTooltip(DAMAGE)
            )
            .build();

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addEndEvent(this::onContinuityEnd);

    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(100, this::onChargeStart)
            .addTickEvent(this::onChargeTick)
            .addEndEvent(this::onChargeEnd);

    private final AnimationComponent animationComponent = new AnimationComponent(this);
    /**
     * The pull start and pull end callbacks registered here carry control from the continuity
     * phase into the charge phase.
     */
    private final GrabEntityComponent grabComponent = new GrabEntityComponent(this, true, true, true, 2f)
            .addPullStartEvent(this::onPullStart).addPullEndEvent(this::onPullEnd);
    private final HitTriggerComponent hitTriggerComponent = new HitTriggerComponent(this).addOnHitEvent(this::onHitEvent);

    /**
     * Places the ability in ModAbilityPools.GRAB_ABILITY alongside the other grab abilities.
     */
    private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);

    /**
     * Paces the drain particles during the charge; onChargeStart resets it to zero so spacing is
     * counted from the start of each charge.
     */
    private final Interval particleInterval = new Interval(6);

    public ShiboSqueezeAbility(AbilityCore<ShiboSqueezeAbility> core)
    {
        super(core);
        this.isNew = true;
        this.addComponents(
                this.dealDamageComponent,
                this.chargeComponent,
                this.animationComponent,
                this.continuousComponent,
                this.grabComponent,
                this.hitTriggerComponent,
                this.poolComponent
        );
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // Presses are ignored mid-charge, so the drain cannot be cut short or a second grab
        // started while it runs.
        if(this.chargeComponent.isCharging()) return;

        // A press during continuity cancels the pull: the grab is released first, then stopping
        // continuity runs onContinuityEnd, which decides whether the full cooldown applies.
        if (this.continuousComponent.isContinuous())
        {
            this.grabComponent.release(entity);
            this.continuousComponent.stopContinuity(entity);
            return;
        }

        // A grab is only attempted from IDLE, using the reach values 5.5 and 2.5. A miss costs
        // just a 10-tick cooldown instead of the 300-tick one.
        if (this.grabComponent.getState() == GrabEntityComponent.GrabState.IDLE
                && this.grabComponent.grabNearest(entity, 5.5F, 2.5F, false))
        {
            this.grabComponent.triggerPulling(entity);
        }
        else
            this.cooldownComponent.startCooldown(entity, 10);
    }

    /**
     * While continuity runs with nothing held, the struck target is grabbed and the method returns
     * false. In every other case it returns true.
     */
    private boolean onHitEvent(LivingEntity entity, LivingEntity target, ModDamageSource source, IAbility ability)
    {
        if (this.continuousComponent.isContinuous() && !this.grabComponent.hasGrabbedEntity())
        {
            final var grabbed = this.grabComponent.grabManually(entity, target);
            if (grabbed)
            {
                this.grabComponent.startPulling(entity);
            }

            // The one-tick anti-knockback is applied even when grabManually fails.
            target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 1));
            return false;
        }
        return true;
    }

    public void onPullStart(LivingEntity entity, IAbility ability)
    {
        // Caps the pull phase at PULL_TIME, 200 ticks.
        this.continuousComponent.setThresholdTime(entity, PULL_TIME);
    }

    public void onPullEnd(LivingEntity entity, IAbility ability)
    {
        // Stopping continuity first runs onContinuityEnd while the state is still GRABBED, so the
        // target is kept and, if the grab can continue, no cooldown starts. If the grab cannot
        // continue, that handler starts the 300-tick cooldown and the charge below is skipped.
        this.continuousComponent.stopContinuity(entity);

        if (!this.grabComponent.canContinueGrab(entity)) return;
        this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void onContinuityEnd(LivingEntity entity, IAbility ability)
    {
        // Grab release and cooldown are handled on the server side only.
        if(entity.field_70170_p.field_72995_K) return;

        // Ending in any state other than GRABBED, for example a pull cut short by a press, drops
        // the target.
        if(this.grabComponent.getState() != GrabEntityComponent.GrabState.GRABBED)
        {
            this.grabComponent.release(entity);
        }

        if(!this.grabComponent.canContinueGrab(entity))
            this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    public void onChargeStart(LivingEntity entity, IAbility ability)
    {
        // Drains liquids around the grabbed entity, with three sizes picked at random from the
        // ranges given.
        SunaHelper.drainLiquids(this.grabComponent.getGrabbedEntity(),
                (int)WyHelper.randomWithRange(0, 1),
                (int)WyHelper.randomWithRange(1, 3),
                (int)WyHelper.randomWithRange(0, 1));
        this.animationComponent.start(entity, ModAnimations.POINT_RIGHT_ARM);
        this.particleInterval.restartIntervalToZero();
    }

    public void onChargeTick(LivingEntity entity, IAbility ability)
    {
        // Damage, particles and cancellation checks run on the server only.
        if(entity.field_70170_p.field_72995_K) return;

        // If any of these AbilityLimits checks fires, charging stops, but the canUse and grab
        // check below still runs on the same tick.
        if (AbilityLimits.cancelPartyTable(entity) || AbilityLimits.cancelOtatsumaki(entity)
            || AbilityLimits.cancelWhirlingMace(entity) || AbilityLimits.cancelSaiKuru(entity)
            || AbilityLimits.cancelVicousRoar(entity))
        {
            this.chargeComponent.stopCharging(entity);
        }

        final var canUse = this.canUse(entity);
        // Stops as soon as the ability fails its use checks or the grab can no longer hold,
        // returning before any damage is dealt.
        if(canUse.isFail() || !this.grabComponent.canContinueGrab(entity))
        {
            this.chargeComponent.stopCharging(entity);
            return;
        }

        final var target = this.grabComponent.getGrabbedEntity();
        if(this.particleInterval.canTick())
            WyHelper.spawnParticleEffect(CartParticleEffects.MORI_DRAIN.get(), entity, target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());

        final DamageSource damageSource = ModDamageSource.causeAbilityDamage(entity, this).setInternal().func_151518_m();
        // Deals 4.0 damage each server tick of the charge, on top of the DAMAGE hit at charge end.
        this.dealDamageComponent.hurtTarget(entity, target, 2.0F * 2f, damageSource);
    }

    public void onChargeEnd(LivingEntity entity, IAbility ability)
    {
        // The final hit needs a target still held. The animation stop and the 300-tick cooldown
        // below apply either way.
        if(this.grabComponent.hasGrabbedEntity())
        {
            final var target = this.grabComponent.getGrabbedEntity();
            final DamageSource damageSource = ModDamageSource.causeAbilityDamage(entity, this).setInternal().func_151518_m();
            final var hit = this.dealDamageComponent.hurtTarget(entity, target, DAMAGE, damageSource);

            // The effects apply only when hurtTarget reports the hit landed. Dehydration runs 300
            // ticks at amplifier 2 with its icon shown, and the three vanilla effects run 300
            // ticks at amplifier 1 with it hidden.
            if(hit)
            {
                target.func_195064_c(new EffectInstance(ModEffects.DEHYDRATION.get(), 300, 2, false, true));
                target.func_195064_c(new EffectInstance(Effects.field_76437_t, 300, 1, false, false));
                target.func_195064_c(new EffectInstance(Effects.field_76421_d, 300, 1, false, false));
                target.func_195064_c(new EffectInstance(Effects.field_76419_f, 300, 1, false, false));
            }

            this.grabComponent.release(entity);
        }

        this.animationComponent.stop(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
