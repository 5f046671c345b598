// Stand-in for xyz.pixelatedw.mineminenomi.abilities.rokushiki.TekkaiAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.rokushiki;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class TekkaiAbility extends Ability
{
    public static final AbilityCore<TekkaiAbility> INSTANCE = new AbilityCore.Builder<TekkaiAbility>("Tekkai", AbilityCategory.STYLE, TekkaiAbility::new).setUnlockCheck(TekkaiAbility::canUnlock).build();

    public TekkaiAbility(AbilityCore<?> core)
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
