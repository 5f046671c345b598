/*
 * Defines a timed rush ability built on a ContinuousComponent. Using it triggers continuity for
 * HOLD_TIME ticks, and the events then run in order. The start event clears the hit tracker, each
 * tick sets the user's velocity from the look vector and hurts targets in an area around them, and
 * the end event starts the cooldown. The hit tracker, read through canHit, is the state shared
 * across ticks, and it is cleared when each rush starts.
 */
package net.talsario.cartaddon.abilities.susu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * A short soot-crow rush. For HOLD_TIME ticks the user shoots along the look direction, hurting
 * and sooting each enemy in range once. SusuFlyAbility gives full flight speed while this is
 * continuous within its first 15 ticks, which is the whole rush.
 */
public class KarasusuAbility extends Ability
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "karasusu", 
			new Pair[] { ImmutablePair.of("The user turns into a crow of soot and rushes forward, ramming every enemy in the way.", null) });
	
	/**
	 * 15 ticks, or 0.75 seconds: the length passed to triggerContinuity and shown in the tooltip.
	 */
	private static final int HOLD_TIME = 15;
	/**
	 * 200 ticks, or 10 seconds, counted from the end of the rush because endContinuityEvent starts
	 * it.
	 */
	private static final int COOLDOWN = 200;
	private static final float DAMAGE = 20.0F;
	/**
	 * Radius of the area query run on every tick, shown as an area range in the tooltip.
	 */
	private static final float RANGE = 2.5F;
	
	public static final AbilityCore<KarasusuAbility> INSTANCE = new AbilityCore.Builder<KarasusuAbility>("Karasusu", AbilityCategory.DEVIL_FRUITS, KarasusuAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE), ContinuousComponent.getTooltip(HOLD_TIME),
					CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
			.setSourceType(SourceType.PHYSICAL)
			.setSourceHakiNature(SourceHakiNature.IMBUING)
			.build();
	
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
			.addStartEvent(this::startContinuityEvent)
			.addTickEvent(this::duringContinuityEvent)
			.addEndEvent(this::endContinuityEvent);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
	
	public KarasusuAbility(AbilityCore<KarasusuAbility> core)
	{
		super(core);

		super.isNew = true;
		
		this.addComponents(this.continuousComponent, this.rangeComponent, this.dealDamageComponent, this.hitTrackerComponent);
		// Use is also gated by canUseMomentumAbilities, a check LeapSlamAbility adds as well.
		this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
		this.addUseEvent(this::useEvent);
	}
	
	private void useEvent(LivingEntity entity, IAbility ability)
	{
		this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
	}
	
	private void startContinuityEvent(LivingEntity entity, IAbility ability)
	{
		// Emptied here so that targets hit in an earlier rush can be hit again.
		this.hitTrackerComponent.clearHits();
	}
	
	private void duringContinuityEvent(LivingEntity entity, IAbility ability)
	{
		// The look vector scaled by 1.8 is set as the velocity every tick.
		Vector3d speed = entity.func_70040_Z().func_216372_d(1.8D, 1.8D, 1.8D);
		// The velocity is set on every tick rather than once, so the rush keeps its speed. Looking
		// level along x gives a velocity of (1.8, 0, 0), and looking up carries the user upward
		// too.
		AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, speed.field_72448_b, speed.field_72449_c);
		
		for (LivingEntity target : this.rangeComponent.getTargetsInArea(entity, RANGE))
		{
			// The && keeps hurtTarget from running for a target that canHit rejects, and soot is
			// given only when the damage landed.
			if (this.hitTrackerComponent.canHit(target) && this.dealDamageComponent.hurtTarget(entity, target, DAMAGE))
			{
				// Soot lasts 100 ticks (5 seconds) at amplifier 0.
				target.func_195064_c(new EffectInstance(CartEffects.SOOT.get(), 100, 0));
			}
		}
	}
	
	private void endContinuityEvent(LivingEntity entity, IAbility ability)
	{
		// Runs once the continuity ends, so the cooldown begins only after the rush.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
}
