// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.fishmankarate.MurasameProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.fishmankarate;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class MurasameProjectile extends AbilityProjectileEntity
{
    private static EntityType<MurasameProjectile> type;

    public MurasameProjectile(EntityType<?> type, World world)
    {
        super(type, world);
    }

    public MurasameProjectile(World world, LivingEntity thrower)
    {
        super(type(), world, thrower);
    }

    private static EntityType<MurasameProjectile> type()
    {
        if (type == null)
            type = WyRegistry.<MurasameProjectile>createEntityType(MurasameProjectile::new).func_206830_a("mineminenomi:murasame");
        return type;
    }
}
