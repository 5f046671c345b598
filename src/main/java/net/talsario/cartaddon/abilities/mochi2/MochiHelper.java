/*
 * Gathers the haki checks shared by the mochi abilities. hasArmamentOn reads the entity's ability
 * data and reports whether any armament-type haki ability, or Haoshoku infusion, is equipped and
 * active. hasHaki wraps that result as an AbilityUseResult, so it can be registered as a can-use
 * check.
 */
package net.talsario.cartaddon.abilities.mochi2;

import net.talsario.cartaddon.init.CartI18n;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.TranslationTextComponent;

import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiEmissionAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiFullBodyHardeningAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiHardeningAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiInternalDestructionAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.HaoshokuHakiInfusionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;

public class MochiHelper {
    public MochiHelper() {
    }

    /**
     * Five abilities are tested: hardening, emission, full-body hardening, internal destruction
     * and Haoshoku infusion. Each counts only when getEquippedAbility returns it (null means not
     * equipped) and it is currently continuous.
     */
    public static boolean hasArmamentOn(LivingEntity entity) {
        IAbilityData abilityProps = AbilityDataCapability.get(entity);
        BusoshokuHakiHardeningAbility busoshokuHakiHardeningAbility = abilityProps.getEquippedAbility(BusoshokuHakiHardeningAbility.INSTANCE);
        boolean busoActive = busoshokuHakiHardeningAbility != null && busoshokuHakiHardeningAbility.isContinuous();
        BusoshokuHakiEmissionAbility emissionAbility = abilityProps.getEquippedAbility(BusoshokuHakiEmissionAbility.INSTANCE);
        boolean emissionActive = emissionAbility != null && emissionAbility.isContinuous();
        BusoshokuHakiFullBodyHardeningAbility busoshokuHakiFullBodyHardeningAbility = abilityProps.getEquippedAbility(BusoshokuHakiFullBodyHardeningAbility.INSTANCE);
        boolean fullActive = busoshokuHakiFullBodyHardeningAbility != null && busoshokuHakiFullBodyHardeningAbility.isContinuous();
        BusoshokuHakiInternalDestructionAbility busoshokuHakiInternalDestructionAbility = abilityProps.getEquippedAbility(BusoshokuHakiInternalDestructionAbility.INSTANCE);
        boolean intActive = busoshokuHakiInternalDestructionAbility != null && busoshokuHakiInternalDestructionAbility.isContinuous();
        HaoshokuHakiInfusionAbility haoshokuHakiInfusionAbility = abilityProps.getEquippedAbility(HaoshokuHakiInfusionAbility.INSTANCE);
        boolean hasoActive = haoshokuHakiInfusionAbility != null && haoshokuHakiInfusionAbility.isContinuous();
        // Returns false only when none of the five is active. Any single active one is enough to
        // return true.
        if (!busoActive && !emissionActive && !fullActive && !intActive && !hasoActive) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Matches the can-use check signature, so an ability can register it as MochiHelper::hasHaki.
     */
    public static AbilityUseResult hasHaki(LivingEntity entity, IAbility ability) {
        if (!hasArmamentOn(entity)) {
            // The failure message uses the calling ability's display name as its format argument.
            TranslationTextComponent text = new TranslationTextComponent(CartI18n.ABILITY_REQUIRES_ARMAMENT, new Object[]{ability.getDisplayName()});
            return AbilityUseResult.fail(text);
        } else {
            return AbilityUseResult.success();
        }
    }
}
