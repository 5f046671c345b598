// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.cyborg.RadicalBeamProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.cyborg;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class RadicalBeamProjectile extends AbilityProjectileEntity
{
    private static EntityType<RadicalBeamProjectile> type;

    public RadicalBeamProjectile(EntityType<?> type, World world)
    {
        super(type, world);
    }

    private static EntityType<RadicalBeamProjectile> type()
    {
        if (type == null)
            type = WyRegistry.<RadicalBeamProjectile>createEntityType(RadicalBeamProjectile::new).func_206830_a("mineminenomi:radical_beam");
        return type;
    }
}
