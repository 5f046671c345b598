/*
 * Checks whether the Orochi Slither Point ability is equipped and currently active, returning a
 * success or a failure that carries a message. Its (LivingEntity, IAbility) shape matches the
 * checks passed to addCanUseCheck elsewhere in this document.
 */
package net.talsario.cartaddon.abilities.hebiyamatonoorochi;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModI18n;

public class OrochiHelper {
    public static AbilityUseResult hasSlitherActive(LivingEntity entity, IAbility ability) {
        IAbilityData abilityProps = AbilityDataCapability.get(entity);
        // Reads the equipped Slither ability from the entity's ability capability. The result is
        // null if that ability is not equipped.
        OrochiSlitherPointAbility orochiSlitherPointAbility = abilityProps.getEquippedAbility(OrochiSlitherPointAbility.INSTANCE);

        // Succeeds only if the ability is equipped and active; a missing or inactive one falls
        // through to the failure below.
        if(orochiSlitherPointAbility != null && orochiSlitherPointAbility.isContinuous())
            return AbilityUseResult.success();


        // The message names the ability that asked for the check and the Slither ability it
        // depends on.
        ITextComponent text = new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_MISSING_DEPENDENCY_SINGLE, ability.getDisplayName().getString(), OrochiSlitherPointAbility.INSTANCE.getUnlocalizedName());
        return AbilityUseResult.fail(text);
    }
}
