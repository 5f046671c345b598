// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.kage.BrickBatProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.kage;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class BrickBatProjectile extends AbilityProjectileEntity
{
    private static EntityType<BrickBatProjectile> type;

    public BrickBatProjectile(EntityType<?> type, World world)
    {
        super(type, world);
    }

    private static EntityType<BrickBatProjectile> type()
    {
        if (type == null)
            type = WyRegistry.<BrickBatProjectile>createEntityType(BrickBatProjectile::new).func_206830_a("mineminenomi:brick_bat");
        return type;
    }
}
