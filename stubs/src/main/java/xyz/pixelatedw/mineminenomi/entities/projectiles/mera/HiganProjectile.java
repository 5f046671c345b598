// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.mera.HiganProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.mera;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class HiganProjectile extends AbilityProjectileEntity
{
    private static EntityType<HiganProjectile> type;

    public HiganProjectile(EntityType<?> type, World world)
    {
        super(type, world);
    }

    private static EntityType<HiganProjectile> type()
    {
        if (type == null)
            type = WyRegistry.<HiganProjectile>createEntityType(HiganProjectile::new).func_206830_a("mineminenomi:higan");
        return type;
    }
}
