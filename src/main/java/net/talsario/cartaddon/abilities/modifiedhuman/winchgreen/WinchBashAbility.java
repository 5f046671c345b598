/*
 * Defines a racial charge ability for modified humans of the winch_green sub-race; it requires the
 * matching morph and belongs to the grab pool. Using it starts a 30-tick continuous phase. The
 * start event clears the hit tracker and plays a charge animation. Each tick moves the user along
 * its look direction and damages and dazes targets in a 2-block area. The end event stops the
 * animation and starts a 300-tick cooldown. The hit tracker is the state shared across ticks,
 * deciding who may be hit and who is dragged along.
 */
package net.talsario.cartaddon.abilities.modifiedhuman.winchgreen;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class WinchBashAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "winch_bash",
			ImmutablePair.of("The user runs forward, and bashes anything in their path.", null));
	
	/**
	 * Durations are in ticks: the hold time is the length of the charge, and the cooldown begins
	 * when the charge ends.
	 */
	private static final int WB_HOLD_TIME = 30;
	private static final int WB_COOLDOWN = 300;
	/**
	 * Radius passed to the area query on every tick of the charge.
	 */
	private static final float WB_RANGE = 2f;
	private static final float WB_DAMAGE = 35f;
	
	public static final AbilityCore<WinchBashAbility> INSTANCE = new AbilityCore.Builder<WinchBashAbility>("Winch Bash", AbilityCategory.RACIAL, WinchBashAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(45.0F), ContinuousComponent.getTooltip(WB_HOLD_TIME),
					CooldownComponent.getTooltip(WB_COOLDOWN), RangeComponent.getTooltip(WB_RANGE, RangeComponent.RangeType.AOE))
			.setUnlockCheck(WinchBashAbility::canUnlock).build();
	
	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	private final ContinuousComponent continuousComponent;
	private final HitTrackerComponent hitTrackerComponent;
	private final PoolComponent poolComponent;
	private final RequireMorphComponent requireMorphComponent;
	
	public WinchBashAbility(AbilityCore<WinchBashAbility> core) {
		super(core);
		this.continuousComponent = new ContinuousComponent(this, true).addStartEvent(this::startContinuityEvent).addTickEvent(this::duringContinuityEvent).addEndEvent(this::endContinuityEvent);
		this.hitTrackerComponent = new HitTrackerComponent(this);
		this.poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY, new AbilityPool2[0]);
		this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.WINCH_GREEN.get(), new MorphInfo[0]);
		this.isNew = true;
		// The cooldown started in the end event is this.cooldownComponent, inherited from the base
		// class rather than created here.
		this.addComponents(this.requireMorphComponent, this.poolComponent, this.hitTrackerComponent, this.continuousComponent, this.rangeComponent, this.dealDamageComponent, this.animationComponent);
		this.addUseEvent(this::useEvent);
	}
	
	private void useEvent(final LivingEntity entity, final IAbility ability) {
		// Use only starts continuity; movement, hits and the cooldown all happen in the continuity
		// events.
		this.continuousComponent.startContinuity(entity, WB_HOLD_TIME);
	}

	private void startContinuityEvent(LivingEntity player, IAbility ability) {
		// Clearing the tracker first lets targets hit during the previous use be hit again.
		this.hitTrackerComponent.clearHits();
		this.animationComponent.start(player, ModAnimations.CHARGE_PUNCH);
	}
	
	private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
		// A dead user neither moves nor hits anyone on this tick.
		if (!entity.func_70089_S())
			return;
		
		Vector3d look = entity.func_70040_Z();
		// Keeps only the horizontal look, scaled by 1.6: a level look of (1,0,0) becomes (1.6,0,0)
		// per tick, while looking straight down, (0,-1,0), becomes (0,0,0) and the user does not
		// move.
		Vector3d speed = look.func_216372_d(1.6, 0.0, 1.6);
		entity.func_213315_a(MoverType.SELF, speed);
		
		List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, WB_RANGE);
		for (LivingEntity target : targets) {
			// The tracker, cleared at the start of each use, decides whether this target may be
			// hit during the current charge.
			if (this.hitTrackerComponent.canHit(target)) {
				
				dealDamageComponent.hurtTarget(entity, target, 45.0F);
				// The dizzy lasts 60 ticks, three seconds, with no ambient flag or particles.
				target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 60, 0, false, false));
			}
		}
		
		// Drag everything already hit along in front of the user
		for (Entity hit : this.hitTrackerComponent.getHits()) {
			// Each tracked entity is placed one look-length ahead of the user horizontally, at the
			// user's own height: a user at (10,64,5) looking level along +z puts it at (10,64,6),
			// so hit targets travel with the charge.
			hit.func_70634_a(entity.func_226277_ct_() + look.field_72450_a, entity.func_226278_cu_(), entity.func_226281_cx_() + look.field_72449_c);
		}
	}

	private void endContinuityEvent(LivingEntity player, IAbility ability) {
		this.animationComponent.stop(player);
		// The 300-tick cooldown counts from the end of the 30-tick hold, not from the use.
		this.cooldownComponent.startCooldown(player, WB_COOLDOWN);
	}
	
	/**
	 * Unlocks only for a modified human whose sub-race is exactly winch_green.
	 */
	private static boolean canUnlock(LivingEntity user) {
		IEntityStats props = EntityStatsCapability.get(user);
			boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);
			return race && props.getSubRace().equals("winch_green");
	}
}
