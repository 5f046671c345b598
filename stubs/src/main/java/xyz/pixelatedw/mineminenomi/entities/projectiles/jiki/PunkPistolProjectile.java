// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.jiki.PunkPistolProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.jiki;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class PunkPistolProjectile extends AbilityProjectileEntity
{
    private static EntityType<PunkPistolProjectile> type;

    public PunkPistolProjectile(EntityType<?> type, World world)
    {
        super(type, world);
    }

    private static EntityType<PunkPistolProjectile> type()
    {
        if (type == null)
            type = WyRegistry.<PunkPistolProjectile>createEntityType(PunkPistolProjectile::new).func_206830_a("mineminenomi:punk_pistol");
        return type;
    }
}
