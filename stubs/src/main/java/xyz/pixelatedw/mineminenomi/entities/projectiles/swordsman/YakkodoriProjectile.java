// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.swordsman.YakkodoriProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.swordsman;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

/**
 * Offers only the (EntityType, World) constructor, which hands the given type straight to the
 * parent.
 */
public class YakkodoriProjectile extends AbilityProjectileEntity
{
    private static EntityType<YakkodoriProjectile> type;

    public YakkodoriProjectile(EntityType<?> type, World world)
    {
        super(type, world);
    }

    private static EntityType<YakkodoriProjectile> type()
    {
        if (type == null)
            type = WyRegistry.<YakkodoriProjectile>createEntityType(YakkodoriProjectile::new).func_206830_a("mineminenomi:yakkodori");
        return type;
    }
}
