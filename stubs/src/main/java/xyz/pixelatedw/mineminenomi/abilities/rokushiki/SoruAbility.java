// Stand-in for xyz.pixelatedw.mineminenomi.abilities.rokushiki.SoruAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.rokushiki;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class SoruAbility extends Ability
{
    public static final AbilityCore<SoruAbility> INSTANCE = new AbilityCore.Builder<SoruAbility>("Soru", AbilityCategory.STYLE, SoruAbility::new).setUnlockCheck(SoruAbility::canUnlock).build();

    public SoruAbility(AbilityCore<?> core)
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
