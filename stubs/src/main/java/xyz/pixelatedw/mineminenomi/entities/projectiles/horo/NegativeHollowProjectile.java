// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.horo.NegativeHollowProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.horo;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class NegativeHollowProjectile extends AbilityProjectileEntity
{
    private static EntityType<NegativeHollowProjectile> type;

    public NegativeHollowProjectile(EntityType<?> type, World world)
    {
        super(type, world);
    }

    public NegativeHollowProjectile(World world, LivingEntity thrower, IAbility ability)
    {
        super(type(), world, thrower, ability);
    }

    private static EntityType<NegativeHollowProjectile> type()
    {
        if (type == null)
            type = WyRegistry.<NegativeHollowProjectile>createEntityType(NegativeHollowProjectile::new).func_206830_a("mineminenomi:negative_hollow");
        return type;
    }
}
