// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.cyborg.StrongRightProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.cyborg;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class StrongRightProjectile extends AbilityProjectileEntity
{
    private static EntityType<StrongRightProjectile> type;

    public StrongRightProjectile(EntityType<?> type, World world)
    {
        super(type, world);
    }

    private static EntityType<StrongRightProjectile> type()
    {
        if (type == null)
            type = WyRegistry.<StrongRightProjectile>createEntityType(StrongRightProjectile::new).func_206830_a("mineminenomi:strong_right");
        return type;
    }
}
