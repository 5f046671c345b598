/*
 * Grabs an enemy, spins the user around it, then throws it and lets the airborne body strike other
 * enemies. A use either grabs the nearest enemy or opens a 40-tick window in which onHitEvent
 * grabs whatever the user strikes. Both paths start the grab's pull, whose start stretches the
 * continuity threshold to 200 ticks, and whose end stops continuity and starts a 40-tick charge.
 * The charge is the spin itself: each tick the user turns, the target is held in front, and
 * bystanders are hit. When the charge ends, the target takes the main hit and is thrown. A second
 * 40-tick continuity then tracks the thrown target and damages whatever it passes through. Both
 * the charge and the thrown phase share hitTrackerComponent, which is cleared on
 * clearHitsInterval.
 */
package net.talsario.cartaddon.abilities.guru;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.server.SPlayerPositionLookPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.brawler.SpinningBrawlAbility;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.GrabEntityComponent.GrabState;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.HakiHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class TashahoAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "tashaho", ImmutablePair.of("Grabs a nearby enemy spinning them and the user around rapidly, then launches the target far off.", null));

    /**
     * Horizontal and vertical strength passed to throwTarget in onChargeEnd.
     */
    private static final double THROW_POWER_XZ = 4D;
    private static final double THROW_POWER_Y = 2.5D;

    /**
     * Doubled at the hit site, so each bystander hit during the spin takes 10.
     */
    private static final int SPIN_DAMAGE = 5;
    private static final int MAIN_DAMAGE = 15;

    private static final int COOLDOWN = 280;
    private static final int CHARGE_TIME = 60;
    /**
     * Used both as the length of the spin charge and as the length of the continuity that follows
     * the throw. It is also the figure shown in the charge tooltip.
     */
    private static final int THROW_TIME = 40;
    /**
     * Applied as the continuity threshold once pulling starts, so the continuity can run past its
     * initial 40 ticks.
     */
    private static final int PULL_TIME = 200;

    public static final AbilityCore<SpinningBrawlAbility> INSTANCE = new AbilityCore.Builder("Tashaho", AbilityCategory.DEVIL_FRUITS, TashahoAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ChargeComponent.getTooltip(THROW_TIME), DealDamageComponent.getTooltip(MAIN_DAMAGE))
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .build();

    private final DealDamageComponent dealDamageComponent;
    private final ChargeComponent chargeComponent;
    private final ContinuousComponent continuousComponent;
    private final HitTrackerComponent hitTrackerComponent;
    private final AnimationComponent animationComponent;
    private final GrabEntityComponent grabComponent;
    private final HitTriggerComponent hitTriggerComponent;
    private final PoolComponent poolComponent;

    /**
     * Reset on every use that is not a charge cancel. Each time it ticks, the hit tracker is
     * cleared, so a target that stays in range can be hit again.
     */
    private final Interval clearHitsInterval = new Interval(20);

    public TashahoAbility(AbilityCore<SpinningBrawlAbility> core)
    {
        super(core);
        this.isNew = true;

        this.dealDamageComponent = new DealDamageComponent(this);
        this.chargeComponent = new ChargeComponent(this).addStartEvent(100, this::onChargeStart).addTickEvent(this::onChargeTick).addEndEvent(this::onChargeEnd);
        this.continuousComponent = new ContinuousComponent(this, true).addTickEvent(this::onContinuityTick).addEndEvent(this::onContinuityEnd);
        this.hitTrackerComponent = new HitTrackerComponent(this);
        this.animationComponent = new AnimationComponent(this);
        // The pull start and pull end events connect the grab to the continuity and charge phases.
        this.grabComponent = new GrabEntityComponent(this, true, false, true, 2).addPullStartEvent(this::onPullStart).addPullEndEvent(this::onPullEnd);
        this.hitTriggerComponent = new HitTriggerComponent(this).addOnHitEvent(this::onHitEvent);
        this.poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);

        this.addComponents(this.dealDamageComponent, this.chargeComponent, this.continuousComponent, this.hitTrackerComponent, this.animationComponent, this.grabComponent, this.hitTriggerComponent, this.poolComponent);
        this.addCanUseCheck(AbilityHelper::canUseBrawlerAbilities);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // A use made during the spin cuts the charge short.
        if(this.chargeComponent.isCharging())
            this.chargeComponent.stopCharging(entity);
        else
        {
            this.clearHitsInterval.restartIntervalToZero();

            // A continuity that is running with no grab, or with a pull under way, is cancelled by
            // a second use. This also releases anything that was being pulled.
            if(this.continuousComponent.isContinuous() && (this.grabComponent.getState() == GrabState.IDLE || this.grabComponent.getState() == GrabState.PULLING))
            {
                this.grabComponent.release(entity);
                continuousComponent.stopContinuity(entity);
            }
            else if(this.grabComponent.getState() == GrabState.IDLE && this.grabComponent.grabNearest(entity, 5.5F, 2.5F, false))
                this.grabComponent.triggerPulling(entity);
            else
            {
                // If nothing was grabbed, a 40-tick window opens in which onHitEvent can grab the
                // next entity the user strikes.
                continuousComponent.startContinuity(entity, 40F);
            }
        }
    }

    private boolean onHitEvent(LivingEntity entity, LivingEntity target, ModDamageSource source, IAbility ability)
    {
        // This applies only inside the strike window with no grab yet. A grabbed target starts
        // being pulled, and the struck entity gets one tick of the knockback-blocking effect
        // whether or not the grab succeeds. Returning false here, and true otherwise, is how the
        // hit component receives the result.
        if(this.continuousComponent.isContinuous() && !this.grabComponent.hasGrabbedEntity())
        {
            if(this.grabComponent.grabManually(entity, target))
                this.grabComponent.startPulling(entity);
            target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 1));
            return false;
        }

        return true;
    }

    public void onPullStart(LivingEntity entity, IAbility ability)
    {
        this.continuousComponent.setThresholdTime(entity, PULL_TIME);
    }

    /**
     * Continuity is stopped first. That runs onContinuityEnd while the grab still holds its
     * target, and the spin charge starts only if the grab can still continue.
     */
    public void onPullEnd(LivingEntity entity, IAbility ability)
    {
        this.continuousComponent.stopContinuity(entity);

        if(this.grabComponent.canContinueGrab(entity))
            this.chargeComponent.startCharging(entity, THROW_TIME);
    }

    private void onContinuityTick(LivingEntity entity, IAbility ability)
    {
        // An idle grab means the strike window is still open. There is nothing to track yet.
        if(this.grabComponent.getState() != GrabState.IDLE)
        {
            if(!this.grabComponent.canContinueGrab(entity))
                continuousComponent.stopContinuity(entity);
            else
            {
                // The thrown phase starts from onChargeEnd. Other non-idle states only pass the
                // canContinueGrab check here.
                if(this.grabComponent.getState() == GrabState.THROWN)
                {
                    LivingEntity grabbedTarget = this.grabComponent.getGrabbedEntity();

                    // Once this check on the thrown target passes, the grab is released and
                    // continuity ends. onContinuityEnd then starts the cooldown if the grab can no
                    // longer continue.
                    if(grabbedTarget.func_233570_aj_())
                    {
                        this.grabComponent.release(entity);
                        this.continuousComponent.stopContinuity(entity);
                    }
                    else
                    {
                        // The thrown target knocks away whoever it flies into
                        List<LivingEntity> targets = WyHelper.getNearbyLiving(grabbedTarget.func_213303_ch(), entity.field_70170_p, grabbedTarget.func_213311_cf(), grabbedTarget.func_213302_cg(), grabbedTarget.func_213311_cf(), null);
                        // The search box is the thrown target's own width and height, so the
                        // target would always find itself and is removed.
                        targets.remove(grabbedTarget);

                        // Knockback follows the user's facing, not the target's flight. Each new
                        // hit costs 5 damage and sets motion to 6.5 times the look vector
                        // horizontally, with 3.5 upward.
                        Vector3d dir = entity.func_70040_Z().func_72432_b().func_186678_a(6.5D);
                        for(LivingEntity target : targets)
                        {
                            if(this.hitTrackerComponent.canHit(target))
                            {
                                if(this.dealDamageComponent.hurtTarget(entity, target, 5F))
                                {
                                    AbilityHelper.setDeltaMovement(target, dir.field_72450_a, 3.5D, dir.field_72449_c);
                                }
                            }
                        }

                        if(this.clearHitsInterval.canTick())
                            this.hitTrackerComponent.clearHits();
                    }
                }
            }
        }
    }

    /**
     * This runs on the server only. The GRABBED state is kept so the charge started in onPullEnd
     * still has its target; any other state is released here.
     */
    private void onContinuityEnd(LivingEntity entity, IAbility ability)
    {
        if(!entity.field_70170_p.field_72995_K)
        {
            if(this.grabComponent.getState() != GrabState.GRABBED)
                this.grabComponent.release(entity);
            // The 240-tick cooldown is started only when the grab cannot continue, which covers
            // cancels, empty windows and the end of a throw. The pull-to-spin handoff passes this
            // check and waits for the charge.
            if(!this.grabComponent.canContinueGrab(entity))
                this.cooldownComponent.startCooldown(entity, 240F);
        }
    }

    private void onChargeStart(LivingEntity entity, IAbility ability)
    {
        this.animationComponent.start(entity, ModAnimations.GOMU_DAWN_WHIP);
    }

    public void onChargeTick(LivingEntity entity, IAbility ability)
    {
        if(!entity.field_70170_p.field_72995_K)
        {
            // canUse is checked again every tick, so losing brawler eligibility mid-spin, or
            // losing the grab, ends the charge.
            if(this.canUse(entity).isFail() || !this.grabComponent.canContinueGrab(entity))
                this.chargeComponent.stopCharging(entity);
            else
            {
                LivingEntity grabbedTarget = this.grabComponent.getGrabbedEntity();

                // Both effects last 2 ticks and are renewed each tick, so they lapse right after
                // the spin stops.
                entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 1));
                grabbedTarget.func_195064_c(new EffectInstance(ModEffects.GRABBED.get(), 2, 3));

                // Turn the user a bit further each tick to spin around the grabbed target
                Vector3d direction = grabbedTarget.func_213303_ch().func_178788_d(entity.func_213303_ch()).func_72432_b();
                // The angle from the user to the target is converted into a yaw that faces the
                // target, then advanced 10 degrees. For a target due +x, atan2(0, 1) gives 0, so
                // the yaw is -90 + 10 = -80. Java's % keeps the sign, so this stays at -80.
                float yaw = (float) Math.toDegrees(Math.atan2(direction.field_72449_c, direction.field_72450_a)) - 90F;
                yaw = (yaw + 10F) % 360;
                // Both the current and the previous yaw are set, and the pitch is zeroed.
                entity.field_70177_z = entity.field_70126_B = yaw % 360F;
                entity.field_70127_C = 0F;
                entity.field_70125_A = 0;

                if(entity instanceof PlayerEntity)
                {
                    // Player clients are sent the new yaw and pitch through their connection, with
                    // the X, Y and Z flags set in the flag set.
                    Set<SPlayerPositionLookPacket.Flags> flags = EnumSet.of(SPlayerPositionLookPacket.Flags.X, SPlayerPositionLookPacket.Flags.Y, SPlayerPositionLookPacket.Flags.Z);
                    ((ServerPlayerEntity)entity).field_71135_a.func_175089_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A, flags);
                }

                // Keep the grabbed target in front of the user
                float distance = 2F;
                Vector3d lookVec = entity.func_70040_Z().func_72432_b();
                // The offset is 2 blocks along the look vector, raised by half the eye height. For
                // a look of (0, 0, 1) and an eye height of 1.62, it is (0, 0.81, 2).
                Vector3d pos = new Vector3d(lookVec.field_72450_a * distance, (entity.func_70047_e() / 2) + lookVec.field_72448_b * distance, lookVec.field_72449_c * distance);
                // The target's motion is set to the full gap between its position and that spot,
                // so it is moved to the spot in one step each tick.
                AbilityHelper.setDeltaMovement(grabbedTarget, entity.func_213303_ch().func_178787_e(pos).func_178788_d(grabbedTarget.func_213303_ch()));

                // This searches around the user, using the grabbed target's width and height, and
                // is limited to enemy factions.
                List<LivingEntity> targets = WyHelper.getNearbyLiving(entity.func_213303_ch(), entity.field_70170_p, grabbedTarget.func_213311_cf(), grabbedTarget.func_213302_cg(), grabbedTarget.func_213311_cf(), ModEntityPredicates.getEnemyFactions(entity));
                targets.remove(grabbedTarget);

                // Without active hardening, targets whose capability reports Logia are dropped
                // before damage.
                if(!HakiHelper.hasHardeningActive(entity))
                    targets.removeIf((target) -> DevilFruitCapability.get(target).isLogia());

                // Bystanders are knocked along the look vector scaled to 2, with 0.5 upward.
                Vector3d dir = lookVec.func_186678_a(2D);
                for(LivingEntity target : targets)
                {
                    if(this.hitTrackerComponent.canHit(target))
                    {
                        if(this.dealDamageComponent.hurtTarget(entity, target, SPIN_DAMAGE * 2))
                        {
                            AbilityHelper.setDeltaMovement(target, dir.field_72450_a, 0.5D, dir.field_72449_c);
                        }
                    }
                }

                if(this.clearHitsInterval.canTick())
                    this.hitTrackerComponent.clearHits();
            }
        }
    }

    public void onChargeEnd(LivingEntity entity, IAbility ability)
    {
        if(!entity.field_70170_p.field_72995_K)
        {
            // If the grab was lost, the charge ends with no hit or throw, and the full 280-tick
            // cooldown is started here.
            if(this.grabComponent.hasGrabbedEntity())
            {
                LivingEntity grabbedTarget = this.grabComponent.getGrabbedEntity();

                // The grabbed target takes MAIN_DAMAGE, which is 15. The 80-tick dizzy effect is
                // applied only if that damage lands.
                if(this.dealDamageComponent.hurtTarget(entity, grabbedTarget, MAIN_DAMAGE))
                {
                    grabbedTarget.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 20 * 4, 0));
                }

                // The throw happens whether or not the hit landed. The 40-tick continuity that
                // follows is the thrown phase handled in onContinuityTick.
                this.grabComponent.throwTarget(entity, THROW_POWER_XZ, THROW_POWER_Y);
                this.continuousComponent.startContinuity(entity, THROW_TIME);
            }
            else
                this.cooldownComponent.startCooldown(entity, COOLDOWN);

            this.animationComponent.stop(entity);
        }
    }
}
