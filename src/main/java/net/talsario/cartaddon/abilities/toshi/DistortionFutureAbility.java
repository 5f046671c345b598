/*
 * Defines a morph ability for the DISTORTION_FUTURE form that stacks flat attribute boosts and a
 * damage-taken hook. The constructor registers six modifiers on seven attributes without a
 * predicate, and adds a DamageTakenComponent whose callback scales the damage value in the ATTACK
 * state. The scaling depends on continuity and on the dodge check rather than on the morph state.
 */
package net.talsario.cartaddon.abilities.toshi;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

/**
 * Turns the user into the distortion_future form (DistortionFutureMorphInfo: 2.8 wide and 4 tall,
 * drawn with the user's own skin). While it is continuous it applies the stat modifiers below and
 * cuts incoming damage.
 */
public class DistortionFutureAbility extends MorphAbility2 {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "distortion_future", new Pair[] { ImmutablePair.of("The user accelerates their own growth, turning into a giant version of their future self.", null) });

	/**
	 * INSTANCE must stay above the modifiers, which pass it while the class initializes.
	 */
	public static final AbilityCore<DistortionFutureAbility> INSTANCE = new AbilityCore.Builder<DistortionFutureAbility>("Distortion Future", AbilityCategory.DEVIL_FRUITS, DistortionFutureAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10.0f), ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip())
			.build();

	/**
	 * All six use ADDITION. Through the constructor they give +10 to PUNCH_DAMAGE, +10 to
	 * field_233826_i_, +2 to field_233820_c_, +2.5 to reach, +40 to field_233818_a_ and +1.5 to
	 * step height.
	 */
	private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Distortion Future Strength Modifier", 10D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Distortion Future Armor Modifier", 10D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier KNOCKBACK_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_KNOCKBACK_RESISTANCE_UUID, INSTANCE, "Distortion Future Knockback Resistance Modifier", 2D, AttributeModifier.Operation.ADDITION);
	/**
	 * REACH_MODIFIER is registered twice, on ForgeMod.REACH_DISTANCE and on
	 * ModAttributes.ATTACK_RANGE, so one UUID carries 2.5 on each attribute.
	 */
	private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Distortion Future Reach Modifier", 2.5D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier HEALTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_HEALTH_UUID, INSTANCE, "Distortion Future Health Modifier", 40D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE, "Distortion Future Step Modifier", 1.5D, AttributeModifier.Operation.ADDITION);

	/**
	 * The callback is onDamageTaken, wired with DamageState.ATTACK; it returns a float derived
	 * from the damage it receives.
	 */
	private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);

	public DistortionFutureAbility(AbilityCore<DistortionFutureAbility> core) {
		super(core);
		this.isNew = true;

		// Unlike the phoenix morphs, these calls pass no isMorphed predicate, so the modifiers
		// carry no condition of their own here.
		this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER);
		this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER);
		this.statsComponent.addAttributeModifier(Attributes.field_233820_c_, KNOCKBACK_RESISTANCE_MODIFIER);
		this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER);
		this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER);
		this.statsComponent.addAttributeModifier(Attributes.field_233818_a_, HEALTH_MODIFIER);
		this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER);

		// Only the damage component is added here; statsComponent and continuousComponent are
		// inherited and already in use above.
		this.addComponents(this.damageTakenComponent);
	}

	@Override
	public MorphInfo getTransformation() {
		// Each call reads the registered morph through .get().
		return CartMorphs.DISTORTION_FUTURE.get();
	}

	/**
	 * A dodge takes the full damage. While the form is continuous, damage drops to 85%.
	 */
	private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
		// The dodge check comes first, so a dodging user gets the unchanged value even while the
		// form is continuous.
		if (AbilityHelper.isDodging(entity)) {
			return damage;
		}
		if (this.continuousComponent.isContinuous()) {
			// For example, 20 incoming becomes 17, and 6 becomes 5.1.
			return damage * 0.85f;
		}
		// Without continuity and without a dodge, the value passes through unchanged.
		return damage;
	}
}
