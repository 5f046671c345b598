/*
 * Gives rabbit-type minks a hidden racial passive that lowers their size attribute. The ability
 * hands one fixed attribute modifier to its parent class. The same race test is used twice, once
 * as the ongoing check and once as the unlock check, so the two conditions stay identical.
 */
package net.talsario.cartaddon.abilities.electroextra;

import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.talsario.cartaddon.init.CartAttributes;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveStatBonusAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModResources;

public class RabbitMinkSizePasssiveAbility extends PassiveStatBonusAbility {
	
	public RabbitMinkSizePasssiveAbility(AbilityCore<RabbitMinkSizePasssiveAbility> core) {
		super(core);
		// The modifier is registered as a static attribute bonus; when it actually applies is
		// decided by the parent class together with the check returned below.
		this.pushStaticAttribute(CartAttributes.SIZE, MINK_SIZE);
	}
	
	@Override
	public Predicate<LivingEntity> getCheck() {
		// Returns the shared predicate rather than building a new one on each call.
		return MINK_CHECK;
	}
	
	private static boolean canUnlock(LivingEntity entity) {
		IEntityStats props = EntityStatsCapability.get(entity);
		// The race must be mink and the sub-race string must equal "mink_bunny" exactly; no other
		// sub-race passes.
		boolean race = props.isMink() && props.getSubRace().equals("mink_bunny");
		// Any doriki of zero or more passes, so a fresh character with zero doriki already
		// qualifies.
		return race && props.getDoriki() >= 0;
	}
	
	/**
	 * ADDITION adds -0.1 to the attribute's base value, so a base of 1.0 would become 0.9. The
	 * fixed UUID gives the modifier the same identity on every instance.
	 */
	private static final AttributeModifier MINK_SIZE = new AttributeModifier(UUID.fromString("d8c7ddba-6143-45c7-a1bc-c038d519bdb6"), "Rabbit Mink Size Bonus", -0.1, AttributeModifier.Operation.ADDITION);
	private static final Predicate<LivingEntity> MINK_CHECK = entity -> {
		IEntityStats props = EntityStatsCapability.get(entity);
		boolean race = props.isMink() && props.getSubRace().equals("mink_bunny");
		return race && props.getDoriki() >= 0;
	};
	
	/**
	 * Built as a hidden racial passive whose unlock test is canUnlock.
	 */
	public static final AbilityCore<RabbitMinkSizePasssiveAbility> INSTANCE = new AbilityCore.Builder<RabbitMinkSizePasssiveAbility>("Rabbit Mink Size Passive", AbilityCategory.RACIAL, AbilityType.PASSIVE, RabbitMinkSizePasssiveAbility::new)
			.setIcon(ModResources.PERK_ICON).addDescriptionLine(ChangeStatsComponent.getTooltip()).setHidden().setUnlockCheck(RabbitMinkSizePasssiveAbility::canUnlock).build();

}
