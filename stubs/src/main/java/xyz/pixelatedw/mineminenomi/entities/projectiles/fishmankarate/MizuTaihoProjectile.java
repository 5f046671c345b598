// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.fishmankarate.MizuTaihoProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.fishmankarate;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class MizuTaihoProjectile extends AbilityProjectileEntity
{
    private static EntityType<MizuTaihoProjectile> type;

    public MizuTaihoProjectile(EntityType<?> type, World world)
    {
        super(type, world);
    }

    private static EntityType<MizuTaihoProjectile> type()
    {
        if (type == null)
            type = WyRegistry.<MizuTaihoProjectile>createEntityType(MizuTaihoProjectile::new).func_206830_a("mineminenomi:mizu_taiho");
        return type;
    }
}
