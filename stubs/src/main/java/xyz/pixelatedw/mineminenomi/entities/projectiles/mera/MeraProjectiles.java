// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.mera.MeraProjectiles (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.mera;

import net.minecraft.entity.EntityType;
import net.minecraftforge.fml.RegistryObject;

import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class MeraProjectiles
{
    public static final RegistryObject<EntityType<HiganProjectile>> HIGAN = WyRegistry.registerEntityType("Higan",
        () -> WyRegistry.<HiganProjectile>createEntityType(HiganProjectile::new).func_206830_a("mineminenomi:higan"));
}
