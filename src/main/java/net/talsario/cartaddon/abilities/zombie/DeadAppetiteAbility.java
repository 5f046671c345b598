/*
 * Passive zombie ability that keeps the value read through func_71024_bL().func_75116_a() from
 * falling below 19 for players. Each time its during-passive event runs, it filters the entity
 * and, when that value is under 19, sets it back to 19 with func_75114_a. INSTANCE builds the
 * ability and gates unlocking on race and doriki.
 */
package net.talsario.cartaddon.abilities.zombie;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

public class DeadAppetiteAbility extends PassiveAbility2 {

	// ==========================
	//		DESCRIPTION
	// ==========================

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "dead_appetite", 
			ImmutablePair.of("The user never goes completely hungry.", null));

	// ==========================
	//			ABILITY
	// ==========================
	
	public DeadAppetiteAbility(AbilityCore<DeadAppetiteAbility> ability) {
		super(ability);
		addDuringPassiveEvent(this::duringPassiveEvent);
	}
	
	public void duringPassiveEvent(LivingEntity entity) {
		// Only PlayerEntity instances are touched, and only when field_72995_K of the entity's
		// field_70170_p is false. Other living entities pass through unchanged, and the cast below
		// relies on this instanceof check.
		if (!entity.field_70170_p.field_72995_K && entity instanceof PlayerEntity) {
			PlayerEntity player = (PlayerEntity)entity;
			// This acts as a floor rather than an addition: a value of 12 is set to 19, while 19
			// or 20 is left alone. This event therefore never raises the value above 19 by itself.
			if (player.func_71024_bL().func_75116_a() < 19) {
				player.func_71024_bL().func_75114_a(19);
			}
		}
    }
	
	/**
	 * Unlocks for the CartValues.ZOMBIE race at any doriki of 0 or more.
	 */
	private static boolean canUnlock(LivingEntity entity) {
		IEntityStats props = EntityStatsCapability.get(entity);
		boolean race = (props.getRace().equals(CartValues.ZOMBIE));
		boolean doriki = (props.getDoriki() >= 0);
		return race && doriki;
	}
	
	// ==========================
	//		ABILITY CORE
	// ==========================
	
	public static final AbilityCore<DeadAppetiteAbility> INSTANCE = new AbilityCore.Builder<DeadAppetiteAbility>("Dead Appetite", AbilityCategory.RACIAL, AbilityType.PASSIVE, DeadAppetiteAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {
					AbilityDescriptionLine.NEW_LINE, 
					ChangeStatsComponent.getTooltip() })
			.setUnlockCheck(DeadAppetiteAbility::canUnlock)
			.build();
	
}
