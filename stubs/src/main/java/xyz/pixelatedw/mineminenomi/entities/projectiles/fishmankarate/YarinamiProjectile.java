// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.fishmankarate.YarinamiProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.fishmankarate;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class YarinamiProjectile extends AbilityProjectileEntity
{
    private static EntityType<YarinamiProjectile> type;

    public YarinamiProjectile(EntityType<?> type, World world)
    {
        super(type, world);
    }

    private static EntityType<YarinamiProjectile> type()
    {
        if (type == null)
            type = WyRegistry.<YarinamiProjectile>createEntityType(YarinamiProjectile::new).func_206830_a("mineminenomi:yarinami");
        return type;
    }
}
