// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.doku.ChloroBallProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.doku;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class ChloroBallProjectile extends AbilityProjectileEntity
{
    private static EntityType<ChloroBallProjectile> type;

    public ChloroBallProjectile(EntityType<?> type, World world)
    {
        super(type, world);
    }

    public ChloroBallProjectile(World world, LivingEntity thrower, boolean isDemonForm)
    {
        super(type(), world, thrower);
    }

    private static EntityType<ChloroBallProjectile> type()
    {
        if (type == null)
            type = WyRegistry.<ChloroBallProjectile>createEntityType(ChloroBallProjectile::new).func_206830_a("mineminenomi:chloro_ball");
        return type;
    }
}
