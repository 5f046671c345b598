// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.extra.CannonBallProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.extra;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class CannonBallProjectile extends AbilityProjectileEntity
{
    private static EntityType<CannonBallProjectile> type;

    public CannonBallProjectile(EntityType<?> type, World world)
    {
        super(type, world);
    }

    public CannonBallProjectile(World world, LivingEntity thrower)
    {
        super(type(), world, thrower);
    }

    private static EntityType<CannonBallProjectile> type()
    {
        if (type == null)
            type = WyRegistry.<CannonBallProjectile>createEntityType(CannonBallProjectile::new).func_206830_a("mineminenomi:cannon_ball");
        return type;
    }
}
