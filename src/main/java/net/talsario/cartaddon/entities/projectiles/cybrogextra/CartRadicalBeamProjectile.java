/*
 * A beam projectile for CartRadicalBeamAbility with 80 damage and armor piercing of 1. It passes
 * through entities and can get stuck in the ground. When it hits a block, it sets off an explosion
 * of size 4 at that block's coordinates, credited to the thrower, with 25 static damage, fire
 * afterwards and a CommonExplosionParticleEffect(3) smoke effect.
 */
package net.talsario.cartaddon.entities.projectiles.cybrogextra;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.cyborgextra.CartRadicalBeamAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class CartRadicalBeamProjectile extends AbilityProjectileEntity {

    public CartRadicalBeamProjectile(EntityType type, World world) {
        super(type, world);
    }

    public CartRadicalBeamProjectile(World world, LivingEntity player) {
        super(CyborgExtraProjectiles.CART_RADICAL_BEAM.get(), world, player, CartRadicalBeamAbility.INSTANCE);
        this.setDamage(80);
        this.setArmorPiercing(1f);
        this.setCanGetStuckInGround();
        this.setPassThroughEntities();
        this.onBlockImpactEvent = this::onBlockImpactEvent;
    }

    private void onBlockImpactEvent(BlockPos hit) {
        // The thrower, not the projectile, is passed as the explosion's source, whereas the king
        // punch blast passes the projectile itself.
        ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(),
                hit.func_177956_o(), hit.func_177952_p(), 4.0f);

        explosion.setStaticDamage(25);
        explosion.setFireAfterExplosion(true);
        explosion.setSmokeParticles(new CommonExplosionParticleEffect(3));
        explosion.doExplosion();
    }

}
