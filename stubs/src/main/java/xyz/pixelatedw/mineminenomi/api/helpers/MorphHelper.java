// Stand-in for xyz.pixelatedw.mineminenomi.api.helpers.MorphHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.helpers;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;

public class MorphHelper
{
    public static MorphInfo getZoanInfo(LivingEntity entity)
    {
        return DevilFruitCapability.get(entity).getCurrentMorph().orElse(null);
    }
}
