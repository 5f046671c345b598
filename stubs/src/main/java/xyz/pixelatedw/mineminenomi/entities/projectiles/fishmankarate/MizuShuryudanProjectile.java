// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.fishmankarate.MizuShuryudanProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.fishmankarate;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class MizuShuryudanProjectile extends AbilityProjectileEntity
{
    private static EntityType<MizuShuryudanProjectile> type;

    public MizuShuryudanProjectile(EntityType<?> type, World world)
    {
        super(type, world);
    }

    private static EntityType<MizuShuryudanProjectile> type()
    {
        if (type == null)
            type = WyRegistry.<MizuShuryudanProjectile>createEntityType(MizuShuryudanProjectile::new).func_206830_a("mineminenomi:mizu_shuryudan");
        return type;
    }
}
