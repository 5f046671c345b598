/*
 * A fist projectile heavier than the strong right, with damage 25, a lifetime of 12 through
 * setMaxLife, setFist and an entity collision size of 2.5. It sets no handlers of its own, so its
 * behaviour comes from AbilityProjectileEntity with these settings.
 */
package net.talsario.cartaddon.entities.projectiles.cybrogextra;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class ImpactfulRightProjectile extends AbilityProjectileEntity {

    public ImpactfulRightProjectile(EntityType type, World world) {
        super(type, world);
    }

    public ImpactfulRightProjectile(World world, LivingEntity player, Ability ability) {
        // The entity type comes from CyborgExtraProjectiles.IMPACTFUL_RIGHT, and the caller
        // supplies the ability.
        super(CyborgExtraProjectiles.IMPACTFUL_RIGHT.get(), world, player, ability);
        this.setDamage(25);
        this.setMaxLife(12);
        this.setFist();
        this.setEntityCollisionSize(2.5);
    }
}
