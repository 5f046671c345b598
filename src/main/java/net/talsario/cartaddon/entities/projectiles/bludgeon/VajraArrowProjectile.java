/*
 * Arrow projectile for VajraArrowAbility that deals 75 damage with 0.5 armor piercing, passes
 * through entities and can stick in the ground. On hitting a block it sets off a power-4 explosion
 * owned by the thrower at that block, configured with a fixed 5 damage and smoke particles before
 * doExplosion runs.
 */
package net.talsario.cartaddon.entities.projectiles.bludgeon;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.bludgeon.VajraArrowAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class VajraArrowProjectile extends AbilityProjectileEntity
{
    public VajraArrowProjectile(EntityType type, World world)
    {
        super(type, world);
    }

    public VajraArrowProjectile(World world, LivingEntity player)
    {
        super(BludgeonProjectiles.VAJRA_ARROW.get(), world, player, VajraArrowAbility.INSTANCE);
        this.setDamage(75.0F);
        this.setArmorPiercing(0.5F);
        this.setCanGetStuckInGround();
        this.setPassThroughEntities();
        this.onBlockImpactEvent = (IOnBlockImpact & Serializable) this::onBlockImpactEvent;
    }

    private void onBlockImpactEvent(BlockPos hit)
    {
        // Block coordinates are integers, so the explosion centres on the block's corner rather
        // than its middle.
        ExplosionAbility explosion = this.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 4.0F);
    	// Both settings must be applied before doExplosion, which runs the explosion with them.
    	explosion.setStaticDamage(5.0F);
        explosion.setSmokeParticles(new CommonExplosionParticleEffect(3));
        explosion.doExplosion();
    }
}
