// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.artofweather.GustSwordProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.artofweather;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class GustSwordProjectile extends AbilityProjectileEntity
{
    private static EntityType<GustSwordProjectile> type;

    public GustSwordProjectile(EntityType<?> type, World world)
    {
        super(type, world);
    }

    public GustSwordProjectile(World world, LivingEntity thrower)
    {
        super(type(), world, thrower);
    }

    private static EntityType<GustSwordProjectile> type()
    {
        if (type == null)
            type = WyRegistry.<GustSwordProjectile>createEntityType(GustSwordProjectile::new).func_206830_a("mineminenomi:gust_sword");
        return type;
    }
}
