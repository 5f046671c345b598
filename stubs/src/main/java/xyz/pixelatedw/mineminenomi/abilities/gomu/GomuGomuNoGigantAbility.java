// Stand-in for xyz.pixelatedw.mineminenomi.abilities.gomu.GomuGomuNoGigantAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.gomu;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class GomuGomuNoGigantAbility extends Ability
{
    public static final AbilityCore<GomuGomuNoGigantAbility> INSTANCE = new AbilityCore.Builder<GomuGomuNoGigantAbility>("Gomu Gomu No Gigant", AbilityCategory.DEVIL_FRUITS, GomuGomuNoGigantAbility::new).setUnlockCheck(GomuGomuNoGigantAbility::canUnlock).build();

    public GomuGomuNoGigantAbility(AbilityCore<?> core)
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
