// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.hie.IceBlockPheasantProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.hie;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class IceBlockPheasantProjectile extends AbilityProjectileEntity
{
    private static EntityType<IceBlockPheasantProjectile> type;

    public IceBlockPheasantProjectile(EntityType<?> type, World world)
    {
        super(type, world);
    }

    private static EntityType<IceBlockPheasantProjectile> type()
    {
        if (type == null)
            type = WyRegistry.<IceBlockPheasantProjectile>createEntityType(IceBlockPheasantProjectile::new).func_206830_a("mineminenomi:ice_block_pheasant");
        return type;
    }
}
