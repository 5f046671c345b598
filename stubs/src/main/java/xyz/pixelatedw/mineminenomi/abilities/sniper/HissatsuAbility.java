// Stand-in for xyz.pixelatedw.mineminenomi.abilities.sniper.HissatsuAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.sniper;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class HissatsuAbility extends Ability
{
    public static final AbilityCore<HissatsuAbility> INSTANCE = new AbilityCore.Builder<HissatsuAbility>("Hissatsu", AbilityCategory.STYLE, HissatsuAbility::new).build();

    public HissatsuAbility(AbilityCore<?> core)
    {
        super(core);
    }

    public static boolean checkHitScan(LivingEntity entity)
    {
        return false;
    }
}
