// Stand-in for net.minecraft.item.ArrowItem (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.item;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.world.World;

public class ArrowItem extends Item
{
    public ArrowItem(Item.Properties properties)
    {
        super(properties);
    }

    /**
     * Ignores the stack; the game applies its potion effects.
     */
    public AbstractArrowEntity func_200887_a(World world, ItemStack stack, LivingEntity shooter)
    {
        return new ArrowEntity(world, shooter);
    }
}
