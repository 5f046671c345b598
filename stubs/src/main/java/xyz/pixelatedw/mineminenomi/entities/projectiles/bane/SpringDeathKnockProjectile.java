// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.bane.SpringDeathKnockProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.bane;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class SpringDeathKnockProjectile extends AbilityProjectileEntity
{
    private static EntityType<SpringDeathKnockProjectile> type;

    public SpringDeathKnockProjectile(EntityType<?> type, World world)
    {
        super(type, world);
    }

    public SpringDeathKnockProjectile(World world, LivingEntity thrower, IAbility ability)
    {
        super(type(), world, thrower, ability);
    }

    private static EntityType<SpringDeathKnockProjectile> type()
    {
        if (type == null)
            type = WyRegistry.<SpringDeathKnockProjectile>createEntityType(SpringDeathKnockProjectile::new).func_206830_a("mineminenomi:spring_death_knock");
        return type;
    }
}
