/*
 * Defines a fishman grab-and-slam ability that is unlocked by race and doriki. Using it grabs the
 * nearest entity, or a hit target while the continuity is running, and pulls it in. Once the pull
 * ends with the grab still held, a 20-tick charge pins the target to the user each tick. The
 * charge end then damages the target, hits nearby enemies and sets off a small explosion. The
 * component callbacks form one chain: use, then pull start, pull end, continuity end, charge ticks
 * and charge end. Cooldown is started at whichever step the chain stops.
 */
package net.talsario.cartaddon.abilities.fishmankarateextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.Pair;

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
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SosharkAbility extends Ability {

    /**
     * Tooltip text registered under the "cartaddon" namespace and key "soshark".
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "soshark",
            Pair.of("The user grips their target, holding them in place.", null)
    );

    /**
     * Passed as the continuity threshold when pulling begins.
     */
    private static final int PULL_TIME = 200;
    private static final int CHARGE_TIME = 20;
    private static final int COOLDOWN = 160;
    private static final int DAMAGE = 20;

    /**
     * Damage dealt to each bystander caught near the grabbed target, apart from the main DAMAGE
     * hit.
     */
    private static final int COLLISION_DAMAGE = 10;

    /**
     * The unlock check allows this racial ability only for fishmen who have at least 1500 doriki.
     */
    public static final AbilityCore<SosharkAbility> INSTANCE = new AbilityCore.Builder<>(
            "Soshark", AbilityCategory.RACIAL, SosharkAbility::new
    )
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN),
                    ChargeComponent.getTooltip(CHARGE_TIME),
                    DealDamageComponent.getTooltip(DAMAGE)
            )
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setUnlockCheck(SosharkAbility::canUnlock)
            .build();

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addEndEvent(this::onContinuityEnd);

    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::onChargeStart)
            .addTickEvent(this::onChargeTick)
            .addEndEvent(this::onChargeEnd);

    private final AnimationComponent animationComponent = new AnimationComponent(this);

    /**
     * The trailing 2 and the three flags are handed to the grab component unchanged; their meaning
     * lives in that component.
     */
    private final GrabEntityComponent grabComponent = new GrabEntityComponent(this, true, false, true, 2)
            .addPullStartEvent(this::onPullStart)
            .addPullEndEvent(this::onPullEnd);

    private final HitTriggerComponent hitTriggerComponent = new HitTriggerComponent(this)
            .addOnHitEvent(this::onHitEvent);

    private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);


    /**
     * The use event is only reached when the brawler-ability check passes.
     */
    public SosharkAbility(AbilityCore<SosharkAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(continuousComponent, dealDamageComponent, chargeComponent, animationComponent, grabComponent, hitTriggerComponent, poolComponent);
        this.addCanUseCheck(AbilityHelper::canUseBrawlerAbilities);
        this.addUseEvent(this::onUseEvent);
    }

    /**
     * Ignored while charging, so the slam phase can't be cut short. A second use during continuity
     * drops the target and ends the continuity. Otherwise it tries to grab the nearest entity
     * within 5.5 by 2.5 and start pulling. If that fails, a short 10-tick cooldown starts instead
     * of the full COOLDOWN.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        if (chargeComponent.isCharging())
            return;

        if (continuousComponent.isContinuous()) {
            grabComponent.release(entity);
            continuousComponent.stopContinuity(entity);
        } else {
            if (grabComponent.getState() == GrabEntityComponent.GrabState.IDLE && grabComponent.grabNearest(entity, 5.5F, 2.5F, false)) {
                grabComponent.triggerPulling(entity);
            } else {
                cooldownComponent.startCooldown(entity, 10);
            }
        }
    }

    /**
     * Lets a melee hit during continuity become the grab when the nearest-entity grab did not
     * catch anything. Returns true if the continuity is not running or a target is already held.
     * Otherwise it returns false after trying the grab.
     */
    private boolean onHitEvent(LivingEntity entity, LivingEntity target, ModDamageSource damageSource, IAbility ability)
    {
        if (!continuousComponent.isContinuous() || grabComponent.hasGrabbedEntity()) {
            return true;
        }

        if (grabComponent.grabManually(entity, target)) {
            grabComponent.startPulling(entity);
        }
        // The one-tick anti-knockback effect is applied even when the manual grab fails.
        target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 1));
        return false;
    }

    public void onPullStart(LivingEntity entity, IAbility ability)
    {
        continuousComponent.setThresholdTime(entity, PULL_TIME);
    }

    /**
     * stopContinuity runs first, which fires onContinuityEnd. Because canContinueGrab is still
     * true there, that handler neither releases the target nor starts the cooldown, which leaves
     * the grab intact for the charge that starts here.
     */
    public void onPullEnd(LivingEntity entity, IAbility ability)
    {
        continuousComponent.stopContinuity(entity);

        if (grabComponent.canContinueGrab(entity))
        {
            chargeComponent.startCharging(entity, CHARGE_TIME);
        }
    }

    /**
     * Runs on only one side of the world flag. A target that has not reached GRABBED is released.
     * The full cooldown starts here only when the grab can't continue, because a continuing grab
     * moves on to the charge and gets its cooldown in onChargeEnd.
     */
    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {

            if (grabComponent.getState() != GrabEntityComponent.GrabState.GRABBED)
                grabComponent.release(entity);

            if (!grabComponent.canContinueGrab(entity))
                cooldownComponent.startCooldown(entity, COOLDOWN);
        }
    }

    private void onChargeStart(LivingEntity entity, IAbility ability) {
        animationComponent.start(entity, ModAnimations.POINT_ARMS);
    }

    /**
     * Each tick, the charge is stopped if the ability can no longer be used or the grab is lost.
     * Otherwise the user and the target get 2-tick movement-blocked and grabbed effects, which are
     * renewed every tick. The target is also moved to the user's position, so it can't drift away
     * during the charge.
     */
    public void onChargeTick(LivingEntity entity, IAbility ability)
    {
        if(!entity.field_70170_p.field_72995_K)
        {
            if (super.canUse(entity).isFail() || !grabComponent.canContinueGrab(entity))
            {
                chargeComponent.stopCharging(entity);
            } else {
                LivingEntity grabbedTarget = grabComponent.getGrabbedEntity();
                entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 1));
                grabbedTarget.func_195064_c(new EffectInstance(ModEffects.GRABBED.get(), 2, 3));
                grabbedTarget.func_70634_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
            }
        }
    }

    /**
     * Runs however the charge ended, including an early stop from onChargeTick. The slam only
     * happens if a target is still held, but the animation stop and the full cooldown always run.
     */
    public void onChargeEnd(LivingEntity entity, IAbility ability)
    {
        if(grabComponent.hasGrabbedEntity()) {
            LivingEntity grabbedTarget = grabComponent.getGrabbedEntity();

            // The source is taken before any hit so that the explosion below reuses it.
            DamageSource source = dealDamageComponent.getDamageSource(entity);

            if (dealDamageComponent.hurtTarget(entity, grabbedTarget, DAMAGE))
            {
                grabbedTarget.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 40, 0));
            }

            // The search box is centred on the user and sized from the grabbed target's width,
            // height and width. A wider target therefore catches more bystanders, and only
            // entities matching the enemy-faction predicate are kept.
            List<LivingEntity> targets = WyHelper.getNearbyLiving(entity.func_213303_ch(), entity.field_70170_p, grabbedTarget.func_213311_cf(), grabbedTarget.func_213302_cg(), grabbedTarget.func_213311_cf(), ModEntityPredicates.getEnemyFactions(entity));
            targets.remove(grabbedTarget);

            // Without hardening, logia targets are not hit by the collision
            if(!HakiHelper.hasHardeningActive(entity))
            	targets.removeIf(l -> DevilFruitCapability.get(l).isLogia());
            
            for(LivingEntity target : targets)
            {
                // Bystanders that are actually hurt get their movement set to straight down at -1.
                if(dealDamageComponent.hurtTarget(entity, target, COLLISION_DAMAGE)) {
                    AbilityHelper.setDeltaMovement(target, 0, -1D, 0);
                }
            }

            // The explosion is centred on the grabbed target with power 1 and a static damage of
            // 6. It spares the owner and leaves blocks and fire alone, while still damaging
            // entities through the source taken earlier.
            ExplosionAbility explosion = AbilityHelper.newExplosion(entity, entity.field_70170_p, grabbedTarget.func_226277_ct_(), grabbedTarget.func_226278_cu_(), grabbedTarget.func_226281_cx_(), 1);
            explosion.setStaticDamage(6);
            explosion.setExplosionSound(true);
            explosion.setDamageOwner(false);
            explosion.setDestroyBlocks(false);
            explosion.setFireAfterExplosion(false);
            explosion.setSmokeParticles(new CommonExplosionParticleEffect(1));
	        explosion.setDamageEntities(true);
	        explosion.setDamageSource(source);

            explosion.doExplosion();

            // The target is released only after the explosion, so the explosion uses the target's
            // position at that moment.
            grabComponent.release(entity);
        }

        animationComponent.stop(entity);
        cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private static boolean canUnlock(LivingEntity entity) {
        IEntityStats props = EntityStatsCapability.get(entity);

        boolean race = props.isFishman();
        return race && props.getDoriki() >= 1500;
    }

}
