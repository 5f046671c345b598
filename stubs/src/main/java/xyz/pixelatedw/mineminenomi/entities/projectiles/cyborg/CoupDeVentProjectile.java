// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.cyborg.CoupDeVentProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.cyborg;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class CoupDeVentProjectile extends AbilityProjectileEntity
{
    private static EntityType<CoupDeVentProjectile> type;

    public CoupDeVentProjectile(EntityType<?> type, World world)
    {
        super(type, world);
    }

    private static EntityType<CoupDeVentProjectile> type()
    {
        if (type == null)
            type = WyRegistry.<CoupDeVentProjectile>createEntityType(CoupDeVentProjectile::new).func_206830_a("mineminenomi:coup_de_vent");
        return type;
    }
}
