// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.fishmankarate.FishmanKarateProjectiles (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.fishmankarate;

import net.minecraft.entity.EntityType;
import net.minecraftforge.fml.RegistryObject;

import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class FishmanKarateProjectiles
{
    public static final RegistryObject<EntityType<MizuShuryudanProjectile>> MIZU_SHURYUDAN = WyRegistry.registerEntityType("Mizu Shuryudan",
        () -> WyRegistry.<MizuShuryudanProjectile>createEntityType(MizuShuryudanProjectile::new).func_206830_a("mineminenomi:mizu_shuryudan"));

    public static final RegistryObject<EntityType<MizuTaihoProjectile>> MIZU_TAIHO = WyRegistry.registerEntityType("Mizu Taiho",
        () -> WyRegistry.<MizuTaihoProjectile>createEntityType(MizuTaihoProjectile::new).func_206830_a("mineminenomi:mizu_taiho"));
}
