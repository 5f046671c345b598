// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.kage.KageProjectiles (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.kage;

import net.minecraft.entity.EntityType;
import net.minecraftforge.fml.RegistryObject;

import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class KageProjectiles
{
    public static final RegistryObject<EntityType<BrickBatProjectile>> BRICK_BAT = WyRegistry.registerEntityType("Brick Bat",
        () -> WyRegistry.<BrickBatProjectile>createEntityType(BrickBatProjectile::new).func_206830_a("mineminenomi:brick_bat"));
}
