// Stand-in for xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.helpers;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;

public class DevilFruitHelper
{
    public static double getDifferenceToFloor(Entity entity)
    {
        if (entity == null || entity.field_70170_p == null)
        {
            return 0.0D;
        }
        BlockPos pos = entity.func_233580_cy_();
        int depth = 0;
        while (depth < 256 && pos.func_177956_o() - depth > 0 && entity.field_70170_p.func_180495_p(new BlockPos(pos.func_177958_n(), pos.func_177956_o() - depth - 1, pos.func_177952_p())).func_196958_f())
        {
            depth++;
        }
        return entity.func_226278_cu_() - (pos.func_177956_o() - depth);
    }

    public static boolean flyingAtMaxHeight(PlayerEntity player, double maxHeight)
    {
        return getDifferenceToFloor(player) > maxHeight;
    }

    /**
     * Does nothing in this stub, so no flight height limit is enforced, unlike the host mod.
     */
    public static void vanillaFlightThreshold(PlayerEntity player, int maxHeight)
    {
    }

    public static boolean hasDFLimitInInventory(PlayerEntity player)
    {
        return false;
    }
}
