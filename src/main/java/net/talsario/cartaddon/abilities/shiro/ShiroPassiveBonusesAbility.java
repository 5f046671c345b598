/*
 * Defines a passive stat ability whose check tests for CartAbilities.SHIRO_SHIRO_NO_MI. The
 * constructor registers a fixed +2 addition on one attribute and a dynamic addition on another.
 * getModifier rebuilds the dynamic amount from the entity's doriki through getBonus each time that
 * lambda is evaluated, and getCheck returns the static predicate that reads the entity's devil
 * fruit capability.
 */
package net.talsario.cartaddon.abilities.shiro;

import java.util.UUID;
import java.util.function.Predicate;

import net.talsario.cartaddon.init.CartAbilities;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveStatBonusAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.init.ModResources;

public class ShiroPassiveBonusesAbility extends PassiveStatBonusAbility {
	private static final AttributeModifier SHIRO_KNOCKBACK_RESISTANCE = new AttributeModifier(UUID.fromString("ab58bb59-d2e9-4153-902a-ae2c8e8733b8"), "Shiro Armor Bonus", 2D, AttributeModifier.Operation.ADDITION);
	/**
	 * Only the UUID is stored for the doriki-based modifier, since its amount changes; every
	 * modifier getModifier builds reuses this same UUID.
	 */
	private static final UUID SHIRO_ARMOR_BONUS = UUID.fromString("a62418b9-6fb0-4692-9c82-3fa73aef4277");
	private static final Predicate<LivingEntity> SHIRO_CHECK = (entity) -> {
		return DevilFruitCapability.get(entity).hasDevilFruit(CartAbilities.SHIRO_SHIRO_NO_MI);
	};
	public static final AbilityCore<ShiroPassiveBonusesAbility> INSTANCE = (new AbilityCore.Builder<ShiroPassiveBonusesAbility>("Shiro Passive Bonuses", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, ShiroPassiveBonusesAbility::new)).setIcon(ModResources.PERK_ICON)
			.addDescriptionLine(new AbilityDescriptionLine.IDescriptionLine [] {
					ChangeStatsComponent.getTooltip()
			})
	.build();
	
	public ShiroPassiveBonusesAbility(AbilityCore<ShiroPassiveBonusesAbility> core) {
		super(core);
		this.pushStaticAttribute(Attributes.field_233820_c_, SHIRO_KNOCKBACK_RESISTANCE);
		this.pushDynamicAttribute(Attributes.field_233826_i_, (entity) -> {
			return this.getModifier(entity);
		});
		
	}
	
	private AttributeModifier getModifier(LivingEntity entity) {
		double bonus = this.getBonus(entity);
		return new AttributeModifier(SHIRO_ARMOR_BONUS, "Shiro Armor Bonus", bonus, AttributeModifier.Operation.ADDITION);
	}
	
	private double getBonus(LivingEntity entity) {
        // The bonus is one point per full 1000 doriki, capped at 10 from 10000 upward.
        if (EntityStatsCapability.get(entity).getDoriki() >= 10000D) {
            return 10D;
        } else {
            double doriki = EntityStatsCapability.get(entity).getDoriki();
            // The cast binds to doriki before the division, so this is integer division that drops
            // the remainder: 4999.9 becomes 4999 / 1000 = 4, and anything below 1000 gives 0.
            return (int) doriki/1000;
        }
    }
	
	public Predicate<LivingEntity> getCheck() {
		return SHIRO_CHECK;
	}

}
