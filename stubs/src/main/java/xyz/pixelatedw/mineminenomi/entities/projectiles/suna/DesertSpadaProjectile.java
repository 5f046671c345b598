// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.suna.DesertSpadaProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.suna;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

/**
 * Builds its entity type with the id "mineminenomi:desert_spada" through type() on first need,
 * then reuses it.
 */
public class DesertSpadaProjectile extends AbilityProjectileEntity
{
    private static EntityType<DesertSpadaProjectile> type;

    public DesertSpadaProjectile(EntityType<?> type, World world)
    {
        super(type, world);
    }

    public DesertSpadaProjectile(World world, LivingEntity thrower)
    {
        super(type(), world, thrower);
    }

    private static EntityType<DesertSpadaProjectile> type()
    {
        if (type == null)
            type = WyRegistry.<DesertSpadaProjectile>createEntityType(DesertSpadaProjectile::new).func_206830_a("mineminenomi:desert_spada");
        return type;
    }
}
