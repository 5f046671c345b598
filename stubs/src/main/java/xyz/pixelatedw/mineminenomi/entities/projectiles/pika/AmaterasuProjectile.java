// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.pika.AmaterasuProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.pika;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

/**
 * Builds its entity type with the id "mineminenomi:amaterasu" through type() on first need, then
 * reuses it.
 */
public class AmaterasuProjectile extends AbilityProjectileEntity
{
    private static EntityType<AmaterasuProjectile> type;

    public AmaterasuProjectile(EntityType<?> type, World world)
    {
        super(type, world);
    }

    public AmaterasuProjectile(World world, LivingEntity thrower)
    {
        super(type(), world, thrower);
    }

    private static EntityType<AmaterasuProjectile> type()
    {
        if (type == null)
            type = WyRegistry.<AmaterasuProjectile>createEntityType(AmaterasuProjectile::new).func_206830_a("mineminenomi:amaterasu");
        return type;
    }
}
