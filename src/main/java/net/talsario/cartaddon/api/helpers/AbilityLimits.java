package net.talsario.cartaddon.api.helpers;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.TranslationTextComponent;

import xyz.pixelatedw.mineminenomi.abilities.brawler.SpinningBrawlAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModI18n;

/*
 * Handle the limit of multiple abilities.
 */
public class AbilityLimits {

	/**
	 * Fails with the cannot-use-together message while the equipped SpinningBrawlAbility is
	 * continuous or charging. Succeeds when it is not equipped (null) or idle.
	 */
	public static AbilityUseResult usingBrawler(LivingEntity entity, IAbility ability) {
		IAbilityData abilityProps = AbilityDataCapability.get(entity);
		SpinningBrawlAbility spinningBrawlAbility = (SpinningBrawlAbility)abilityProps.getEquippedAbility(SpinningBrawlAbility.INSTANCE);
		boolean spinActive = spinningBrawlAbility != null && (spinningBrawlAbility.isContinuous() || spinningBrawlAbility.isCharging());
		if (spinActive) {
			// Message arguments: the blocked ability's display name, then the spin ability's
			// unlocalized name.
			TranslationTextComponent text = new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_CANNOT_USE_TOGETHER, ability.getDisplayName().getString(), SpinningBrawlAbility.INSTANCE.getUnlocalizedName());
			return AbilityUseResult.fail(text);
		}
		return AbilityUseResult.success();
	}
	
	/**
	 * Same condition as usingBrawler, returned as a boolean without a message. Keep the two checks
	 * in step.
	 */
	public static boolean cancelBrawler(LivingEntity entity) {
		IAbilityData abilityProps = AbilityDataCapability.get(entity);
		SpinningBrawlAbility spinningBrawlAbility = (SpinningBrawlAbility)abilityProps.getEquippedAbility(SpinningBrawlAbility.INSTANCE);
		boolean spinActive = spinningBrawlAbility != null && (spinningBrawlAbility.isContinuous() || spinningBrawlAbility.isCharging());
		return spinActive;
	}
}
