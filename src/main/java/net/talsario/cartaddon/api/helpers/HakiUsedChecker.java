/*
 * Static checks of whether a living entity currently has a given haki ability equipped and active.
 * Each method reads the entity's ability data, looks up the equipped instance of one ability
 * class, and returns true only when that instance exists and reports itself continuous. The
 * methods share no state and can be called in any order or combination; callers that need several
 * modes check each one separately.
 */
package net.talsario.cartaddon.api.helpers;

import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiEmissionAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiFullBodyHardeningAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiHardeningAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiInternalDestructionAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.HaoshokuHakiAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.HaoshokuHakiInfusionAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.KenbunshokuHakiAuraAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.KenbunshokuHakiFutureSightAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;

public class HakiUsedChecker {
	
	/**
	 * The lookup is keyed by the ability's INSTANCE, so an unequipped ability yields null and the
	 * method answers false instead of failing; an equipped but non-continuous ability also answers
	 * false.
	 */
	public static boolean hasBusoOn(LivingEntity entity) {
		IAbilityData props = AbilityDataCapability.get(entity);
		BusoshokuHakiHardeningAbility haki = props.getEquippedAbility(BusoshokuHakiHardeningAbility.INSTANCE);
		if(haki != null && haki.isContinuous()) return true;
		return false;
	}
	
	/**
	 * Same check against the full-body hardening ability, independent of hasBusoOn, so an entity
	 * may pass one and not the other.
	 */
	public static boolean hasFullbodyOn(LivingEntity entity) {
		IAbilityData props = AbilityDataCapability.get(entity);
		BusoshokuHakiFullBodyHardeningAbility haki = props.getEquippedAbility(BusoshokuHakiFullBodyHardeningAbility.INSTANCE);
		if(haki != null && haki.isContinuous()) return true;
		return false;
	}
	
	/**
	 * Same check for the emission ability.
	 */
	public static boolean hasEmissionOn(LivingEntity entity) {
		IAbilityData props = AbilityDataCapability.get(entity);
		BusoshokuHakiEmissionAbility haki = props.getEquippedAbility(BusoshokuHakiEmissionAbility.INSTANCE);
		if(haki != null && haki.isContinuous()) return true;
		return false;
	}
	
	/**
	 * Same check for the internal destruction ability.
	 */
	public static boolean hasInternalOn(LivingEntity entity) {
		IAbilityData props = AbilityDataCapability.get(entity);
		BusoshokuHakiInternalDestructionAbility haki = props.getEquippedAbility(BusoshokuHakiInternalDestructionAbility.INSTANCE);
		if(haki != null && haki.isContinuous()) return true;
		return false;
	}
	
	/**
	 * Same check for HaoshokuHakiAbility; the infusion variant is tested separately by
	 * hasHasoInfusionOn.
	 */
	public static boolean hasHasoOn(LivingEntity entity) {
		IAbilityData props = AbilityDataCapability.get(entity);
		HaoshokuHakiAbility haki = props.getEquippedAbility(HaoshokuHakiAbility.INSTANCE);
		if(haki != null && haki.isContinuous()) return true;
		return false;
	}
	
	public static boolean hasHasoInfusionOn(LivingEntity entity) {
		IAbilityData props = AbilityDataCapability.get(entity);
		HaoshokuHakiInfusionAbility haki = props.getEquippedAbility(HaoshokuHakiInfusionAbility.INSTANCE);
		if(haki != null && haki.isContinuous()) return true;
		return false;
	}
	
	/**
	 * Same check for the aura ability; future sight has its own method below.
	 */
	public static boolean hasAuraOn(LivingEntity entity) {
		IAbilityData props = AbilityDataCapability.get(entity);
		KenbunshokuHakiAuraAbility haki = props.getEquippedAbility(KenbunshokuHakiAuraAbility.INSTANCE);
		if(haki != null && haki.isContinuous()) return true;
		return false;
	}
	
	/**
	 * Same check for the future sight ability.
	 */
	public static boolean hasFutureOn(LivingEntity entity) {
		IAbilityData props = AbilityDataCapability.get(entity);
		KenbunshokuHakiFutureSightAbility haki = props.getEquippedAbility(KenbunshokuHakiFutureSightAbility.INSTANCE);
		if(haki != null && haki.isContinuous()) return true;
		return false;
	}
}
