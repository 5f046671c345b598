/*
 * Defines a racial ability for Modified Humans with enough doriki. While it runs, it gives a set
 * of stat boosts and a per-tick effect, and it cancels one damage source. Using it starts a
 * continuous phase capped at HOLD_TIME. The start event applies every modifier in
 * changeStatsComponent. The tick event re-checks the fruit restriction and refreshes effects. The
 * end event removes the modifiers and starts a cooldown that grows with how long the phase lasted.
 * onDamageTaken reads the same continuousComponent state, so fall protection holds only during
 * that phase.
 */
package net.talsario.cartaddon.abilities.modifiedhuman;

import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.common.ForgeMod;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class GeneticAwakeningAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "genetic_awakening", 
			Pair.of("The user unlocks their full potential, gaining stat buffs and immunity to fall damage.", null));
	
	/**
	 * Durations are in game ticks at 20 per second, so 30 * 20 = 600 ticks caps one activation at
	 * 30 seconds.
	 */
	private static final int HOLD_TIME = 30 * 20;
	/**
	 * Base cooldown of 200 ticks; endContinuityEvent adds the elapsed time on top of it.
	 */
	private static final int MIN_COOLDOWN = 10 * 20;
	private static final int MAX_COOLDOWN = 70 * 20;
	
	// The shown maximum is MIN_COOLDOWN + HOLD_TIME * 1.5, the longest cooldown endContinuityEvent can start
	public static final AbilityCore<GeneticAwakeningAbility> INSTANCE = new AbilityCore.Builder<GeneticAwakeningAbility>("Genetic Awakening", AbilityCategory.RACIAL, GeneticAwakeningAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(
					AbilityDescriptionLine.NEW_LINE, 
					ContinuousComponent.getTooltip(HOLD_TIME),
					CooldownComponent.getTooltip(MIN_COOLDOWN, 1100),
					ChangeStatsComponent.getTooltip())
			.setUnlockCheck(GeneticAwakeningAbility::canUnlock)
			.build();
	

	/**
	 * Fixed UUIDs give each modifier a stable identity, so removeModifiers can find and drop the
	 * exact instances that applyModifiers added. All seven use ADDITION, so each adds a flat
	 * amount to the attribute's base value.
	 */
	private static final AbilityAttributeModifier SWIM_SPEED_MODIFIER = new AbilityAttributeModifier(UUID.fromString("5d1f71f8-abc2-409b-999b-261b15a6b866"), INSTANCE, "Genetic Awakening Swim Speed Multiplier", 1.25d, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier MOVEMENT_MODIFIER = new AbilityAttributeModifier(UUID.fromString("57ec901d-e43b-4e11-b220-c353bc8c0de1"), INSTANCE, "Genetic Awakening Movement Modifier", 0.03d, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier JUMP_MODIFIER = new AbilityAttributeModifier(UUID.fromString("1634f0e9-bae3-4c85-945c-d83f80f1ebb5"), INSTANCE, "Genetic Awakening Jump Modifier", 0.5d, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(UUID.fromString("694c9d00-b07e-4602-91cb-c47bed3b6dd3"), INSTANCE, "Genetic Awakening Armor Modifier", 10.0d, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier KNOCKBACK_RESISTANCE_MODIFIER = new AbilityAttributeModifier(UUID.fromString("fab30977-3b6e-43b3-aabb-e488d1d109b8"), INSTANCE, "Genetic Awakening Knockback Resistance Modifier", 2.0d, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ARMOR_TOUGHNESS_MODIFIER = new AbilityAttributeModifier(UUID.fromString("c62da7e7-27ae-41b0-8136-5b32b42f9b3f"), INSTANCE, "Genetic Awakening Armor Toughness Modifier", 1.0d, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(UUID.fromString("f8ca1647-8c7d-41ec-ab92-c7915ab8fa51"), INSTANCE, "Genetic Awakening Toughness Modifier", 2.0d, AttributeModifier.Operation.ADDITION);
	
	/**
	 * The true flag and the three events tie the ability's lifecycle to this component: modifiers
	 * go on at start, effects refresh every tick, and cleanup plus cooldown run at the end.
	 */
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
			.addStartEvent(this::startContinuityEvent)
			.addTickEvent(this::duringContinuityEvent)
			.addEndEvent(this::endContinuityEvent);
	
	private final ChangeStatsComponent changeStatsComponent = new ChangeStatsComponent(this);
	
	protected final DamageTakenComponent damageTakenComponent;
	
	public GeneticAwakeningAbility(AbilityCore<GeneticAwakeningAbility> core) {
		super(core);

		this.isNew = true;

		// The DamageTakenComponent is built in the constructor rather than at the field, because
		// it needs a reference to onDamageTaken on this instance.
		this.damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);

		// All seven modifiers are registered once here and applied or removed together as one
		// group.
		this.changeStatsComponent.addAttributeModifier(ForgeMod.SWIM_SPEED.get(), SWIM_SPEED_MODIFIER);
		this.changeStatsComponent.addAttributeModifier(Attributes.field_233821_d_, MOVEMENT_MODIFIER);
		this.changeStatsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_MODIFIER);
		this.changeStatsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER);
		this.changeStatsComponent.addAttributeModifier(Attributes.field_233820_c_, KNOCKBACK_RESISTANCE_MODIFIER);
		this.changeStatsComponent.addAttributeModifier(Attributes.field_233827_j_, ARMOR_TOUGHNESS_MODIFIER);
		this.changeStatsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER);
		
		// Components must be registered with the base Ability so that their events and state are
		// driven by it.
		this.addComponents(this.continuousComponent, this.changeStatsComponent, this.damageTakenComponent);

		this.addUseEvent(this::useEvent);
	}

	/**
	 * Blocks activation for entities that AbilityLimits reports as having eaten a fruit. It sends
	 * them a chat message and never starts continuity.
	 */
	private void useEvent(LivingEntity entity, IAbility ability) {
		if (AbilityLimits.ateFruit(entity, ability)) {
			entity.func_145747_a(new StringTextComponent("Genetic Awakening cannot be used alongside a Devil Fruit!"), entity.func_110124_au());
			return;
		}
		this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
	}
	
	private void startContinuityEvent(LivingEntity entity, IAbility ability) {
		this.changeStatsComponent.applyModifiers(entity);
	}

	private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
		// Re-checks the fruit restriction every tick, so eating a fruit mid-activation ends it.
		// There is no return, so the rest of this tick's effects still apply once.
		if (AbilityLimits.ateFruit(entity, this)) {
			this.continuousComponent.stopContinuity(entity);
		}
		// While the entity is in the tagged fluid, its air is set to 300 each tick and a 250-tick
		// effect at amplifier 0 is refreshed, with the ambient and particle flags both false.
		if (entity.func_208600_a(FluidTags.field_206959_a)) {
			entity.func_70050_g(300);
			entity.func_195064_c(new EffectInstance(Effects.field_76439_r, 250, 0, false, false));
		}
		// A 5-tick effect reapplied every tick stays up for the whole activation and fades at most
		// 5 ticks after it ends.
		entity.func_195064_c(new EffectInstance(Effects.field_76422_e, 5, 0, false, false));
		
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		this.changeStatsComponent.removeModifiers(entity);

		// Cooldown equals the 200-tick base plus 1.5 times the continue time. For a full 600-tick
		// run that gives 200 + 900 = 1100 ticks, and for 100 ticks it gives 200 + 150 = 350.
		float cooldown = MIN_COOLDOWN + (this.continuousComponent.getContinueTime() * 1.5f);
		this.cooldownComponent.startCooldown(entity, cooldown);
	}
	
	/**
	 * Zeroes damage only while continuity is active and only when the source is that exact static
	 * DamageSource instance, compared by identity. Every other hit passes through unchanged.
	 */
	private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
		if (this.continuousComponent.isContinuous() && damageSource == DamageSource.field_76379_h) {
			return 0;
		}
		return damage;
	}
	
	/**
	 * Unlock requires both the Modified Human race and at least 9000 doriki. A race match with
	 * 8999 doriki still returns false.
	 */
	private static boolean canUnlock(LivingEntity entity) {
		IEntityStats props = EntityStatsCapability.get(entity);
		boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);
		return race && props.getDoriki() >= 9000;
	}
	
}
