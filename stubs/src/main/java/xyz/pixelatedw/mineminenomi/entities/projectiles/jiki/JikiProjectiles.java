// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.jiki.JikiProjectiles (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.jiki;

import net.minecraft.entity.EntityType;
import net.minecraftforge.fml.RegistryObject;

import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class JikiProjectiles
{
    public static final RegistryObject<EntityType<PunkPistolProjectile>> PUNK_PISTOL = WyRegistry.registerEntityType("Punk Pistol",
        () -> WyRegistry.<PunkPistolProjectile>createEntityType(PunkPistolProjectile::new).func_206830_a("mineminenomi:punk_pistol"));
}
