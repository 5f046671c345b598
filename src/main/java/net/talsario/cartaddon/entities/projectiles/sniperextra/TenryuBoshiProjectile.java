/*
 * A projectile that carries 65 direct damage with 0.5 armor piercing and sets off a radius-4
 * explosion with 5 static damage when it hits either an entity or a block. The constructor that
 * takes a thrower sets the stats and wires both impact callbacks. The (type, world) constructor
 * only passes its arguments to the base class and sets neither stats nor callbacks.
 */
package net.talsario.cartaddon.entities.projectiles.sniperextra;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.sniperextra.TenryuBoshiAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class TenryuBoshiProjectile extends AbilityProjectileEntity {

    public TenryuBoshiProjectile(EntityType type, World world) {
        super(type, world);
    }

    public TenryuBoshiProjectile(World world, LivingEntity player) {
        super(SniperExtraProjectiles.TENRYU_BOSHI.get(), world, player, TenryuBoshiAbility.INSTANCE);
        this.setDamage(65.0F);
        this.setArmorPiercing(0.5F);
        this.setBlocksAffectedLimit(2000);
        // The intersection cast with Serializable makes each method reference a serializable
        // lambda. A plain method reference to these interfaces would not be serializable.
        this.onEntityImpactEvent = (IOnEntityImpact & Serializable) this::onEntityImpactEvent;
        this.onBlockImpactEvent = (IOnBlockImpact & Serializable) this::onBlockImpactEvent;
    }

    private void onEntityImpactEvent(LivingEntity hitEntity)
    {
        // The blast is centred on the hit entity's coordinates, not on the projectile's own
        // position.
        ExplosionAbility explosion = super.createExplosion(this.getThrower(), super.field_70170_p, hitEntity.func_226277_ct_(), hitEntity.func_226278_cu_(), hitEntity.func_226281_cx_(), 4.0F);
        explosion.setStaticDamage(5.0F);
        explosion.setSmokeParticles(new CommonExplosionParticleEffect(2));
        explosion.doExplosion();
    }

    private void onBlockImpactEvent(BlockPos hit)
    {
        // This is the same blast as an entity hit, but centred on the coordinates of the hit
        // BlockPos.
        ExplosionAbility explosion = super.createExplosion(this.getThrower(), super.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 4.0F);
        explosion.setStaticDamage(5.0F);
        explosion.setSmokeParticles(new CommonExplosionParticleEffect(2));
        explosion.doExplosion();
    }

}
