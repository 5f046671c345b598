/*
 * A racial passive that gives an ONI user a short HARDENED_GUTS effect whenever their health falls
 * low. On each passive pass, and only when entity.field_70170_p.field_72995_K is false, it
 * compares func_110143_aJ against a quarter of func_110138_aP and re-adds the effect when at or
 * below it. The constructor also registers +10 armor, +3 armor toughness and +2 toughness
 * modifiers on statsComponent. Unlocking needs the ONI race and at least 6500 doriki.
 */
package net.talsario.cartaddon.abilities.oni;

import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class HardenedGutsAbility extends PassiveAbility2
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "hardened_guts", ImmutablePair.of("The user gains defense buffs when below 30% health.", null));
	/**
	 * The unlock check sets a higher doriki bar than DrunkOniPassive, which needs 500.
	 */
	public static final AbilityCore<HardenedGutsAbility> INSTANCE = new AbilityCore.Builder<HardenedGutsAbility>("Hardened Guts", AbilityCategory.RACIAL, AbilityType.PASSIVE, HardenedGutsAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChangeStatsComponent.getTooltip())
			.setUnlockCheck(HardenedGutsAbility::canUnlock)
			.build();
	
	public final ChangeStatsComponent statsComponent = new ChangeStatsComponent(this);

	/**
	 * Built after INSTANCE so each modifier gets a non-null core; each has its own fixed UUID
	 * because attribute modifiers are keyed by UUID.
	 */
	private static final AbilityAttributeModifier ARMOR = new AbilityAttributeModifier(UUID.fromString("91a070bb-79d2-4ab5-b068-1b2ad9fca367"), INSTANCE, "Hardened Guts Armor Modifier", 10, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ARMOR_TOUGHNESS = new AbilityAttributeModifier(UUID.fromString("02fd705a-339d-4034-b828-c20964554f78"), INSTANCE, "Hardened Guts Armor Toughness Modifier", 3, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier TOUGHNESS = new AbilityAttributeModifier(UUID.fromString("be427667-70fa-4b73-b6aa-7db6b60e2928"), INSTANCE, "Hardened Guts Toughness Modifier", 2, AttributeModifier.Operation.ADDITION);

	public HardenedGutsAbility(AbilityCore<HardenedGutsAbility> ability)
	{
		super(ability);
		// The component is registered before modifiers are added to it; nothing shown reads those
		// modifiers in between.
		super.addComponents(this.statsComponent);
		this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR);
		this.statsComponent.addAttributeModifier(Attributes.field_233827_j_, ARMOR_TOUGHNESS);
		this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS);
		this.addDuringPassiveEvent(this::duringPassiveEvent);
	}

	public void duringPassiveEvent(LivingEntity entity)
	{
		// With a func_110138_aP of 20, the effect is applied only once func_110143_aJ is 5 or
		// less.
		if (!entity.field_70170_p.field_72995_K && entity.func_110143_aJ() <= entity.func_110138_aP() * 0.25D)
		{
			// Duration 10 at amplifier 0 is short, so the effect lasts only while later passes
			// keep renewing it and lapses soon after health rises above the threshold.
			entity.func_195064_c(new EffectInstance(CartEffects.HARDENED_GUTS.get(), 10, 0));
		}
	}
	
	/**
	 * Both the race and the doriki check must hold.
	 */
	private static boolean canUnlock(LivingEntity entity)
	{
		IEntityStats props = EntityStatsCapability.get(entity);
		boolean race = props.getRace().equals(CartValues.ONI);
		return race && props.getDoriki() >= 6500D;
	}
}
