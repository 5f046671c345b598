// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.goe.DragonsRoarProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.goe;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class DragonsRoarProjectile extends AbilityProjectileEntity
{
    private static EntityType<DragonsRoarProjectile> type;

    public DragonsRoarProjectile(EntityType<?> type, World world)
    {
        super(type, world);
    }

    private static EntityType<DragonsRoarProjectile> type()
    {
        if (type == null)
            type = WyRegistry.<DragonsRoarProjectile>createEntityType(DragonsRoarProjectile::new).func_206830_a("mineminenomi:dragons_roar");
        return type;
    }
}
