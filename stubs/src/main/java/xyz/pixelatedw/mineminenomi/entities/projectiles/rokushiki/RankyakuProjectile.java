// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.rokushiki.RankyakuProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.rokushiki;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

/**
 * Offers only the (EntityType, World) constructor, which hands the given type straight to the
 * parent.
 */
public class RankyakuProjectile extends AbilityProjectileEntity
{
    private static EntityType<RankyakuProjectile> type;

    public RankyakuProjectile(EntityType<?> type, World world)
    {
        super(type, world);
    }

    private static EntityType<RankyakuProjectile> type()
    {
        if (type == null)
            type = WyRegistry.<RankyakuProjectile>createEntityType(RankyakuProjectile::new).func_206830_a("mineminenomi:rankyaku");
        return type;
    }
}
