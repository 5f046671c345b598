// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.extra.MilkyDialProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.extra;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class MilkyDialProjectile extends AbilityProjectileEntity
{
    private static EntityType<MilkyDialProjectile> type;

    public MilkyDialProjectile(EntityType<?> type, World world)
    {
        super(type, world);
    }

    public MilkyDialProjectile(World world, LivingEntity thrower)
    {
        super(type(), world, thrower);
    }

    private static EntityType<MilkyDialProjectile> type()
    {
        if (type == null)
            type = WyRegistry.<MilkyDialProjectile>createEntityType(MilkyDialProjectile::new).func_206830_a("mineminenomi:milky_dial");
        return type;
    }
}
