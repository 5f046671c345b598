/*
 * Builds a morph ability whose inherited stats component adds nine flat attribute modifiers, gated
 * on the morph being active, and whose damage hook rescales incoming damage. The constructor
 * registers the modifiers against one shared predicate, then creates the damage component and adds
 * it alongside the inherited continuous component. getTransformation returns the morph info for
 * this ability. The damage hook checks dodging first, then whether continuity runs, and otherwise
 * returns the amount unchanged.
 */
package net.talsario.cartaddon.abilities.inucerberus;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;
import net.talsario.cartaddon.abilities.inuokuchi.InuOkuchiHeavyPointAbility;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

/**
 * Cerberus guard morph. Its stat modifiers apply only while morphed, and it cuts damage taken
 * while its continuity runs.
 */
public class InuCerberusGuardPointAbility extends MorphAbility2 {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "cerberus_guard_point", new Pair[] { ImmutablePair.of("Transforms the user into a mythical cerberus.", null) });
	/**
	 * The builder is raw, so this typed field accepts the InuCerberusGuardPointAbility constructor
	 * reference.
	 */
	public static final AbilityCore<InuCerberusGuardPointAbility> INSTANCE = new AbilityCore.Builder("Cerberus Guard Point", AbilityCategory.DEVIL_FRUITS, InuCerberusGuardPointAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChangeStatsComponent.getTooltip()).build();

	/**
	 * All modifiers add flat amounts, such as +30 health, +8 armor and +12 punch damage.
	 */
	private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Cerberus Guard Point Movement Modifier", 0.165D, AttributeModifier.Operation.ADDITION);
	/**
	 * Thirty extra health points only while the morph holds; the bonus goes away with the
	 * predicate when the morph ends.
	 */
	private static final AbilityAttributeModifier HEALTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_HEALTH_UUID, INSTANCE, "Cerberus Guard Point Health Modifier", 30D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Cerberus Guard Point Armor Modifier", 8D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Cerberus Guard Point Strength Modifier", 12D, AttributeModifier.Operation.ADDITION);
	/**
	 * Added to the attribute field_233825_h_ in the constructor, so changing 0.5 changes only that
	 * one attribute.
	 */
	private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE, "Cerberus Guard Point Attack Movement Modifier", 0.5D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Cerberus Guard Point Jump Modifier", 3D, AttributeModifier.Operation.ADDITION);
	/**
	 * Changing 1.5 here moves both reach attributes it is registered on together.
	 */
	private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Cerberus Guard Point Reach Modifier", 1.5D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Cerberus Guard Point Toughness Modifier", 6D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE, "Cerberus Guard Point Step Height Modifier", 1D, AttributeModifier.Operation.ADDITION);

	/**
	 * Final and set once in the constructor, after every stat modifier is registered.
	 */
	private final DamageTakenComponent damageTakenComponent;

	public InuCerberusGuardPointAbility(AbilityCore<InuCerberusGuardPointAbility> core) {
		// Must come first: statsComponent, morphComponent and continuousComponent are fields from
		// MorphAbility2 and are read only after super returns.
		super(core);

		// Re-evaluated by the stats component, so every modifier below lapses as soon as the morph
		// ends.
		Predicate<LivingEntity> isMorphed = (entity) -> this.morphComponent.isMorphed();
		// Each call passes the same isMorphed predicate, so all ten registrations switch on and
		// off together.
		this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(Attributes.field_233818_a_, HEALTH_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER, isMorphed);
		// REACH_MODIFIER goes onto two different attributes. Each attribute keeps its own modifier
		// set, so the shared UUID does not collide.
		this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER, isMorphed);
		// The same modifier object as the line above, registered on ATTACK_RANGE.
		this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER, isMorphed);
		// Last registration; a new modifier added here also needs the isMorphed predicate, or it
		// is not tied to the morph.
		this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER, isMorphed);

		// The hook is wired in with DamageState.ATTACK and returns a float computed from the
		// incoming damage.
		this.damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);
		
		// continuousComponent is inherited from MorphAbility2 and is added here together with the
		// damage hook.
		this.addComponents(this.continuousComponent, this.damageTakenComponent);
	}

	@Override
	public MorphInfo getTransformation() {
		// Calls get() on the CartMorphs entry on each call instead of caching the result in a
		// field.
		return CartMorphs.CERBERUS_GUARD.get();
	}

	/**
	 * Only three outcomes: the amount unchanged, zero for field_76379_h while continuous, or three
	 * quarters of it otherwise while continuous.
	 */
	private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
		// Checked first, so while dodging every hit, including field_76379_h, passes through
		// unchanged.
		if (AbilityHelper.isDodging(entity)) {
			// Dodging wins over continuity, so a dodging entity gets no reduction even while
			// continuous.
			return damage;
		} else if (this.continuousComponent.isContinuous()) {
			// While continuous, field_76379_h damage is cancelled entirely. All other damage is
			// cut by a quarter, so 8 becomes 6.
			if (damageSource == DamageSource.field_76379_h) return 0F;
			// A 10 damage hit becomes 7.5; the cut is a multiplier, so it never turns a positive
			// hit into zero.
			return damage * 0.75F;
		} else {
			// Outside continuity and not dodging, the hook leaves every hit, field_76379_h
			// included, unchanged, so the reductions above exist only while continuous.
			return damage;
		}
	}
}
