// Stand-in for net.minecraft.entity.projectile.ArrowEntity (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.world.World;

public class ArrowEntity extends AbstractArrowEntity
{

    public ArrowEntity(EntityType<? extends ArrowEntity> type, World world)
    {
        super(type, world);
    }

    public ArrowEntity(World world, LivingEntity shooter)
    {
        super(EntityType.field_200790_d, shooter, world);
    }

    @Override
    protected ItemStack func_184550_j()
    {
        // Always a plain arrow. The game returns a tipped arrow when potion effects are carried.
        return new ItemStack(Items.field_151032_g);
    }
}
