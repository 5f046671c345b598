// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.doru.DoruProjectiles (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.doru;

import net.minecraft.entity.EntityType;
import net.minecraftforge.fml.RegistryObject;

import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class DoruProjectiles
{
    public static final RegistryObject<EntityType<DoruDoruArtsMoriProjectile>> DORU_DORU_ARTS_MORI = WyRegistry.registerEntityType("Doru Doru Arts Mori",
        () -> WyRegistry.<DoruDoruArtsMoriProjectile>createEntityType(DoruDoruArtsMoriProjectile::new).func_206830_a("mineminenomi:doru_doru_arts_mori"));
}
