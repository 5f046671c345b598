/*
 * Grants five flat attribute bonuses as a passive to an entity that holds the Hito Hito no Mi
 * Daibutsu fruit. The constructor registers each static modifier with its attribute. getCheck
 * supplies the predicate that decides whether the entity qualifies.
 */
package net.talsario.cartaddon.abilities.hitodaibutsuextra;

import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveStatBonusAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilities;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModResources;

public class EnlightenmentPassiveBonusesAbility extends PassiveStatBonusAbility {
	
	public EnlightenmentPassiveBonusesAbility(AbilityCore<EnlightenmentPassiveBonusesAbility> core) {
		super(core);
		// Each call binds one of the static modifiers below to its attribute. Because the
		// modifiers are static, every instance of the ability shares the same modifier objects.
		this.pushStaticAttribute(Attributes.field_233820_c_, KNOCKBACK_RESISTANCE);
		this.pushStaticAttribute(ModAttributes.TOUGHNESS.get(), TOUGHNESS);
		this.pushStaticAttribute(Attributes.field_233827_j_, ARMOR_TOUGHNESS);
		this.pushStaticAttribute(ModAttributes.PUNCH_DAMAGE.get(), STRENGTH);
		this.pushStaticAttribute(Attributes.field_233826_i_, ARMOR);

	}

	/**
	 * Returns the fruit check rather than a morph check, so the bonuses depend on owning the
	 * fruit, not on being transformed.
	 */
	@Override
	public Predicate<LivingEntity> getCheck() {
		return DIABUTSU_CHECK;
	}

	/**
	 * Each modifier has a fixed UUID, which lets it be told apart from other modifiers on the same
	 * attribute. ADDITION adds the amount flat; for example, armor gains 8.0 on top of its current
	 * value.
	 */
	private static final AttributeModifier KNOCKBACK_RESISTANCE = new AttributeModifier(
			UUID.fromString("ab58bb59-d2e9-4153-902a-ae2c8e8733b8"), "Shiro Armor Bonus", 2.0D,
			AttributeModifier.Operation.ADDITION);

	private static final AttributeModifier TOUGHNESS = new AttributeModifier(
			UUID.fromString("621eec6d-e03d-4a5b-9cfa-438aee212d0c"), "Enlightenment Toughness Modifier", 2.0D,
			AttributeModifier.Operation.ADDITION);
	private static final AttributeModifier ARMOR_TOUGHNESS = new AttributeModifier(
			UUID.fromString("6c0b1898-9dcb-4fa8-b80f-ebd92dd6c9f4"), "Enlightenment Armor Toughness Modifier", 4.0D,
			AttributeModifier.Operation.ADDITION);
	private static final AttributeModifier STRENGTH = new AttributeModifier(
			UUID.fromString("5d0c4829-52f8-48a0-9420-9f79e60d065b"), "Enlightenment Punch Damage Modifier", 5.0D,
			AttributeModifier.Operation.ADDITION);
	private static final AttributeModifier ARMOR = new AttributeModifier(
			UUID.fromString("f1b73d62-8cbc-43e7-a2f1-607205c7ea96"), "Enlightenment Armor Modifier", 8.0D,
			AttributeModifier.Operation.ADDITION);

	/**
	 * Reads the entity's devil fruit capability and tests it against the Daibutsu fruit entry.
	 */
	private static final Predicate<LivingEntity> DIABUTSU_CHECK = (entity) -> {
		return DevilFruitCapability.get(entity).hasDevilFruit(ModAbilities.HITO_HITO_NO_MI_DAIBUTSU);
	};

	/**
	 * Declared after the modifiers and the check. Java initializes static fields in textual order,
	 * so those fields are already set when this builder runs. The description line is the generic
	 * stat-change tooltip.
	 */
	public static final AbilityCore<EnlightenmentPassiveBonusesAbility> INSTANCE = new AbilityCore.Builder<EnlightenmentPassiveBonusesAbility>(
			"Enlightenment Passive Bonuses", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE,
			EnlightenmentPassiveBonusesAbility::new).setIcon(ModResources.PERK_ICON)
			.addDescriptionLine(ChangeStatsComponent.getTooltip()).build();

}
