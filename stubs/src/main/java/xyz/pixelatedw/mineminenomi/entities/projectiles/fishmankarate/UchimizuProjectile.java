// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.fishmankarate.UchimizuProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.fishmankarate;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class UchimizuProjectile extends AbilityProjectileEntity
{
    private static EntityType<UchimizuProjectile> type;

    public UchimizuProjectile(EntityType<?> type, World world)
    {
        super(type, world);
    }

    private static EntityType<UchimizuProjectile> type()
    {
        if (type == null)
            type = WyRegistry.<UchimizuProjectile>createEntityType(UchimizuProjectile::new).func_206830_a("mineminenomi:uchimizu");
        return type;
    }
}
