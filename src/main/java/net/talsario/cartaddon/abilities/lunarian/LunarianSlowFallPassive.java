/*
 * Gives Lunarian entities a passive that reapplies a short, hidden potion effect each time it
 * runs, as long as two entity flags are both false. The constructor hooks duringPassiveEvent into
 * the PassiveAbility2 base, which calls it while the passive is active.
 */
package net.talsario.cartaddon.abilities.lunarian;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

public class LunarianSlowFallPassive extends PassiveAbility2
{
	//lang: visible
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "lunarian_slow_fall_passive", ImmutablePair.of("The user gains slow fall when not crouching.",null));
	public static final AbilityCore<LunarianSlowFallPassive> INSTANCE = new AbilityCore.Builder<LunarianSlowFallPassive>("Lunarian Slow Fall Passive", AbilityCategory.RACIAL, AbilityType.PASSIVE, LunarianSlowFallPassive::new)
			.addDescriptionLine(DESCRIPTION)
			.setUnlockCheck(LunarianSlowFallPassive::canUnlock)
			.build();
	public LunarianSlowFallPassive(AbilityCore<LunarianSlowFallPassive> ability)
	{
		super(ability);
		this.addDuringPassiveEvent(this::duringPassiveEvent);
	}
	/**
	 * The effect lasts 4 ticks at amplifier 0 with ambient and particles off, so it persists only
	 * while this keeps being called and lapses about 4 ticks after the conditions stop holding.
	 */
	public void duringPassiveEvent(LivingEntity entity) 
	{
		if (!entity.field_70170_p.field_72995_K && !entity.func_213453_ef())
            entity.func_195064_c(new EffectInstance(Effects.field_204839_B, 4, 0, false, false));
	}
	/**
	 * Unlocks for any Lunarian with zero or more doriki.
	 */
	private static boolean canUnlock(LivingEntity livingEntity)
	{
		IEntityStats props = EntityStatsCapability.get(livingEntity);
		boolean race = props.getRace().equals(CartValues.LUNARIAN);
		return race && props.getDoriki() >= 0;
	}
}
