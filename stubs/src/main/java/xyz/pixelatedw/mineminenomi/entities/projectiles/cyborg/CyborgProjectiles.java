// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.cyborg.CyborgProjectiles (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.cyborg;

import net.minecraft.entity.EntityType;
import net.minecraftforge.fml.RegistryObject;

import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class CyborgProjectiles
{
    public static final RegistryObject<EntityType<RadicalBeamProjectile>> RADICAL_BEAM = WyRegistry.registerEntityType("Radical Beam",
        () -> WyRegistry.<RadicalBeamProjectile>createEntityType(RadicalBeamProjectile::new).func_206830_a("mineminenomi:radical_beam"));
}
