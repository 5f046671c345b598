/*
 * Defines a swordsman style ability that, once used, holds a continuous guard for HOLD_TIME and
 * spends a three-stack counter on incoming attacks. Use only triggers continuity. The start event
 * plays an animation that matches the user's arm, each tick checks whether the hold must end, and
 * the damage hook changes hits only while continuity is active. Ending the hold, by any path,
 * resets the stacks, stops the animation and starts the cooldown, so the shared stack count is
 * full again for the next use.
 */
package net.talsario.cartaddon.abilities.ittoryu;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.HandSide;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartAnimations;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.swordsman.OTatsumakiAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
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

public class SteelResolveAbility extends Ability {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "steel_resolve",
			new Pair[] {ImmutablePair.of("The user reduces 70% damage from the next three high damaging hits.", null)});
	/**
	 * Both values go unchanged to the continuous and cooldown components and to the tooltips built
	 * from them.
	 */
	private static final float HOLD_TIME = 100;
	private static final float COOLDOWN = 400;

	public static final AbilityCore<SteelResolveAbility> INSTANCE = new AbilityCore.Builder<SteelResolveAbility>("Steel Resolve", 
			AbilityCategory.STYLE, SteelResolveAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, 
					ContinuousComponent.getTooltip(HOLD_TIME),
					CooldownComponent.getTooltip(COOLDOWN))
			.build();
	
	/**
	 * The start, tick and end handlers below all share the same stack and animation components,
	 * each registered with priority 100.
	 */
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
			.addStartEvent(100, this::onStartContinuityEvent)
			.addTickEvent(100, this::onTickContinuityEvent)
			.addEndEvent(100, this::onEndContinuityEvent);
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	private final PoolComponent poolComponent = new PoolComponent(this, CartAbilityPools.PARRY_COUNTER,  ModAbilityPools.GRAB_ABILITY);
    private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::onDamageTakenEvent, DamageTakenComponent.DamageState.ATTACK);
    /**
     * Holds three charges: each attacker-sourced hit during the hold removes one, and the end
     * event restores the default.
     */
    private final StackComponent stackComponent = new StackComponent(this, 3);

	public SteelResolveAbility(AbilityCore<SteelResolveAbility> core) {
		super(core);
		this.isNew = true;
        // Components take part only once added here; the can-use check lets only entities that
        // pass the swordsman check use the ability.
        this.addComponents(this.stackComponent, this.continuousComponent, this.animationComponent, this.poolComponent, this.damageTakenComponent);
		this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
		
		this.addUseEvent(this::onUseEvent);
	}
	
	private void onUseEvent(LivingEntity entity, IAbility ability) {
		this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
	}

	private void onStartContinuityEvent(LivingEntity entity, IAbility ability) {

		// If the arm matches neither RIGHT nor LEFT, no animation starts, but the end event still
		// calls stop.
		if (entity.func_184591_cq() == HandSide.RIGHT)
			this.animationComponent.start(entity, CartAnimations.STEEL_RESOLVE_RIGHT);
		else if (entity.func_184591_cq() == HandSide.LEFT)
			this.animationComponent.start(entity, CartAnimations.STEEL_RESOLVE_LEFT);
	}
	
	private void onTickContinuityEvent(LivingEntity entity, IAbility ability) {
		
		// The method does not return after stopping, so the check and the effect below still run
		// on this tick.
		if (this.stackComponent.getStacks() <= 0)
			this.continuousComponent.stopContinuity(entity);
		
        IAbilityData abilityProps = AbilityDataCapability.get(entity);
        // The hold also ends while the user's equipped OTatsumaki ability is continuous; a null
        // result means it is not equipped, and the hold goes on.
        OTatsumakiAbility oTatsumakiAbility = abilityProps.getEquippedAbility(OTatsumakiAbility.INSTANCE);
        boolean active = oTatsumakiAbility != null && oTatsumakiAbility.isContinuous();
        
        if (active)
            this.continuousComponent.stopContinuity(entity);
        	
        // A 5-tick effect at amplifier 2 with both flags false, renewed every tick, so it lasts
        // only a few ticks past the hold.
        entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 5, 2, false, false));
	}
	
	private void onEndContinuityEvent(LivingEntity entity, IAbility ability) {
		
		// Every way of ending comes through here, so the stacks are back to the default before the
		// cooldown runs out.
		this.stackComponent.revertStacksToDefault(entity, this);
		this.animationComponent.stop(entity);
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	/**
	 * Returns the damage to apply. Dodging, an inactive hold or a source with no entity all pass
	 * the amount through unchanged and keep the stack.
	 */
	private float onDamageTakenEvent(LivingEntity entity, IAbility ability, DamageSource source, float amount) {
		
		if (AbilityHelper.isDodging(entity))
			return amount;
		
		if (!this.continuousComponent.isContinuous())
			return amount;
		
		Entity sourceEntity = source.func_76346_g();
		if (sourceEntity == null)
			return amount;
		
		// Any hit that gets this far spends a stack, whatever its size, so three small hits can
		// use up the guard. Example: a 20-point hit becomes 20 * 0.3 = 6, while an 8-point hit
		// still costs a stack and deals the full 8. Exactly 10 counts as low. Reduced hits play
		// the guard sound at a pitch between 2 and about 2.33; unreduced hits play it at 0.75.
		if (this.stackComponent.getStacks() > 0) {
			this.stackComponent.addStacks(entity, this, -1);
			
			if (amount > 10) {
				entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.GUARD.get(),
						SoundCategory.PLAYERS, 3.0F, 2F + entity.func_70681_au().nextFloat() / 3.0F);
				return amount * 0.3F;
			} else {
				entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.GUARD.get(),
						SoundCategory.PLAYERS, 3.0F, 0.75F);
				return amount;
			}
		}
		
		return amount;
	}
}
