// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.nikyu.PadHoProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.nikyu;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

/**
 * Builds its entity type with the id "mineminenomi:pad_ho" through type() on first need, then
 * reuses it.
 */
public class PadHoProjectile extends AbilityProjectileEntity
{
    private static EntityType<PadHoProjectile> type;

    public PadHoProjectile(EntityType<?> type, World world)
    {
        super(type, world);
    }

    public PadHoProjectile(World world, LivingEntity thrower, IAbility ability)
    {
        super(type(), world, thrower, ability);
    }

    private static EntityType<PadHoProjectile> type()
    {
        if (type == null)
            type = WyRegistry.<PadHoProjectile>createEntityType(PadHoProjectile::new).func_206830_a("mineminenomi:pad_ho");
        return type;
    }
}
