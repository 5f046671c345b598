// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.kage.TsunoTokagePillarEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.kage;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class TsunoTokagePillarEntity extends AbilityProjectileEntity
{
    private static EntityType<TsunoTokagePillarEntity> type;

    public TsunoTokagePillarEntity(EntityType<?> type, World world)
    {
        super(type, world);
    }

    public TsunoTokagePillarEntity(World world, LivingEntity thrower)
    {
        super(type(), world, thrower);
    }

    private static EntityType<TsunoTokagePillarEntity> type()
    {
        if (type == null)
            type = WyRegistry.<TsunoTokagePillarEntity>createEntityType(TsunoTokagePillarEntity::new).func_206830_a("mineminenomi:tsuno_tokage_pillar");
        return type;
    }
}
