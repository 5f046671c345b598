/*
 * Gives shared tests for Lunarian abilities that look up the entity's equipped Flame On or Flame
 * Off ability and check whether it is continuous. requireFlameOn wraps the Flame On test plus a
 * stack count into a reusable can-use check, as KaryudonAbility uses it.
 */
package net.talsario.cartaddon.abilities.lunarian;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.TranslationTextComponent;
import net.talsario.cartaddon.init.CartI18n;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModI18n;

public class LunarianHelper
{
	/**
	 * Returns false both when Flame Off is not equipped and when it is equipped but not
	 * continuous.
	 */
	public static boolean hasSpeedActive(LivingEntity entity)		//Checks if entity has Flame Off active.
	{
		IAbilityData abilityProps = AbilityDataCapability.get(entity);
		FlameOffAbility flameOffAbility = abilityProps.getEquippedAbility(FlameOffAbility.INSTANCE);
		return flameOffAbility != null && flameOffAbility.isContinuous();
	}
	public static boolean hasFlamesOn(LivingEntity entity)		//Checks if entity has a Flame On.
	{
		IAbilityData abilityProps = AbilityDataCapability.get(entity);
		FlameOnAbility flameOnAbility = abilityProps.getEquippedAbility(FlameOnAbility.INSTANCE);
		return flameOnAbility != null && flameOnAbility.isContinuous();
	}
	/**
	 * The returned lambda runs anew on every use check, so the stack count is read at use time,
	 * not when the check is built.
	 */
	public static Ability.ICanUseEvent<LivingEntity, IAbility> requireFlameOn(int neededStacks)		//Checks to see if user uses a Flame On.
	{
		return (entity, ability) -> {
			FlameOnAbility flameOnAbility = AbilityDataCapability.get(entity).getEquippedAbility(FlameOnAbility.INSTANCE);
			if (flameOnAbility == null || !flameOnAbility.isContinuous())
				return AbilityUseResult.fail(CartI18n.ABILITY_MESSAGE_NEED_FLAME_ON);
			// A Flame On without a STACK component counts as 0 stacks, so any neededStacks of 1 or
			// more fails.
			int stacks = flameOnAbility.getComponent(ModAbilityKeys.STACK).map(comp -> comp.getStacks()).orElse(0);
			// With 0 stacks and neededStacks 1 this gives -1 and fails; the message carries the
			// needed count and Flame On's localized name.
			if (stacks - neededStacks < 0)
			{
				TranslationTextComponent message = new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_NOT_ENOUGH_ABILITY_STACKS, neededStacks, FlameOnAbility.INSTANCE.getLocalizedName().getString());
				return AbilityUseResult.fail(message);
			}
			return AbilityUseResult.success();
		};
	}
}
