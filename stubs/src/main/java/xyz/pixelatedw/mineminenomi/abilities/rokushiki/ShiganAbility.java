// Stand-in for xyz.pixelatedw.mineminenomi.abilities.rokushiki.ShiganAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.rokushiki;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class ShiganAbility extends Ability
{
    public static final AbilityCore<ShiganAbility> INSTANCE = new AbilityCore.Builder<ShiganAbility>("Shigan", AbilityCategory.STYLE, ShiganAbility::new).setUnlockCheck(ShiganAbility::canUnlock).build();

    public ShiganAbility(AbilityCore<?> core)
    {
        super(core);
    }

    public static boolean canUnlock(LivingEntity entity)
    {
        // This stub ignores the entity and always returns false, unlike the host mod, whose unlock
        // check depends on the entity.
        return false;
    }
}
