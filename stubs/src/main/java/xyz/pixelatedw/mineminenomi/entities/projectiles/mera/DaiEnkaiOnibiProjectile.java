// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.mera.DaiEnkaiOnibiProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.mera;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class DaiEnkaiOnibiProjectile extends AbilityProjectileEntity
{
    private static EntityType<DaiEnkaiOnibiProjectile> type;

    public DaiEnkaiOnibiProjectile(EntityType<?> type, World world)
    {
        super(type, world);
    }

    private static EntityType<DaiEnkaiOnibiProjectile> type()
    {
        if (type == null)
            type = WyRegistry.<DaiEnkaiOnibiProjectile>createEntityType(DaiEnkaiOnibiProjectile::new).func_206830_a("mineminenomi:dai_enkai_onibi");
        return type;
    }
}
