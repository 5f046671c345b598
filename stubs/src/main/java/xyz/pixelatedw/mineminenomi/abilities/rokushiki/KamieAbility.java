// Stand-in for xyz.pixelatedw.mineminenomi.abilities.rokushiki.KamieAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.rokushiki;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class KamieAbility extends Ability
{
    public static final AbilityCore<KamieAbility> INSTANCE = new AbilityCore.Builder<KamieAbility>("Kamie", AbilityCategory.STYLE, KamieAbility::new).setUnlockCheck(KamieAbility::canUnlock).build();

    public KamieAbility(AbilityCore<?> core)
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
