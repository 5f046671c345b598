/*
 * Transformation ability that turns the user into the walk morph and boosts a set of stats only
 * while that morph is active. Using it turns off fall damage, and a damage hook then cancels falls
 * for as long as the flag stays off. When the continuous phase ends, the end handler turns fall
 * damage back on, undoes the morph, strips the modifiers and starts the cooldown, in that order.
 * The fall-damage flag is saved to and loaded from NBT, so it survives a reload.
 */
package net.talsario.cartaddon.abilities.inuokuchi;

import java.util.function.Predicate;

import net.talsario.cartaddon.init.CartMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;

import org.apache.commons.lang3.tuple.ImmutablePair;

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

public class InuOkuchiWalkPointAbility extends MorphAbility2 {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "okuchi_walk_point",
			ImmutablePair.of("Transforms the user into a mythical guardian wolf deity.", null));

	public InuOkuchiWalkPointAbility(AbilityCore<InuOkuchiHeavyPointAbility> core) {
		super(core);
		// The predicate reads the morph state each time it is checked, so every modifier below
		// applies only while the user is morphed, not merely while the ability is held.
		Predicate<LivingEntity> isMorphed = entity -> InuOkuchiWalkPointAbility.this.morphComponent.isMorphed();

		this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER, isMorphed);
		// REACH_MODIFIER is reused here, so both reach and attack range gain the same +1.
		this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(Attributes.field_233827_j_, ARMOR_TOUGHNESS_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER, isMorphed);
		// Must be built before addComponents below, because that call receives the field's current
		// value.
		this.damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken,
				DamageTakenComponent.DamageState.ATTACK);

		this.addComponents(this.continuousComponent, this.damageTakenComponent);
		// Start with fall damage on, so falls are cancelled only after useEvent has run.
		this.hasFallDamage = true;

		this.continuousComponent.addEndEvent(this::stopContinuityEvent);
		this.addUseEvent(this::useEvent);
	}

	@Override
	public MorphInfo getTransformation() {
		return CartMorphs.OKUCHI_WALK.get();
	}

	/**
	 * Clears the flag so onDamageTaken begins cancelling falls.
	 */
	private void useEvent(LivingEntity entity, IAbility ability) {
		this.hasFallDamage = false;
	}

	/**
	 * Restores fall damage before the morph ends, so no fall in between is still cancelled; the
	 * cooldown starts from getCooldownTicks.
	 */
	private void stopContinuityEvent(LivingEntity entity, IAbility ability) {
		this.hasFallDamage = true;
		this.morphComponent.stopMorph(entity);
		this.statsComponent.removeModifiers(entity);
		this.cooldownComponent.startCooldown(entity, this.getCooldownTicks());
	}

	// Fall damage is negated while the ability is in use
	private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
		// The source is matched by reference against one DamageSource constant. With the flag off,
		// a 5.0 hit from it returns 0, while a 5.0 hit from any other source, or any hit with the
		// flag on, returns 5.0 unchanged.
		if (!this.hasFallDamage && damageSource == DamageSource.field_76379_h)
			return 0;
		return damage;
	}

	@Override
	public CompoundNBT save(CompoundNBT nbt) {
		// Base state is written first, then the flag is added to the same compound.
		nbt = super.save(nbt);
		nbt.func_74757_a("hasFallDamage", this.hasFallDamage);
		return nbt;
	}

	@Override
	public void load(CompoundNBT nbt) {
		super.load(nbt);
		// Reads the flag back under the same key that save writes it to.
		this.hasFallDamage = nbt.func_74767_n("hasFallDamage");
	}

	/**
	 * Declared before the modifier fields, so it is already set when each of them passes INSTANCE
	 * to its constructor.
	 */
	public static final AbilityCore<InuOkuchiWalkPointAbility> INSTANCE = new AbilityCore.Builder(
			"Okuchi Walk Point", AbilityCategory.DEVIL_FRUITS, InuOkuchiWalkPointAbility::new)
					.addDescriptionLine(InuOkuchiWalkPointAbility.DESCRIPTION)
					.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChangeStatsComponent.getTooltip())
					.build();

	/**
	 * Each modifier uses a fixed morph UUID from AttributeHelper and adds a flat amount to the
	 * attribute's value; for example, movement speed gains 0.165.
	 */
	private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(
			AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Okuchi Walk Point Movement Modifier", 0.165D,
			AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(
			AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Okuchi Walk Point Armor Modifier", 6,
			AbilityAttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(
			AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Okuchi Walk Point Strength Modifier", 6,
			AbilityAttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(
			AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE, "Okuchi Walk Point Attack Movement Modifier", 0.2D,
			AbilityAttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(
			AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Okuchi Walk Point Jump Modifier", 4,
			AbilityAttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(
			AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Okuchi Walk Point Reach Modifier", 1,
			AbilityAttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ARMOR_TOUGHNESS_MODIFIER = new AbilityAttributeModifier(
			AttributeHelper.MORPH_ARMOR_TOUGHNESS_UUID, INSTANCE, "Okuchi Walk Point Armor Toughness Modifier", 2,
			AbilityAttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(
			AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Okuchi Walk Point Toughness Modifier", 2,
			AbilityAttributeModifier.Operation.ADDITION);

	/**
	 * Receives fall and attack damage through onDamageTaken.
	 */
	private final DamageTakenComponent damageTakenComponent;
	/**
	 * False only between useEvent and the end of continuity; it is persisted through save and
	 * load.
	 */
	private boolean hasFallDamage;

}
