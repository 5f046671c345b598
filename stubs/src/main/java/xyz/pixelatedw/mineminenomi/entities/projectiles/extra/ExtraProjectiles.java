// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.extra.ExtraProjectiles (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.extra;

import net.minecraft.entity.EntityType;
import net.minecraftforge.fml.RegistryObject;

import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class ExtraProjectiles
{
    public static final RegistryObject<EntityType<CannonBallProjectile>> CANNON_BALL = WyRegistry.registerEntityType("Cannon Ball",
        () -> WyRegistry.<CannonBallProjectile>createEntityType(CannonBallProjectile::new).func_206830_a("mineminenomi:cannon_ball"));

    public static final RegistryObject<EntityType<NormalBulletProjectile>> NORMAL_BULLET = WyRegistry.registerEntityType("Normal Bullet",
        () -> WyRegistry.<NormalBulletProjectile>createEntityType(NormalBulletProjectile::new).func_206830_a("mineminenomi:normal_bullet"));
}
