// Stand-in for xyz.pixelatedw.mineminenomi.abilities.mera.MeraHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.mera;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

public class MeraHelper
{
    public static AbilityUseResult canUseMeraAbilities(LivingEntity entity, IAbility ability)
    {
        return AbilityUseResult.success();
    }
}
