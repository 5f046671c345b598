// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.extra.KairosekiBulletProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.extra;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class KairosekiBulletProjectile extends AbilityProjectileEntity
{
    private static EntityType<KairosekiBulletProjectile> type;

    public KairosekiBulletProjectile(EntityType<?> type, World world)
    {
        super(type, world);
    }

    public KairosekiBulletProjectile(World world, LivingEntity thrower)
    {
        super(type(), world, thrower);
    }

    private static EntityType<KairosekiBulletProjectile> type()
    {
        if (type == null)
            type = WyRegistry.<KairosekiBulletProjectile>createEntityType(KairosekiBulletProjectile::new).func_206830_a("mineminenomi:kairoseki_bullet");
        return type;
    }
}
