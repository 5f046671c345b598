/*
 * Makes a leaping drop attack on top of DropHitAbility, whose inherited continuousComponent,
 * hitTrackerComponent and cooldownComponent carry the run. The start event clears earlier hits,
 * launches the entity upward along its look direction and starts a spin animation. The tick event
 * runs server-side: once field_70143_R is above zero, it hurts entities within RANGE that stand
 * lower than the user, stuns them and slams them downward. The run ends after the first tick that
 * lands a hit. Ending stops the animation and starts the fixed COOLDOWN. Unlocking needs race
 * CartValues.TONTATTA and 6000 doriki.
 */
package net.talsario.cartaddon.abilities.tontatta;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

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
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class TailHammerAbility extends DropHitAbility {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "tail_hammer",
	new Pair[]{ImmutablePair.of("Leaps forward kicking all nearby enemies for moderate damage and knocking them down", null)});
    
    private static final int COOLDOWN = 260;
    private static final float RANGE = 2F;
    private static final float DAMAGE = 25F;
    
    /**
     * Describes the ability for registration: RACIAL category, hardening haki nature and FIST
     * source type, with cooldown, damage and area tooltips built from constants declared above it.
     */
    public static final AbilityCore<TailHammerAbility>INSTANCE = 
	    (new AbilityCore.Builder<TailHammerAbility>("Tail Hammer", 
	    AbilityCategory.RACIAL, TailHammerAbility::new))
	    .addDescriptionLine(DESCRIPTION)
	    .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {
		AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN),
		DealDamageComponent.getTooltip(DAMAGE),
		RangeComponent.getTooltip(1.7F, RangeComponent.RangeType.AOE)})
	    .setSourceHakiNature(SourceHakiNature.HARDENING)
	    .setSourceType(new SourceType[] { SourceType.FIST })
	    .setUnlockCheck(TailHammerAbility::canUnlock).build();
    
     private final DealDamageComponent dealDamageComponent;
     private final RangeComponent rangeComponent;
     private final AnimationComponent animationComponent;
     private Interval particleInterval = new Interval(2);
	
    
    public TailHammerAbility(AbilityCore<TailHammerAbility> core) {
	super(core);
	this.dealDamageComponent = new DealDamageComponent(this);
	this.rangeComponent = new RangeComponent(this);
	this.animationComponent = new AnimationComponent(this);
	super.isNew = true;
	
	super.addComponents(this.dealDamageComponent, this.rangeComponent, this.animationComponent);
	
	super.continuousComponent.addStartEvent(100, this::startContinuityEvent);
	super.continuousComponent.addEndEvent(100, this::onContinuityEnd);
	super.continuousComponent.addTickEvent(100, this::tickContinuityEvent);

    }
    
    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
	// Clearing hits lets entities struck in an earlier run be hit again.
	super.hitTrackerComponent.clearHits();
	this.particleInterval.restartIntervalToZero();
	Vector3d speed = entity.func_70040_Z();
        // The launch keeps the look direction's first and third components but fixes the middle
        // one at 1.3, so the upward part of the leap is the same whatever the pitch.
        AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, 1.3, speed.field_72449_c);
        animationComponent.start(entity, ModAnimations.PITCH_SPIN);

    }
    
    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
           // Everything below relies on this guard, including the cast of the world to ServerWorld
           // when the packet is sent.
           if (!entity.field_70170_p.field_72995_K) {
                // A player whose field_75100_b ability flag is set has the run stopped at once,
                // with no hits.
                if (entity instanceof PlayerEntity && ((PlayerEntity) entity).field_71075_bZ.field_75100_b) {
                    super.continuousComponent.stopContinuity(entity);
                } else if (entity.field_70143_R > 0.0F) {
                    boolean targetHurt = false;
                    List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);

                    // Removing the user keeps it from hitting itself if the area query includes
                    // it.
                    targets.remove(entity);

                    for (LivingEntity target : targets) {

                        // Only targets below the user can be hit
                        if (super.hitTrackerComponent.canHit(target)
                        	&&entity.func_233580_cy_().func_177956_o() >  target.func_233580_cy_().func_177956_o()) {

                            // Effects and knockback apply only when hurtTarget reports success,
                            // and targetHurt records that at least one target was hurt.
                            if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE)) {
                                // Both DIZZY and MOVEMENT_BLOCKED last 40 ticks at amplifier 0.
                                target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 40, 0, false, false));
                                target.func_195064_c(
                                        new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 40, 0, false, false));
                         	// The target takes the first and third components of the user's
                         	// func_213322_ci with a middle component of -1.5, so it is driven down
                         	// along the user's path.
                         	AbilityHelper.setDeltaMovement(target, entity.func_213322_ci().field_72450_a, -1.5, entity.func_213322_ci().field_72449_c);
                                targetHurt = true;
                            }

                        }

                    }

                    // Every target in range is handled in the same tick before this point, so one
                    // tick can hit several entities before the run ends.
                    if (targetHurt) {
                        if (!entity.field_70170_p.field_72995_K)
                            ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity,
                                    new SAnimateHandPacket(entity, 0));

                        // Stopping here reaches onContinuityEnd, so a hit also ends the animation
                        // and starts the cooldown.
                        super.continuousComponent.stopContinuity(entity);
                    }

                }

            }

    }

    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
	animationComponent.stop(entity);
	// COOLDOWN (260) is the same whatever ended the run.
	super.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
    
    /**
     * Empty, so landing adds no effect of its own here.
     */
    public void onLanding(LivingEntity entity) {
    }
    
    /**
     * Returns 60 for every entity; the argument is not read.
     */
    public float getContinueTime(LivingEntity entity) {

        return 60;
    }
    
    private static boolean canUnlock(LivingEntity entity) {
	
	IEntityStats props = EntityStatsCapability.get(entity);

	boolean race = props.getRace().equals(CartValues.TONTATTA) ? true : false;

	return race && props.getDoriki() >= 6000.0;
    }
}
