/*
 * Gives Ryusoken fighters passive stat bonuses: an additive punch-damage bonus that grows with
 * doriki, plus a fixed additive 0.2 modifier on the attribute in Attributes.field_233825_h_. Both
 * modifiers are registered with the PassiveStatBonusAbility base in the constructor. The punch
 * modifier is rebuilt from the entity's current doriki through getModifier and getBonus, while the
 * other is one shared static instance. getCheck exposes an empty-main-hand predicate, and the
 * tooltip lists both values.
 */
package net.talsario.cartaddon.abilities.ryusoken;

import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.talsario.cartaddon.init.CartValues;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityStat;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveStatBonusAbility;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModI18n;
import xyz.pixelatedw.mineminenomi.init.ModResources;

public class RyusokenBonusesAbility extends PassiveStatBonusAbility {
	
	/**
	 * A fixed UUID, so every modifier built by getModifier carries the same identity.
	 */
	private static final UUID RYUSOKEN_ATTACK_BONUS_UUID = UUID.fromString("4e0e1f28-8798-4d86-bdc3-da7b250f787d");
	private static final AttributeModifier RYUSOKEN_ATTACK_SPEED_MODIFIER = new AttributeModifier(
			UUID.fromString("3f670d1d-4aab-46c9-ad2c-982c7b6d375a"),
			"Ryusoken Attack Speed Multiplier",
			0.2,
			AttributeModifier.Operation.ADDITION
	);
	
	/**
	 * True only when the entity's main-hand stack reports empty.
	 */
	private static final Predicate<LivingEntity> RYUSOKEN_CHECK = entity -> {
		ItemStack heldItem = entity.func_184614_ca();
		return heldItem.func_190926_b();
	};
	
	/**
	 * Builds three lines: a header wrapped in section-sign colour codes, the punch bonus computed
	 * for the given entity, and the fixed 0.2 modifier value. They are joined into one component
	 * with newlines only between lines.
	 */
	private static final AbilityDescriptionLine.IDescriptionLine<RyusokenBonusesAbility> TOOLTIP = (entity, ability) -> {
		ITextComponent[] lines = new ITextComponent[3];
		lines[0] = new StringTextComponent("§a" + ModI18n.ABILITY_DESCRIPTION_STAT_NAME_STATS.getString() + "§r");
		
		ITextComponent attrName = new TranslationTextComponent(ModAttributes.PUNCH_DAMAGE.get().func_233754_c_());
		float value = (float)ability.getBonus(entity);
		ITextComponent punchStatText = new AbilityStat.Builder(attrName, value).withSign("+").build().getStatDescription(2);
		lines[1] = punchStatText;
		
		attrName = new TranslationTextComponent(Attributes.field_233825_h_.func_233754_c_());
		value = (float)RYUSOKEN_ATTACK_SPEED_MODIFIER.func_111164_d();
		ITextComponent speedStatText = new AbilityStat.Builder(attrName, value).withSign("+").build().getStatDescription(2);
		lines[2] = speedStatText;
		
		StringBuilder sb = new StringBuilder();
		int lineId = 0;
		for (ITextComponent text : lines) {
			// lineId is compared before it is incremented, so this is true for indices 0 and 1 and
			// false for 2, leaving no trailing newline.
			boolean hasFollowingLine = lineId++ < lines.length - 1;
			sb.append(text.getString() + (hasFollowingLine ? "\n" : ""));
		}
		
		return new StringTextComponent(sb.toString());
	};
	
    public static final AbilityCore<RyusokenBonusesAbility> INSTANCE = new AbilityCore.Builder(
	    		"Ryusoken Passive Bonuses", 
	    		AbilityCategory.STYLE, 
	    		AbilityType.PASSIVE, 
	    		RyusokenBonusesAbility::new
    		)
			.setIcon(ModResources.PERK_ICON)
			.addDescriptionLine(TOOLTIP)
			.setUnlockCheck(RyusokenBonusesAbility::canUnlock)
			.build();

	public RyusokenBonusesAbility(AbilityCore<RyusokenBonusesAbility> core) {
		super(core);
		// The modifier is supplied per entity, so the bonus follows the entity's doriki rather
		// than a value fixed at construction.
		super.pushDynamicAttribute(ModAttributes.PUNCH_DAMAGE.get(), entity -> this.getModifier(entity));
		super.pushStaticAttribute(Attributes.field_233825_h_, RYUSOKEN_ATTACK_SPEED_MODIFIER);
	}

	private AttributeModifier getModifier(LivingEntity entity) {
		double bonus = this.getBonus(entity);
		return new AttributeModifier(RYUSOKEN_ATTACK_BONUS_UUID, "Ryusoken Attack Bonus", bonus, AttributeModifier.Operation.ADDITION);
	}
	
	private double getBonus(LivingEntity entity) {
		// Example: doriki 0 gives 1.0, doriki 5000 gives 1 + 1.5 = 2.5, and doriki 10000 gives
		// 4.0.
		return 1.0D + (double)EntityStatsCapability.get(entity).getDoriki() * 0.0003D;
	}
    
	private static boolean canUnlock(LivingEntity entity) {
		// Only the fighting style is checked, with no player or quest requirement.
		return EntityStatsCapability.get(entity).getFightingStyle().equals(CartValues.RYUSOKEN);
	}
	
	public Predicate<LivingEntity> getCheck() {
		return RYUSOKEN_CHECK;
	}
	
}
