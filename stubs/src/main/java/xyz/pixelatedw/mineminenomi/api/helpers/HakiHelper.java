// Stand-in for xyz.pixelatedw.mineminenomi.api.helpers.HakiHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.helpers;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import xyz.pixelatedw.mineminenomi.data.entity.haki.HakiDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.haki.IHakiData;

public class HakiHelper
{
    public static boolean checkForHakiOveruse(LivingEntity entity, int limit)
    {
        IHakiData props = HakiDataCapability.get(entity);
        return props.getHakiOveruse() >= limit;
    }

    public static boolean hasInfusionActive(LivingEntity entity)
    {
        return false;
    }

    public static boolean hasHardeningActive(LivingEntity entity)
    {
        return false;
    }

    public static boolean hasAdvancedBusoActive(LivingEntity entity)
    {
        return false;
    }

    public static int getHaoshokuColour(LivingEntity entity)
    {
        return HakiDataCapability.get(entity).getHaoshokuHakiColour();
    }

    public static boolean isHaoshokuBorn(PlayerEntity player)
    {
        return false;
    }

    public static float getKenbunshokuFutureSightExpNeeded(PlayerEntity player)
    {
        return 0.0F;
    }
}
