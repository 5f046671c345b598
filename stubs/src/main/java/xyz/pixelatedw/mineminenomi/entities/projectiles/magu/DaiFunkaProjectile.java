// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.magu.DaiFunkaProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.magu;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class DaiFunkaProjectile extends AbilityProjectileEntity
{
    private static EntityType<DaiFunkaProjectile> type;

    public DaiFunkaProjectile(EntityType<?> type, World world)
    {
        super(type, world);
    }

    private static EntityType<DaiFunkaProjectile> type()
    {
        if (type == null)
            type = WyRegistry.<DaiFunkaProjectile>createEntityType(DaiFunkaProjectile::new).func_206830_a("mineminenomi:dai_funka");
        return type;
    }
}
