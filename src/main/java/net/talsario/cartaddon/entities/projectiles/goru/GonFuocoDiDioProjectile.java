/*
 * Fires a heavy, armor-piercing projectile that passes through entities, can stick in the ground
 * and explodes where it hits a block. The constructor builds it with the RADICAL_BEAM entity type,
 * ties it to GonFuocoDiDioAbility.INSTANCE and registers onBlockImpactEvent as the block-impact
 * hook.
 */
package net.talsario.cartaddon.entities.projectiles.goru;

import java.io.Serializable;

import net.talsario.cartaddon.abilities.goru.GonFuocoDiDioAbility;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.cyborg.CyborgProjectiles;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class GonFuocoDiDioProjectile extends AbilityProjectileEntity {
    public GonFuocoDiDioProjectile(EntityType type, World world) {
        super(type, world);
    }

    public GonFuocoDiDioProjectile(World world, LivingEntity player) {
        super(CyborgProjectiles.RADICAL_BEAM.get(), world, player, GonFuocoDiDioAbility.INSTANCE);
        this.setDamage(110F);
        this.setArmorPiercing(.75F);
        this.setCanGetStuckInGround();
        this.setPassThroughEntities();
        this.onBlockImpactEvent = (IOnBlockImpact & Serializable) this::onBlockImpactEvent;

    }

    /**
     * The explosion is centered on the hit block's integer coordinates with radius 4 and a fixed
     * 25 damage. The thrower is its source, it sets fire afterwards and it shows smoke particles.
     */
    private void onBlockImpactEvent(BlockPos hit) {
        ExplosionAbility explosion = (ExplosionAbility) super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 4F);
        explosion.setStaticDamage(25F);
        explosion.setFireAfterExplosion(true);
        explosion.setSmokeParticles(new CommonExplosionParticleEffect(3));
        explosion.doExplosion();
    }
}
