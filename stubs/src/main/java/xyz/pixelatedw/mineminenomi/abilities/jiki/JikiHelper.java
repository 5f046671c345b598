// Stand-in for xyz.pixelatedw.mineminenomi.abilities.jiki.JikiHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.jiki;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;

public class JikiHelper
{
    public static void spawnAttractEffect(LivingEntity entity)
    {
    }

    public static Ability.ICanUseEvent getMetalicItemsCheck(int amount)
    {
        return (entity, ability) -> AbilityUseResult.success();
    }

    public static List<ItemStack> getMagneticItemsNeeded(List<ItemStack> inventory, int amount)
    {
        return new ArrayList<>();
    }

    public static void dropComponentItems(LivingEntity entity, BlockPos pos, List<ItemStack> items)
    {
    }

    public static void dropComponentItems(LivingEntity entity, Vector3d pos, List<ItemStack> items)
    {
    }
}
