// Stand-in for xyz.pixelatedw.mineminenomi.abilities.kage.KageHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.kage;

import net.minecraft.entity.LivingEntity;

public class KageHelper
{
    public static void removeShadows(LivingEntity entity, int amount)
    {
    }
}
