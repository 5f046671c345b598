/*
 * Long-lived projectile for K Room. It deals no damage, passes through blocks and entities, and
 * has no impact or tick handlers. It is built without an ability.
 */
package net.talsario.cartaddon.entities.projectiles.opeextra;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class KRoomProjectile extends AbilityProjectileEntity
{

    public KRoomProjectile(EntityType entityType, World world)
    {
        super(entityType, world);
    }

    public KRoomProjectile(World world, LivingEntity thrower)
    {
        super(OpeExtraProjectiles.K_ROOM.get(), world, thrower);

        // 1200 ticks is sixty seconds at 20 ticks per second.
        this.setMaxLife(1200);
        this.setDamage(0f);
        this.setPassThroughBlocks();
        this.setPassThroughEntities();
    }
}
