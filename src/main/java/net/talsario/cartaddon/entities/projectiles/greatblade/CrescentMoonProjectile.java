/*
 * A lighter crescent slash projectile for the same Black Blade Crescent Moon ability. It sets 40
 * damage, a 40-tick life, slash damage and entity pass-through. The entity impact handler is
 * empty, and block impacts set off a size-3 explosion at the struck block. Apart from its entity
 * type and these two numbers, it matches the heavier crescent line for line.
 */
package net.talsario.cartaddon.entities.projectiles.greatblade;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.greatblade.BlackBladeCrescentMoonAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class CrescentMoonProjectile extends AbilityProjectileEntity
{
	/**
	 * Called through the registered factory when the entity is created without a thrower, so none
	 * of the damage or callback setup below runs on that path.
	 */
	public CrescentMoonProjectile(EntityType entityType, World world)
	{
		super(entityType, world);
	}
	
	public CrescentMoonProjectile(World world, LivingEntity player)
	{
        super(GreatBladeProjectiles.CRESCENT_MOON.get(), world, player, BlackBladeCrescentMoonAbility.INSTANCE);
        this.setDamage(40F);
        this.setMaxLife(40);
        this.setPassThroughEntities();
        this.setBlocksAffectedLimit(512);
        this.setDamageSource(this.getDamageSource().setSlash());
        // Both callbacks are cast to intersection types so that the stored lambdas are also
        // Serializable.
        this.onBlockImpactEvent = (IOnBlockImpact & Serializable)this::onBlockImpactEvent;
        this.onEntityImpactEvent = (IOnEntityImpact & Serializable)this::onHit;
	}
	
	private void onHit(LivingEntity entity)
    {
		
    }
	
	private void onBlockImpactEvent(BlockPos hit)
    {
        // Size 3 here against 5 in the heavier crescent. Static damage stays at 5 in both, so only
        // the radius differs between the two impacts.
        ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 3f);
        explosion.setStaticDamage(5f);
        explosion.setSmokeParticles(new CommonExplosionParticleEffect(2));
        explosion.doExplosion();
    }
	
}
