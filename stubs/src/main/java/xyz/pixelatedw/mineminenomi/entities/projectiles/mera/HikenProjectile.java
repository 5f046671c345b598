// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.mera.HikenProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.mera;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class HikenProjectile extends AbilityProjectileEntity
{
    private static EntityType<HikenProjectile> type;

    public HikenProjectile(EntityType<?> type, World world)
    {
        super(type, world);
    }

    private static EntityType<HikenProjectile> type()
    {
        if (type == null)
            type = WyRegistry.<HikenProjectile>createEntityType(HikenProjectile::new).func_206830_a("mineminenomi:hiken");
        return type;
    }
}
