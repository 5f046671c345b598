// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.goe.GoeProjectiles (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.goe;

import net.minecraft.entity.EntityType;
import net.minecraftforge.fml.RegistryObject;

import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class GoeProjectiles
{
    public static final RegistryObject<EntityType<DragonsRoarProjectile>> DRAGONS_ROAR = WyRegistry.registerEntityType("Dragon's Roar",
        () -> WyRegistry.<DragonsRoarProjectile>createEntityType(DragonsRoarProjectile::new).func_206830_a("mineminenomi:dragons_roar"));
}
