// Stand-in for xyz.pixelatedw.mineminenomi.abilities.suna.SunaHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.suna;

import net.minecraft.entity.LivingEntity;

public class SunaHelper
{
    public static void drainLiquids(LivingEntity entity, int minAmount, int maxAmount, int extra)
    {
    }
}
