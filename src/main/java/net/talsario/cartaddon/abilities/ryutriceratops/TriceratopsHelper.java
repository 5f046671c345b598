/*
 * Provides a static check that lets an ability go ahead only while the entity's helicopter frills
 * ability is equipped and in its continuous state; otherwise it returns a failure carrying a
 * missing-dependency message.
 */
package net.talsario.cartaddon.abilities.ryutriceratops;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.TranslationTextComponent;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModI18n;

public class TriceratopsHelper
{
	public static AbilityUseResult hasFrillsActive(LivingEntity entity, IAbility ability)
	{
		IAbilityData abilityProps = AbilityDataCapability.get(entity);
		// This returns null when the frills ability is not equipped, and the null check sends that
		// case to the failure path, just as it does an equipped ability that is not continuous.
		HelicopterFrillsAbility helicopterFrillsAbility = abilityProps.getEquippedAbility(HelicopterFrillsAbility.INSTANCE);
		if (helicopterFrillsAbility != null && helicopterFrillsAbility.isContinuous())
			return AbilityUseResult.success();
        // The message takes two arguments: the display name of the ability being checked and the
        // unlocalized name of the frills ability.
        TranslationTextComponent text = new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_MISSING_DEPENDENCY_SINGLE, ability.getDisplayName().getString(), HelicopterFrillsAbility.INSTANCE.getUnlocalizedName());
        return AbilityUseResult.fail(text);
	}
}
