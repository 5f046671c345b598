// Stand-in for xyz.pixelatedw.mineminenomi.abilities.rokushiki.RokuoganAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.rokushiki;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class RokuoganAbility extends Ability
{
    public static final AbilityCore<RokuoganAbility> INSTANCE = new AbilityCore.Builder<RokuoganAbility>("Rokuogan", AbilityCategory.STYLE, RokuoganAbility::new).setUnlockCheck(RokuoganAbility::canUnlock).build();

    public RokuoganAbility(AbilityCore<?> core)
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
