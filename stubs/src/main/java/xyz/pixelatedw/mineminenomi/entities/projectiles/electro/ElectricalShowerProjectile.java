// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.electro.ElectricalShowerProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.electro;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class ElectricalShowerProjectile extends AbilityProjectileEntity
{
    private static EntityType<ElectricalShowerProjectile> type;

    public ElectricalShowerProjectile(EntityType<?> type, World world)
    {
        super(type, world);
    }

    private static EntityType<ElectricalShowerProjectile> type()
    {
        if (type == null)
            type = WyRegistry.<ElectricalShowerProjectile>createEntityType(ElectricalShowerProjectile::new).func_206830_a("mineminenomi:electrical_shower");
        return type;
    }
}
