/*
 * Implements a leaping stomp ability. Activation launches the user forward and upward and starts a
 * spin animation. Then, on each server tick while the user is falling, it damages living entities
 * in a small area below them. A successful hit stacks a capped bleeding effect, drives the target
 * downward and ends the leap. Start, tick and end handlers are attached to the inherited
 * continuous component in the constructor, and the end handler stops the animation and starts the
 * cooldown.
 */
package net.talsario.cartaddon.abilities.toge;

import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.DropHitAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class StingerStepAbility extends DropHitAbility{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "stinger_step", 
        ImmutablePair.of("Leaps forward kicking all nearby enemies for moderate damage and knocking them down", null));

    private static final int COOLDOWN = 300;

    private static final float RANGE = 2F;
    private static final float DAMAGE = 20F;
    /**
     * Bleeding ticks added per hit, and also the lowest duration a hit can leave.
     */
    private static final int BLEED_ADD_TICKS = 100;
    /**
     * Upper bound on the stacked bleeding duration.
     */
    private static final int MAX_BLEED_TICKS = 400;
    /**
     * Highest bleeding amplifier, so repeated hits reach at most five levels, 0 to 4.
     */
    private static final int MAX_BLEED_AMPLIFIER = 4;


    /**
     * The advanced tooltip shows values computed from the constants: 20 × 0.75 = 15 damage and 2 ×
     * 0.85 = 1.7 area range.
     */
    public static final AbilityCore<StingerStepAbility> INSTANCE = new AbilityCore.Builder<StingerStepAbility>(
        "Stinger Step", 
        AbilityCategory.DEVIL_FRUITS, 
        StingerStepAbility::new)
        .addDescriptionLine(DESCRIPTION)
        .addAdvancedDescriptionLine(
            AbilityDescriptionLine.NEW_LINE, 
            CooldownComponent.getTooltip(COOLDOWN), 
            DealDamageComponent.getTooltip(DAMAGE*0.75F), 
            RangeComponent.getTooltip(RANGE*0.85F, RangeComponent.RangeType.AOE))
        .setSourceHakiNature(SourceHakiNature.HARDENING)
        .setSourceType(SourceType.FIST)
        .build();

    private final DealDamageComponent dealDamageComponent;
    private final RangeComponent rangeComponent;
    private final AnimationComponent animationComponent;
    private Interval particleInterval = new Interval(2);

    public StingerStepAbility(AbilityCore<StingerStepAbility> core) {
        super(core);
        super.isNew = true;
        this.dealDamageComponent = new DealDamageComponent(this);
        this.rangeComponent = new RangeComponent(this);
        this.animationComponent = new AnimationComponent(this);

        super.addComponents(
            this.dealDamageComponent,
            this.rangeComponent,
            this.animationComponent);

        // All three handlers share priority 100. The end handler is the one that starts the
        // cooldown.
        super.continuousComponent.addStartEvent(100, this::startContinuityEvent);
        super.continuousComponent.addEndEvent(100, this::onContinuityEnd);
        super.continuousComponent.addTickEvent(100, this::tickContinuityEvent);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability){
        // Clearing the hit record lets targets struck during an earlier leap be hit again.
        super.hitTrackerComponent.clearHits();
        this.particleInterval.restartIntervalToZero();
        Vector3d speed = entity.func_70040_Z();
        // Only the look vector's horizontal parts are kept and the vertical speed is fixed at 1.3,
        // replacing current motion, so even looking straight down launches the user upward.
        AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, 1.3D, speed.field_72449_c);
        this.animationComponent.start(entity, ModAnimations.PITCH_SPIN);
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability){
        // Hit logic runs only on the server side.
        if (!entity.field_70170_p.field_72995_K){

            // Cancel if flying (drop hit)
            if (entity instanceof PlayerEntity && ((PlayerEntity)entity).field_71075_bZ.field_75100_b) {
                super.continuousComponent.stopContinuity(entity);
                return;
            }

            // Check for collisions
            if (entity.field_70143_R > 0F){
                // Fall distance above zero means the user has begun falling, so nothing is hit
                // while still rising from the launch.
                boolean targetHurt = false;
                List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
                // The user can appear among the area targets, so it is removed before the loop.
                targets.remove(entity);
                for (Iterator<LivingEntity> targetIterator = targets.iterator(); targetIterator.hasNext();) {
                    LivingEntity target = targetIterator.next();
                    // A target must pass the hit tracker and have a block Y strictly below the
                    // user's; a target on the same block level is skipped. Damage is attempted
                    // only when both checks pass, because the conditions short-circuit.
                    if (super.hitTrackerComponent.canHit(target)
                        && entity.func_233580_cy_().func_177956_o() > target.func_233580_cy_().func_177956_o()
                        && this.dealDamageComponent.hurtTarget(entity, target, DAMAGE))
                    {
                        this.addCappedBleeding(target, BLEED_ADD_TICKS);
                        // The target inherits the user's horizontal motion but is driven down at a
                        // fixed -1.5.
                        AbilityHelper.setDeltaMovement(target, entity.func_213322_ci().field_72450_a, -1.5F, entity.func_213322_ci().field_72449_c);
                        targetHurt = true;
                    }
                }
                // However many targets were hurt this tick, there is one swing packet, one sound
                // and one stop.
                if (targetHurt){
                    if (!entity.field_70170_p.field_72995_K) ((ServerWorld)entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
                    entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.SHIGAN_SFX.get(), SoundCategory.PLAYERS, 5.0F, 1.0F);
                    // Stopping here ends the leap after the first tick that lands a hit, so a
                    // single leap deals one round of damage.
                    super.continuousComponent.stopContinuity(entity);
                }
            }
        }
    }

    /**
     * Builds the new effect from the current one. With no bleeding present, 0 + 100 is clamped to
     * [100, 400] and -1 + 1 to [0, 4], giving 100 ticks at amplifier 0. With 350 ticks at
     * amplifier 4, it gives clamp(450) = 400 ticks and clamp(5) = 4.
     */
    private void addCappedBleeding(LivingEntity target, int ticksToAdd){
        EffectInstance currentEffect = target.func_70660_b(ModEffects.BLEEDING.get());
        int currentDuration = currentEffect != null ? currentEffect.func_76459_b() : 0;
        int currentAmplifier = currentEffect != null ? currentEffect.func_76458_c() : -1;
        int newDuration = MathHelper.func_76125_a(currentDuration + ticksToAdd, ticksToAdd, MAX_BLEED_TICKS);
        int newAmplifier = MathHelper.func_76125_a(currentAmplifier + 1, 0, MAX_BLEED_AMPLIFIER);
        // The two false flags mark the effect as not ambient and without visible particles.
        target.func_195064_c(new EffectInstance(
            ModEffects.BLEEDING.get(), 
            newDuration,
            newAmplifier,
            false,
            false));
    }

    private void onContinuityEnd(LivingEntity entity, IAbility ability){
        this.animationComponent.stop(entity);
        // The cooldown begins only when the leap ends, not at activation.
        super.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Left empty, so touching the ground does nothing. Hits come only from the tick handler while
     * falling.
     */
    @Override
    public void onLanding(LivingEntity entity) {
    }

    @Override
    public float getContinueTime(LivingEntity entity){
        // Fixed time limit of 60 for the leap's continuity, regardless of the entity.
        return 60F;
    }

    
}
