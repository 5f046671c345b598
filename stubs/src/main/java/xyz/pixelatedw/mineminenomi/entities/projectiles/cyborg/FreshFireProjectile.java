// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.cyborg.FreshFireProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.cyborg;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class FreshFireProjectile extends AbilityProjectileEntity
{
    private static EntityType<FreshFireProjectile> type;

    public FreshFireProjectile(EntityType<?> type, World world)
    {
        super(type, world);
    }

    private static EntityType<FreshFireProjectile> type()
    {
        if (type == null)
            type = WyRegistry.<FreshFireProjectile>createEntityType(FreshFireProjectile::new).func_206830_a("mineminenomi:fresh_fire");
        return type;
    }
}
