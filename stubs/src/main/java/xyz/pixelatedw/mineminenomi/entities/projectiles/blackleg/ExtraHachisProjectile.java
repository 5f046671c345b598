// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.blackleg.ExtraHachisProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.blackleg;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class ExtraHachisProjectile extends AbilityProjectileEntity
{
    private static EntityType<ExtraHachisProjectile> type;

    public ExtraHachisProjectile(EntityType<?> type, World world)
    {
        super(type, world);
    }

    public ExtraHachisProjectile(World world, LivingEntity thrower)
    {
        super(type(), world, thrower);
    }

    private static EntityType<ExtraHachisProjectile> type()
    {
        if (type == null)
            type = WyRegistry.<ExtraHachisProjectile>createEntityType(ExtraHachisProjectile::new).func_206830_a("mineminenomi:extra_hachis");
        return type;
    }
}
