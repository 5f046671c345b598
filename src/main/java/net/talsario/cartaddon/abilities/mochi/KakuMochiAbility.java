/*
 * Toggles a morph that, while the user is in the Kaku Mochi form, adds flat bonuses to several
 * attributes. The constructor registers each bonus with the stats component under one condition
 * that reads this ability's morph component, so the bonuses follow the morph and are never added
 * or removed by hand. The inherited continuous component, the stats component and the morph
 * component are registered together. getTransformation supplies the morph, and the cooldown is
 * derived from the hold time.
 */
package net.talsario.cartaddon.abilities.mochi;

import java.util.function.Predicate;

import net.talsario.cartaddon.init.CartMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.common.ForgeMod;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class KakuMochiAbility extends MorphAbility2 {
	
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "kaku_mochi", new Pair[] {ImmutablePair.of("The user morphs their arm into a cube shape, making the user more durable and harder to push.", (Object)null)});
	
	private static final float MIN_COOLDOWN = 100;
	private static final float MAX_COOLDOWN = 600;
	
	/**
	 * The tooltip advertises a 100 to 400 tick cooldown and 600 ticks of continuity;
	 * getCooldownTicks and getContinuityHoldTime produce 400 and 600, so changing either method
	 * leaves this text showing the old numbers.
	 */
	public static final AbilityCore<KakuMochiAbility> INSTANCE = (new AbilityCore.Builder("Kaku Mochi", AbilityCategory.DEVIL_FRUITS, KakuMochiAbility::new)).addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(100.0F, 400.0F), ContinuousComponent.getTooltip(600.0F), ChangeStatsComponent.getTooltip()})
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.setSourceType(SourceType.FIST)
			.build();

	/**
	 * Both components belong to each ability instance, so the predicate built in the constructor
	 * reads this instance's own morph state.
	 */
	protected final MorphComponent morphComponent = new MorphComponent(this);
	protected final ChangeStatsComponent statsComponent = new ChangeStatsComponent(this);
	
	/**
	 * These static modifiers pass INSTANCE, which is already assigned because static fields
	 * initialize in textual order; moving them above INSTANCE would give them null. Each uses a
	 * shared morph UUID from AttributeHelper and ADDITION, so its amount is added as a flat value,
	 * for example +10 armor.
	 */
	private static final AbilityAttributeModifier KNOCKBACK_RESIST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_KNOCKBACK_RESISTANCE_UUID, 
			INSTANCE, "Kaku Mochi Knockback Resistance Modifier", 3D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, 
			INSTANCE, "Kaku Mochi Armor Modifier", 10D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, 
			INSTANCE, "Kaku Mochi Strength Modifier", 6D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, 
			INSTANCE, "Kaku Mochi Attack Speed Modifier", 0.45D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, 
			INSTANCE, "Kaku Mochi Reach Modifier", 1D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ARMOR_TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_TOUGHNESS_UUID, 
			INSTANCE, "Kaku Mochi Armor Toughness Modifier", 4D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, 
			INSTANCE, "Kaku Mochi Toughness Modifier", 3D, AttributeModifier.Operation.ADDITION);
	
	TranslationTextComponent text;
	
	public KakuMochiAbility(AbilityCore<KakuMochiAbility> core) {
		super(core);

		// The predicate ignores its entity argument and only asks whether this ability's morph is
		// active, so every modifier below shares one condition.
		Predicate<LivingEntity> isActive = (entity) -> {
		    return morphComponent.isMorphed();
		};
		
		this.statsComponent.addAttributeModifier(Attributes.field_233820_c_, KNOCKBACK_RESIST_MODIFIER, isActive);
		this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isActive);
		this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER, isActive);
		this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER, isActive);
		this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER, isActive);
		// REACH_MODIFIER is registered a second time here, so both the Forge reach distance and
		// the mod's attack range gain the same +1 while morphed.
		this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER, isActive);
		this.statsComponent.addAttributeModifier(Attributes.field_233827_j_, ARMOR_TOUGHNESS_MODIFIER, isActive);
		this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER, isActive);
		
		// continuousComponent is inherited from MorphAbility2 rather than declared in this class.
		this.addComponents(this.continuousComponent, this.statsComponent, this.morphComponent);
	}
	
	/**
	 * Looked up from the CartMorphs registry entry on each call rather than cached in a field.
	 */
	public MorphInfo getTransformation() {
		return CartMorphs.KAKU_MOCHI.get();
	}

	/**
	 * Derives the cooldown from the hold time: 100 + 600 / 2 = 400 ticks. A hold time of 800 would
	 * give 100 + 400 = 500.
	 */
	@Override
	public float getCooldownTicks() {
		return(100.0F + this.getContinuityHoldTime() / 2.0F);
	}
	
	/**
	 * Fixed at 600 ticks; getCooldownTicks depends on it, so changing it here also moves the
	 * cooldown.
	 */
	public float getContinuityHoldTime() {
		return 600.0F;
	}
}
