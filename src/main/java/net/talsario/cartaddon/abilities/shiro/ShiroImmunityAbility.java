/*
 * A hidden passive ability that hands the base effect-immunity ability an ImmunityInfo whose only
 * immunity effect is ModEffects.LOVESTRUCK.
 */
package net.talsario.cartaddon.abilities.shiro;

import java.util.function.Supplier;

import xyz.pixelatedw.mineminenomi.abilities.EffectImmunityAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class ShiroImmunityAbility extends EffectImmunityAbility {

    public ShiroImmunityAbility(AbilityCore core) {
        // Every instance receives the same static ImmunityInfo.
        super(core, IMMUNITY_INFO);
    }

    public static final AbilityCore<ShiroImmunityAbility> INSTANCE = new AbilityCore.Builder<ShiroImmunityAbility>("Shiro Immunities", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, ShiroImmunityAbility::new).setHidden()
            .build();
    
    /**
     * A raw Supplier array whose single element is the LOVESTRUCK registry entry.
     */
    private static final ImmunityInfo IMMUNITY_INFO = new ImmunityInfo()
            .addImmunityEffects(new Supplier[] {
                    ModEffects.LOVESTRUCK
            });
}
