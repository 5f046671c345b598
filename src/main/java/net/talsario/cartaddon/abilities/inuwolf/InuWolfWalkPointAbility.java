/*
 * Gives the user a wolf morph whose stat boosts and fall-damage suppression last only while the
 * ability runs. The constructor attaches seven additive attribute modifiers, each gated on the
 * morph being active, and hooks damage, use and continuity-end events. Using the ability clears
 * the shared hasFallDamage flag, which onDamageTaken reads to zero out one damage source. When
 * continuity ends, the flag is restored and the morph, the modifiers and the cooldown are handled
 * in turn. save and load carry the flag across NBT so a saved mid-use state resumes suppressed.
 */
package net.talsario.cartaddon.abilities.inuwolf;

import java.util.function.Predicate;

import net.talsario.cartaddon.init.CartMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier.Operation;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;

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

public class InuWolfWalkPointAbility extends MorphAbility2 {

	/**
	 * The single description line is paired with null.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "wolf_walk_point",
			ImmutablePair.of("Transforms the user into a wolf.", null));
	public static final AbilityCore<InuWolfWalkPointAbility> INSTANCE = new AbilityCore.Builder<InuWolfWalkPointAbility>("Wolf Walk Point", AbilityCategory.DEVIL_FRUITS, InuWolfWalkPointAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChangeStatsComponent.getTooltip())
			.build();

	/**
	 * Every modifier uses Operation.ADDITION, so each adds a flat amount to the attribute it is
	 * attached to in the constructor, for example ARMOR_MODIFIER adds 4 and JUMP_BOOST_MODIFIER
	 * adds 1.75.
	 */
	private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Wolf Walk Point Movement Modifier", 0.075D, Operation.ADDITION);
	private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Wolf Walk Point Armor Modifier", 4D, Operation.ADDITION);
	private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Wolf Walk Point Strength Modifier", 6D, Operation.ADDITION);
	private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE, "Wolf Walk Point Attack Speed Modifier", 0.125, Operation.ADDITION);
	private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Wolf Walk Point Jump Modifier", 1.75D, Operation.ADDITION);
	private static final AbilityAttributeModifier ARMOR_TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_TOUGHNESS_UUID,INSTANCE, "Wolf Walk Point Armor Toughness Modifier", 3D, Operation.ADDITION);
	private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Wolf Walk Point Toughness Modifier", 3D, Operation.ADDITION);
	/**
	 * Feeds incoming damage through onDamageTaken so the returned value replaces the original
	 * amount.
	 */
	private final DamageTakenComponent damageTakenComponent;

	/**
	 * True means damage passes unchanged, and false means the source checked in onDamageTaken is
	 * reduced to zero.
	 */
	private boolean hasFallDamage;

	public InuWolfWalkPointAbility(AbilityCore<InuWolfWalkPointAbility> core) {
		super(core);
		// The predicate ignores its entity argument and only asks whether the morph is active, so
		// the modifiers apply only while transformed.
		Predicate<LivingEntity> isMorphed = (entity) -> this.morphComponent.isMorphed();
		this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(Attributes.field_233827_j_, ARMOR_TOUGHNESS_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER, isMorphed);
		// Registered with DamageState.ATTACK, and handled by onDamageTaken.
		this.damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);
		this.addComponents(this.continuousComponent, this.damageTakenComponent);
		// Starts true so nothing is suppressed before the first use.
		this.hasFallDamage = true;
		// The end event undoes what using the ability set up, and the use event only flips the
		// flag.
		this.continuousComponent.addEndEvent(this::stopContinuityEvent);
		this.addUseEvent(this::useEvent);
	}
	
	private void useEvent(LivingEntity entity, IAbility ability) {
		// Suppression begins on use and lasts until stopContinuityEvent resets the flag.
		this.hasFallDamage = false;
	}
	
	@Override
	public MorphInfo getTransformation() {
		// Supplies the morph that morphComponent applies and stopMorph later removes.
		return CartMorphs.WOLF_WALK.get();
	}
	
	private void stopContinuityEvent(LivingEntity entity, IAbility ability) {
		// Restoring the flag here means damage after the ability ends is no longer zeroed.
		this.hasFallDamage = true;
		this.morphComponent.stopMorph(entity);
		// Removing the modifiers here ensures the boosts do not remain once the morph stops.
		this.statsComponent.removeModifiers(entity);
		this.cooldownComponent.startCooldown(entity, this.getCooldownTicks());
	}
	
	// Fall damage is cancelled while the ability is in use
	private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
		// With the flag false and a matching source, a hit of 5 returns 0, while any other source,
		// or the flag true, returns the 5 unchanged.
		if(!this.hasFallDamage && damageSource == DamageSource.field_76379_h)
			return 0;
		return damage;
	}

	@Override
	public CompoundNBT save(CompoundNBT nbt) {
		// The base state is written first, then the flag is added under its own key in the same
		// compound.
		nbt = super.save(nbt);
		nbt.func_74757_a("hasFallDamage", this.hasFallDamage);
		return nbt;
	}

	@Override
	public void load(CompoundNBT nbt) {
		super.load(nbt);
		// Reads the flag back from the key written in save, so suppression after a reload matches
		// the saved state.
		this.hasFallDamage = nbt.func_74767_n("hasFallDamage");
	}
	
}
