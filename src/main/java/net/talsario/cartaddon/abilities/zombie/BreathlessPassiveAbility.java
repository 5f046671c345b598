/*
 * Racial zombie passive that, each time its during-passive event runs, checks func_208600_a
 * against FluidTags.field_206959_a. When that check is true, it calls func_70050_g with 300 and
 * applies Effects.field_76439_r. INSTANCE ties the constructor, the description text and the
 * unlock check together so the framework can build and gate the ability.
 */
package net.talsario.cartaddon.abilities.zombie;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.tags.FluidTags;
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

public class BreathlessPassiveAbility extends PassiveAbility2 {

	// ==========================
	//		DESCRIPTION
	// ==========================
	
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "breathless", 
			ImmutablePair.of("The user cannot drown.", null));

	// ==========================
	//			ABILITY
	// ==========================

	public BreathlessPassiveAbility(AbilityCore<BreathlessPassiveAbility> ability) {
		super(ability);
		// Registered in the constructor so that every instance INSTANCE builds carries the fluid
		// check without any further setup.
		addDuringPassiveEvent(this::duringPassiveEvent);
	}
	
	public void duringPassiveEvent(LivingEntity entity) {
		if(entity.func_208600_a(FluidTags.field_206959_a)) {
			entity.func_70050_g(300);
			// The effect lasts 250 ticks at amplifier 0, and the two false flags turn off its
			// ambient and particle display. Because it is reapplied on each event where the fluid
			// check passes, it keeps being refreshed for as long as that check holds.
			entity.func_195064_c(new EffectInstance(Effects.field_76439_r, 250, 0, false, false));
		}
    }

	/**
	 * Unlock gate: the race must equal CartValues.ZOMBIE and doriki must be 0 or more. A zombie
	 * with 0 doriki qualifies at once, while any other race never does, whatever its doriki.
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
	
	public static final AbilityCore<BreathlessPassiveAbility> INSTANCE = new AbilityCore.Builder<BreathlessPassiveAbility>("Breathless", AbilityCategory.RACIAL, AbilityType.PASSIVE, BreathlessPassiveAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {
					AbilityDescriptionLine.NEW_LINE, 
					ChangeStatsComponent.getTooltip() })
			.setUnlockCheck(BreathlessPassiveAbility::canUnlock)
			.build();
}
