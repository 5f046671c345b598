/*
 * A short-lived fist projectile with damage 20, a lifetime of 15 through setMaxLife, setFist and
 * an entity collision size of 1. It sets no handlers, so its behaviour comes from
 * AbilityProjectileEntity with these settings.
 */
package net.talsario.cartaddon.entities.projectiles.cybrogextra;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class CartStrongRightProjectile extends AbilityProjectileEntity {

    public CartStrongRightProjectile(EntityType type, World world) {
        super(type, world);
    }

    public CartStrongRightProjectile(World world, LivingEntity player, Ability ability) {
        // The entity type comes from CyborgExtraProjectiles.STRONG_RIGHT, and the caller supplies
        // the ability.
        super(CyborgExtraProjectiles.STRONG_RIGHT.get(), world, player, ability);
        this.setDamage(20);
        this.setMaxLife(15);
        this.setFist();
        this.setEntityCollisionSize(1);
    }
}
