// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.moku.WhiteBlowProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.moku;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class WhiteBlowProjectile extends AbilityProjectileEntity
{
    private static EntityType<WhiteBlowProjectile> type;

    public WhiteBlowProjectile(EntityType<?> type, World world)
    {
        super(type, world);
    }

    public WhiteBlowProjectile(World world, LivingEntity thrower, IAbility ability)
    {
        super(type(), world, thrower, ability);
    }

    private static EntityType<WhiteBlowProjectile> type()
    {
        if (type == null)
            type = WyRegistry.<WhiteBlowProjectile>createEntityType(WhiteBlowProjectile::new).func_206830_a("mineminenomi:white_blow");
        return type;
    }
}
