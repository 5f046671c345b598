// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.gomu.GomuGomuNoPistolProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.gomu;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class GomuGomuNoPistolProjectile extends AbilityProjectileEntity
{
    private static EntityType<GomuGomuNoPistolProjectile> type;

    public GomuGomuNoPistolProjectile(EntityType<?> type, World world)
    {
        super(type, world);
    }

    public GomuGomuNoPistolProjectile(World world, LivingEntity thrower)
    {
        super(type(), world, thrower);
    }

    private static EntityType<GomuGomuNoPistolProjectile> type()
    {
        if (type == null)
            type = WyRegistry.<GomuGomuNoPistolProjectile>createEntityType(GomuGomuNoPistolProjectile::new).func_206830_a("mineminenomi:gomu_gomu_no_pistol");
        return type;
    }
}
