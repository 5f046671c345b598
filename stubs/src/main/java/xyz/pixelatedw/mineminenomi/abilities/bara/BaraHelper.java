// Stand-in for xyz.pixelatedw.mineminenomi.abilities.bara.BaraHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.bara;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

public class BaraHelper
{
    public static AbilityUseResult hasLimbs(LivingEntity entity, IAbility ability)
    {
        return AbilityUseResult.success();
    }
}
