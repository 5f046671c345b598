// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.electro.ElectricalLunaProjectile (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.electro;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class ElectricalLunaProjectile extends AbilityProjectileEntity
{
    private static EntityType<ElectricalLunaProjectile> type;

    public ElectricalLunaProjectile(EntityType<?> type, World world)
    {
        super(type, world);
    }

    private static EntityType<ElectricalLunaProjectile> type()
    {
        if (type == null)
            type = WyRegistry.<ElectricalLunaProjectile>createEntityType(ElectricalLunaProjectile::new).func_206830_a("mineminenomi:electrical_luna");
        return type;
    }
}
