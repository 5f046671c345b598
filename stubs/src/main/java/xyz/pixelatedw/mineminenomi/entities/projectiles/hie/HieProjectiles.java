// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.hie.HieProjectiles (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.hie;

import net.minecraft.entity.EntityType;
import net.minecraftforge.fml.RegistryObject;

import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class HieProjectiles
{
    public static final RegistryObject<EntityType<IceBlockAvalancheProjectile>> ICE_BLOCK_AVALANCHE = WyRegistry.registerEntityType("Ice Block Avalanche",
        () -> WyRegistry.<IceBlockAvalancheProjectile>createEntityType(IceBlockAvalancheProjectile::new).func_206830_a("mineminenomi:ice_block_avalanche"));

    public static final RegistryObject<EntityType<IceBlockPheasantProjectile>> ICE_BLOCK_PHEASANT = WyRegistry.registerEntityType("Ice Block Pheasant",
        () -> WyRegistry.<IceBlockPheasantProjectile>createEntityType(IceBlockPheasantProjectile::new).func_206830_a("mineminenomi:ice_block_pheasant"));
}
