// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.doru.DoruDoruArtsMoriProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.doru;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class DoruDoruArtsMoriProjectile extends AbilityProjectileEntity
{
    private static EntityType<DoruDoruArtsMoriProjectile> type;

    public DoruDoruArtsMoriProjectile(EntityType<?> type, World world)
    {
        super(type, world);
    }

    private static EntityType<DoruDoruArtsMoriProjectile> type()
    {
        if (type == null)
            type = WyRegistry.<DoruDoruArtsMoriProjectile>createEntityType(DoruDoruArtsMoriProjectile::new).func_206830_a("mineminenomi:doru_doru_arts_mori");
        return type;
    }
}
