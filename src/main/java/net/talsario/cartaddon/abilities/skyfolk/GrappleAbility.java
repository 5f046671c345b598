/*
 * Implements a grab-and-slam: a use grabs the nearest entity and pulls it in, or a hit during the
 * continuity grabs the target directly. Starting a pull raises the continuity threshold to
 * PULL_TIME. When the pull ends and the grab can continue, a CHARGE_TIME charge pins the target to
 * the user. The charge end hurts the held target, hurts enemies around the user and releases the
 * grab. The continuity, grab and charge components share state through their callbacks, and the
 * cooldown length depends on which path ended the sequence.
 */
package net.talsario.cartaddon.abilities.skyfolk;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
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
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.HakiHelper;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class GrappleAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION;
    /**
     * Passed to setThresholdTime when a pull starts.
     */
    private static final int PULL_TIME = 200;
    /**
     * Length of the hold phase that follows a pull which still allows the grab to continue.
     */
    private static final int CHARGE_TIME = 20;
    /**
     * Used when the continuity ends without a grab that can continue, and also shown in the
     * tooltip.
     */
    private static final int COOLDOWN = 240; 
    /**
     * Damage to the held target at the charge end; COLLISION_DAMAGE is dealt to every other entity
     * caught nearby.
     */
    private static final int DAMAGE = 40;
    private static final int COLLISION_DAMAGE = 10;
    public static final AbilityCore<GrappleAbility> INSTANCE;

    private final ContinuousComponent continuousComponent;
    private final DealDamageComponent dealDamageComponent;
    private final ChargeComponent chargeComponent;
    private final AnimationComponent animationComponent;
    private final GrabEntityComponent grabComponent;
    private final HitTriggerComponent hitTriggerComponent;
    private final PoolComponent poolComponent;

    public GrappleAbility(AbilityCore<GrappleAbility> core) {
        super(core);

        // Only the end event is hooked here; the continuity is started and stopped through the
        // grab flow and onUseEvent.
        this.continuousComponent = (new ContinuousComponent(this, true)).addEndEvent(this::onContinuityEnd);
        this.dealDamageComponent = new DealDamageComponent(this);
        this.chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::onChargeStart)
            .addTickEvent(this::onChargeTick)
            .addEndEvent(this::onChargeEnd);
        this.animationComponent = new AnimationComponent(this);
        // Pull start and end events chain the grab into the continuity threshold and into the
        // charge.
        this.grabComponent = (new GrabEntityComponent(this, true, false, true, 2.0F)).addPullStartEvent(this::onPullStart).addPullEndEvent(this::onPullEnd);
        this.hitTriggerComponent = new HitTriggerComponent(this);
        this.poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);
        this.isNew = true;

        this.addComponents(this.continuousComponent, this.dealDamageComponent, this.chargeComponent, 
                this.animationComponent, this.grabComponent, this.hitTriggerComponent, this.poolComponent);
        // Registered as a can-use check, so the canUse call in onChargeTick re-evaluates it every
        // tick.
        this.addCanUseCheck(AbilityHelper::canUseBrawlerAbilities);
        this.addUseEvent(this::onUseEvent);
        this.hitTriggerComponent.addOnHitEvent(this::onHitEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Uses made during the hold phase do nothing.
        if (!this.chargeComponent.isCharging()) {
            if (this.continuousComponent.isContinuous()) {
                // A use during the continuity cancels it: the grab is released first, then the
                // continuity is stopped, which runs onContinuityEnd.
                this.grabComponent.release(entity);
                this.continuousComponent.stopContinuity(entity);
            } else if (this.grabComponent.getState() == GrabEntityComponent.GrabState.IDLE && this.grabComponent.grabNearest(entity, 4.0F, 1.0F, false)) {
                this.grabComponent.triggerPulling(entity);
            } else {
                // When nothing is grabbed, only a 10 cooldown is applied instead of COOLDOWN.
                this.cooldownComponent.startCooldown(entity, 10);
            }

        }
    }

    private boolean onHitEvent(LivingEntity entity, LivingEntity target, ModDamageSource source, IAbility ability) {
        // Applies only while the continuity runs and nothing is held yet; otherwise the handler
        // returns true and changes nothing.
        if (this.continuousComponent.isContinuous() && !this.grabComponent.hasGrabbedEntity()) {
            if (this.grabComponent.grabManually(entity, target)) {
                // Pulling starts only if the manual grab succeeded, which in turn fires
                // onPullStart.
                this.grabComponent.startPulling(entity);
            }
            // A 1-tick ANTI_KNOCKBACK is applied to the target whether or not the grab succeeded,
            // and false is returned for this hit.
            target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 1));
            return false;
        } else {
            return true;
        }
    }

    public void onPullStart(LivingEntity entity, IAbility ability) {
        // The continuity is lengthened to PULL_TIME so it lasts through the pull.
        this.continuousComponent.setThresholdTime(entity, PULL_TIME);
    }

    public void onPullEnd(LivingEntity player, IAbility ability) {
        // The continuity is stopped before the charge starts, so onContinuityEnd runs first. While
        // the grab can still continue, that handler neither releases it nor applies COOLDOWN.
        this.continuousComponent.stopContinuity(player);
        if (this.grabComponent.canContinueGrab(player)) {
            this.chargeComponent.startCharging(player, CHARGE_TIME);
        }

    }

    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            // A grab that is not in the GRABBED state is dropped when the continuity ends.
            if (this.grabComponent.getState() != GrabEntityComponent.GrabState.GRABBED) {
                this.grabComponent.release(entity);
            }

            if (!this.grabComponent.canContinueGrab(entity)) {
                // COOLDOWN applies only when the grab cannot continue into the charge; the charge
                // path sets its own cooldown in onChargeEnd.
                this.cooldownComponent.startCooldown(entity, COOLDOWN);
            }

        }
    }

    private void onChargeStart(LivingEntity entity, IAbility ability) {
        this.animationComponent.start(entity, ModAnimations.POINT_ARMS);
    }

    public void onChargeTick(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            // Each tick needs both usability and a grab that can continue; if either fails, the
            // charge is stopped early and onChargeEnd still runs.
            if (!this.canUse(entity).isFail() && this.grabComponent.canContinueGrab(entity)) {
                LivingEntity grabbedTarget = this.grabComponent.getGrabbedEntity();
                // The 2-tick effects are applied again every tick, so they lapse about two ticks
                // after the hold ends.
                entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 1));
                grabbedTarget.func_195064_c(new EffectInstance(ModEffects.GRABBED.get(), 2, 3));
                // The held target is moved to the user's coordinates every tick while the charge
                // lasts.
                grabbedTarget.func_70634_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
            } else {
                this.chargeComponent.stopCharging(entity);
            }

        }
    }

    public void onChargeEnd(LivingEntity entity, IAbility ability) {
        if (this.grabComponent.hasGrabbedEntity()) {
            LivingEntity grabbedTarget = this.grabComponent.getGrabbedEntity();

            // DIZZY (40 ticks, amplifier 0) follows only when hurtTarget reports that the hit
            // landed.
            if (this.dealDamageComponent.hurtTarget(entity, grabbedTarget, DAMAGE)) {
                grabbedTarget.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 40, 0));
            }
            
            // The search area is centred on the user and sized by the held target's func_213311_cf
            // and func_213302_cg, so a larger target catches more bystanders. Only entities
            // matching the user's enemy factions are kept.
            List<LivingEntity> targets = WyHelper.getNearbyLiving(entity.func_213303_ch(), entity.field_70170_p, grabbedTarget.func_213311_cf(),
            	grabbedTarget.func_213302_cg(), grabbedTarget.func_213311_cf(), ModEntityPredicates.getEnemyFactions(entity));
            // The held target is removed so it does not also take COLLISION_DAMAGE.
            targets.remove(grabbedTarget);
            // Without hardening, logia targets are not hit by the collision
            if (!HakiHelper.hasHardeningActive(entity)) {
                targets.removeIf((target) -> DevilFruitCapability.get(target).isLogia());
            }
            for (LivingEntity target : targets) {
                if (this.dealDamageComponent.hurtTarget(entity, target, COLLISION_DAMAGE)) {
                    // Each bystander that was hurt gets its motion set to (0, -1, 0).
                    AbilityHelper.setDeltaMovement(target, 0, -1, 0);
                }
            }
            // The grab is released only after all the damage has been dealt, so getGrabbedEntity
            // stays valid during this method.
            this.grabComponent.release(entity);
        }

        this.animationComponent.stop(entity);
        // The 160 cooldown is applied whether or not anything was held, which covers charges
        // stopped early by onChargeTick.
        this.cooldownComponent.startCooldown(entity, 160);
    }
    

    private static boolean canUnlock(LivingEntity entity) {
        IEntityStats props = EntityStatsCapability.get(entity);
        // Unlocks for SKY_FOLK users at 3500 doriki or more.
        return props.getRace().equals(CartValues.SKY_FOLK) && props.getDoriki() >= 3500.0;
    }

    static {
        // DESCRIPTION is declared without a value and assigned here, before INSTANCE, which reads
        // it through addDescriptionLine.
        DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "grapple", new Pair[]{Pair.of("The user grabs a person with both of their arms and holds them in place.", null)});
        // The tooltip takes its values from COOLDOWN and CHARGE_TIME, so changing those constants
        // changes the displayed text as well.
        INSTANCE = (new AbilityCore.Builder("Grapple", AbilityCategory.RACIAL, GrappleAbility::new)).addDescriptionLine(DESCRIPTION)
        .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ChargeComponent.getTooltip(CHARGE_TIME),
        	DealDamageComponent.getTooltip(20.0F)).setSourceHakiNature(SourceHakiNature.HARDENING)
        .setUnlockCheck(GrappleAbility::canUnlock).build();
    }
}
