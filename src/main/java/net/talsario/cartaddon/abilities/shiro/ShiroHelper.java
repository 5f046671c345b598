/*
 * Shared Big Father helpers: a check that the Big Father ability is equipped and running, the
 * two-value mode enum that cannon firing's alt mode uses, and a description line naming Big Father
 * as a missing dependency.
 */
package net.talsario.cartaddon.abilities.shiro;

import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModI18n;

public class ShiroHelper {

    
    public static boolean hasBigFatherActive(IAbilityData props) {
        final Ability ability = props.getEquippedAbility(BigFatherAbility.INSTANCE);
        return ability != null && ability.isContinuous();
    }
    
    private static final AbilityCore<?>[] MODES = {BigFatherAbility.INSTANCE};

    public enum Modes
    {
        NORMAL, BIG_FATHER
    }

    /**
     * Fills the single-dependency message with StringTextComponent.field_240750_d_ as its first
     * argument and a mention of Big Father as its second.
     */
    public static final AbilityDescriptionLine.IDescriptionLine BIG_FATHER_REQ = AbilityDescriptionLine.IDescriptionLine.of(new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_MISSING_DEPENDENCY_SINGLE, new Object[] {
            StringTextComponent.field_240750_d_, AbilityHelper.mentionAbility(BigFatherAbility.INSTANCE)
    }));
}
