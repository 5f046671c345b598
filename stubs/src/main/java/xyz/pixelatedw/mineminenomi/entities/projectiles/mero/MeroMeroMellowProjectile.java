// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.mero.MeroMeroMellowProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.mero;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class MeroMeroMellowProjectile extends AbilityProjectileEntity
{
    private static EntityType<MeroMeroMellowProjectile> type;

    public MeroMeroMellowProjectile(EntityType<?> type, World world)
    {
        super(type, world);
    }

    public MeroMeroMellowProjectile(World world, LivingEntity thrower, IAbility ability)
    {
        super(type(), world, thrower, ability);
    }

    private static EntityType<MeroMeroMellowProjectile> type()
    {
        if (type == null)
            type = WyRegistry.<MeroMeroMellowProjectile>createEntityType(MeroMeroMellowProjectile::new).func_206830_a("mineminenomi:mero_mero_mellow");
        return type;
    }
}
