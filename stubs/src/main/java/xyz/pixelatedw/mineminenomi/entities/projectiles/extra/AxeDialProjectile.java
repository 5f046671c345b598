// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.extra.AxeDialProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.extra;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class AxeDialProjectile extends AbilityProjectileEntity
{
    private static EntityType<AxeDialProjectile> type;

    public AxeDialProjectile(EntityType<?> type, World world)
    {
        super(type, world);
    }

    private static EntityType<AxeDialProjectile> type()
    {
        if (type == null)
            type = WyRegistry.<AxeDialProjectile>createEntityType(AxeDialProjectile::new).func_206830_a("mineminenomi:axe_dial");
        return type;
    }
}
