// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.blackleg.PoeleAFrireProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.blackleg;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class PoeleAFrireProjectile extends AbilityProjectileEntity
{
    private static EntityType<PoeleAFrireProjectile> type;

    public PoeleAFrireProjectile(EntityType<?> type, World world)
    {
        super(type, world);
    }

    public PoeleAFrireProjectile(World world, LivingEntity thrower)
    {
        super(type(), world, thrower);
    }

    private static EntityType<PoeleAFrireProjectile> type()
    {
        if (type == null)
            type = WyRegistry.<PoeleAFrireProjectile>createEntityType(PoeleAFrireProjectile::new).func_206830_a("mineminenomi:poele_a_frire");
        return type;
    }
}
