/*
 * Static checks shared by the Uo Seiryu abilities. They read the entity's ability data to see
 * whether Kaen Daiko or Tatsumaki is running, and its devil fruit data to see which fruit the
 * entity holds.
 */
package net.talsario.cartaddon.abilities.uoseriyu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.TranslationTextComponent;
import net.talsario.cartaddon.init.CartAbilities;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.IDevilFruit;
import xyz.pixelatedw.mineminenomi.init.ModI18n;

public class UoSeiryuHelper {
	
	/**
	 * Has the same (entity, ability) shape as a can-use check. It blocks the ability while Kaen
	 * Daiko is continuous or still charging, and succeeds when Kaen Daiko is not equipped.
	 */
	public static AbilityUseResult usingKaenDaiko(LivingEntity entity, IAbility ability) {
        IAbilityData abilityProps = AbilityDataCapability.get(entity);
        KaenDaikoAbility kaenDaikoAbility = abilityProps.getEquippedAbility(KaenDaikoAbility.INSTANCE);
		boolean active = kaenDaikoAbility != null && (kaenDaikoAbility.isContinuous() || kaenDaikoAbility.isCharging());
		if (active) {
			TranslationTextComponent text = new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_CANNOT_USE_TOGETHER, ability.getDisplayName().getString(), KaenDaikoAbility.INSTANCE.getUnlocalizedName());
			return AbilityUseResult.fail(text);
		}
		return AbilityUseResult.success();
	}
	
	/**
	 * Returns true only when Tatsumaki is equipped and running continuously. A Tatsumaki that is
	 * still charging does not count.
	 */
	public static boolean hasTatsumakiOn(LivingEntity entity) {
        IAbilityData props = AbilityDataCapability.get(entity);
        TatsumakiAbility tatsumakiAbility = props.getEquippedAbility(TatsumakiAbility.INSTANCE);
        if (tatsumakiAbility != null && tatsumakiAbility.isContinuous()) {
			return true;
		}
		return false;
	}
	
	/**
	 * True when the entity's fruit is the artificial Seiryu model.
	 */
	public static boolean isPink(LivingEntity entity) {
		IDevilFruit fruitCapability = DevilFruitCapability.get(entity);
		return fruitCapability.hasDevilFruit(CartAbilities.UO_UO_NO_MI_MODEL_ARTIFICIAL_SEIRYU);
	}
}
