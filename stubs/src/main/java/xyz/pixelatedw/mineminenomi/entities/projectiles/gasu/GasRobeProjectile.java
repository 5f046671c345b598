// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.gasu.GasRobeProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.gasu;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class GasRobeProjectile extends AbilityProjectileEntity
{
    private static EntityType<GasRobeProjectile> type;

    public GasRobeProjectile(EntityType<?> type, World world)
    {
        super(type, world);
    }

    private static EntityType<GasRobeProjectile> type()
    {
        if (type == null)
            type = WyRegistry.<GasRobeProjectile>createEntityType(GasRobeProjectile::new).func_206830_a("mineminenomi:gas_robe");
        return type;
    }
}
