/*
 * Gives a swordsman a timed guard that cuts damage from up to three attacks coming from an entity,
 * while the guard is active. Using the ability starts continuity, and the start handler picks an
 * animation from the entity's hand side. Each tick stops the guard once the shared three-stack
 * counter is empty or O Tatsumaki is continuous, and reapplies a short potion effect. The damage
 * handler spends one stack per attack from an entity source. The end handler refills the stacks,
 * stops the animation and starts the cooldown.
 */
package net.talsario.cartaddon.abilities.swordsmenextra;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.HandSide;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartAnimations;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.swordsman.OTatsumakiAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.StackComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class SteelResolveAbility extends Ability 
{	
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "steel_resolve", ImmutablePair.of("The user reduces 70% damage from the next three high damaging hits.", null));
	/**
	 * Used both as the continuity duration passed in onUseEvent and as the tooltip value, so the
	 * two stay in sync.
	 */
	private static final float HOLD_TIME = 100F;
	private static final float COOLDOWN = 400F;
		
	public static final AbilityCore<SteelResolveAbility> INSTANCE = new AbilityCore.Builder<SteelResolveAbility>("Steel Resolve", AbilityCategory.STYLE, SteelResolveAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {
					AbilityDescriptionLine.NEW_LINE,
					ContinuousComponent.getTooltip(HOLD_TIME),
					CooldownComponent.getTooltip(COOLDOWN),
				})
			.build();
	
	//Components
	private final ContinuousComponent continuousComponent;
	private final AnimationComponent animationComponent;
	private final PoolComponent poolComponent;
	private final DamageTakenComponent damageTakenComponent;
		
	/**
	 * Starts at 3 and is shared by the tick handler, which reads it, and the damage handler, which
	 * spends it; only the end handler refills it.
	 */
	private final StackComponent stackComponent = new StackComponent(this, 3);

	public SteelResolveAbility(AbilityCore<SteelResolveAbility> type)
	{
		super(type);
		
		// The end handler is the only place that refills stacks and starts the cooldown.
		this.continuousComponent = new ContinuousComponent(this, true)
				.addStartEvent(100, this::onStartContinuityEvent)
				.addTickEvent(100, this::onTickContinuityEvent)
				.addEndEvent(100, this::onEndContinuityEvent);
		
		this.animationComponent = new AnimationComponent(this);
		this.poolComponent = new PoolComponent(this, CartAbilityPools.PARRY_COUNTER, ModAbilityPools.GRAB_ABILITY);
		// With the ATTACK state, the value onDamageTakenEvent returns is used as the damage.
		this.damageTakenComponent = new DamageTakenComponent(this, this::onDamageTakenEvent, DamageTakenComponent.DamageState.ATTACK);
				
		this.isNew = true;
		
		this.addComponents(this.stackComponent, this.continuousComponent, this.animationComponent, this.poolComponent, this.damageTakenComponent);
		this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
		this.addUseEvent((le, ability) -> this.onUseEvent(le, ability));		
	}

	//Events
	private void onUseEvent(LivingEntity entity, IAbility ability)
	{
		// Bounds the guard to HOLD_TIME unless the tick handler stops it earlier.
		this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
		
	}

	private void onStartContinuityEvent(LivingEntity entity, IAbility ability)
	{
		// If the hand side is neither RIGHT nor LEFT, no animation is started.
		if(entity.func_184591_cq() == HandSide.RIGHT)
		{
			this.animationComponent.start(entity, CartAnimations.STEEL_RESOLVE_RIGHT);
		}
		else if(entity.func_184591_cq() == HandSide.LEFT)
		{
			this.animationComponent.start(entity, CartAnimations.STEEL_RESOLVE_LEFT);	
		}
	}

	private void onTickContinuityEvent(LivingEntity entity, IAbility ability)
	{
		// After stopping, the method still runs the Tatsumaki check and applies the effect for
		// this tick, so stopContinuity can be called twice in one tick.
		if(this.stackComponent.getStacks() <= 0)
			this.continuousComponent.stopContinuity(entity);
		
		IAbilityData abilityProps = AbilityDataCapability.get(entity);
		// Returns null when O Tatsumaki is not equipped, which the null check below guards.
		OTatsumakiAbility oTatsumakiAbility = abilityProps.getEquippedAbility(OTatsumakiAbility.INSTANCE);
		boolean active = oTatsumakiAbility != null && oTatsumakiAbility.isContinuous();
    	
		if(active)
		{
			this.continuousComponent.stopContinuity(entity);
		}
		
		// A 5-tick effect at amplifier 2 with particles hidden, renewed every tick, so it lapses
		// soon after the guard ends.
		entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 5, 2, false, false));
	}

	private void onEndContinuityEvent(LivingEntity entity, IAbility ability)
	{
		// Restores the count to 3 so the next use starts fresh.
		this.stackComponent.revertStacksToDefault(entity, this);
		this.animationComponent.stop(entity);
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
	
	private float onDamageTakenEvent(LivingEntity entity, IAbility ability, DamageSource source, float damage)
	{	
		if(AbilityHelper.isDodging(entity))
			return damage;
		
		// The damage component can fire at any time, so hits outside the guard pass through
		// unchanged.
		if(!this.continuousComponent.isContinuous())
			return damage;
		
		Entity sourceEntity = source.func_76346_g();
		
		// Damage with no source entity passes unchanged and does not spend a stack.
		if(sourceEntity == null)
			return damage;

		if(this.stackComponent.getStacks() > 0)
    	{
			// The stack is spent before the threshold check, so weak hits also use up a charge.
			// For example, a 12-damage hit returns 3.6, and an 8-damage hit returns 8; both spend
			// a stack.
			this.stackComponent.addStacks(entity, this, -1);
			
			if(damage > 10)
			{
				// The pitch is 2.0 plus up to one third, so it ranges from about 2.0 to 2.33; weak
				// hits use a fixed lower pitch of 0.75.
				entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), (SoundEvent)ModSounds.GUARD.get(), SoundCategory.PLAYERS, 3.0F, 2.0F + (entity.func_70681_au().nextFloat() / 3F));
				return (damage * 0.3F);
			}			
			else
			{
				entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), (SoundEvent)ModSounds.GUARD.get(), SoundCategory.PLAYERS, 3.0F, 0.75F);
				return damage;
			}
    	}
    	
		return damage;
	}

}
