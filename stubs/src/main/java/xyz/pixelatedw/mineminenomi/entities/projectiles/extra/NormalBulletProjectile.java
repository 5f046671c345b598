// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.extra.NormalBulletProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.extra;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class NormalBulletProjectile extends AbilityProjectileEntity
{
    private static EntityType<NormalBulletProjectile> type;

    public NormalBulletProjectile(EntityType<?> type, World world)
    {
        super(type, world);
    }

    public NormalBulletProjectile(World world, LivingEntity thrower)
    {
        super(type(), world, thrower);
    }

    private static EntityType<NormalBulletProjectile> type()
    {
        if (type == null)
            type = WyRegistry.<NormalBulletProjectile>createEntityType(NormalBulletProjectile::new).func_206830_a("mineminenomi:normal_bullet");
        return type;
    }
}
