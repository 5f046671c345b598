// Stand-in for xyz.pixelatedw.mineminenomi.abilities.cyborg.ColaBackpackBonusAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.cyborg;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class ColaBackpackBonusAbility extends Ability
{
    public static final AbilityCore<ColaBackpackBonusAbility> INSTANCE = new AbilityCore.Builder<ColaBackpackBonusAbility>("Cola Backpack Bonus", AbilityCategory.STYLE, ColaBackpackBonusAbility::new).setUnlockCheck(ColaBackpackBonusAbility::canUnlock).build();

    public ColaBackpackBonusAbility(AbilityCore<?> core)
    {
        super(core);
    }

    /**
     * Always false in this stub, so the unlock check never passes, unlike the host mod's check,
     * which can pass.
     */
    public static boolean canUnlock(LivingEntity entity)
    {
        return false;
    }
}
