// Stand-in for xyz.pixelatedw.mineminenomi.abilities.gomu.GomuGomuNoDawnWhipAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.gomu;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class GomuGomuNoDawnWhipAbility extends Ability
{
    public static final AbilityCore<GomuGomuNoDawnWhipAbility> INSTANCE = new AbilityCore.Builder<GomuGomuNoDawnWhipAbility>("Gomu Gomu No Dawn Whip", AbilityCategory.DEVIL_FRUITS, GomuGomuNoDawnWhipAbility::new).setUnlockCheck(GomuGomuNoDawnWhipAbility::canUnlock).build();

    public GomuGomuNoDawnWhipAbility(AbilityCore<?> core)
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
