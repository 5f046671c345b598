/*
 * Defines a plain projectile with no callbacks: 5 damage, a 12-tick lifetime and 0.25 armour
 * piercing, with its damage source marked as projectile damage.
 */
package net.talsario.cartaddon.entities.projectiles.mochi;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class MochiHadanProjectile extends AbilityProjectileEntity {

    public MochiHadanProjectile(EntityType type, World world) {
        super(type, world);
    }

    public MochiHadanProjectile(World world, LivingEntity player, Ability ability) {
        super(MochiProjectiles.MOCHI_HADAN.get(), world, player, ability);
        this.setDamage(5.0F);
        this.setMaxLife(12);
        this.setArmorPiercing(0.25F);
        // Takes the base class's current damage source, flags it as projectile damage and stores
        // it back.
        this.setDamageSource(this.getDamageSource().setProjectile());
    }
}
