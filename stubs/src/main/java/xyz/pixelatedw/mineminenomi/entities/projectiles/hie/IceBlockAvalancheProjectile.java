// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.hie.IceBlockAvalancheProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.hie;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class IceBlockAvalancheProjectile extends AbilityProjectileEntity
{
    private static EntityType<IceBlockAvalancheProjectile> type;

    public IceBlockAvalancheProjectile(EntityType<?> type, World world)
    {
        super(type, world);
    }

    private static EntityType<IceBlockAvalancheProjectile> type()
    {
        if (type == null)
            type = WyRegistry.<IceBlockAvalancheProjectile>createEntityType(IceBlockAvalancheProjectile::new).func_206830_a("mineminenomi:ice_block_avalanche");
        return type;
    }
}
