/*
 * Defines a second RengokuOniGiriAbility projectile. Unlike RengokuProjectile, it does not call
 * setPassThroughEntities, it marks its damage as slashing, and it allows 512 affected blocks
 * instead of 256. Its block explosions are weaker: 1F strength, static damage 5 and
 * CommonExplosionParticleEffect(2) smoke.
 */
package net.talsario.cartaddon.entities.projectiles.santoryu;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.santoryu.old.RengokuOniGiriAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class RengokuTwoProjectile extends AbilityProjectileEntity 
{

	public RengokuTwoProjectile(EntityType type, World world) 
	{
		super(type, world);
	}

	public RengokuTwoProjectile(World world, LivingEntity player) 
	{
		super(SantoryuProjectiles.RENGOKU_TWO.get(), world, player, RengokuOniGiriAbility.INSTANCE);
		
		this.setDamage(50);
		this.setArmorPiercing(0.5F);
		this.setMaxLife(40);
		this.setBlocksAffectedLimit(512);
		// Reads the current damage source, applies setSlash to it and passes the result back to
		// setDamageSource.
		this.setDamageSource(getDamageSource().setSlash());

		this.onBlockImpactEvent = this::onBlockImpactEvent;
		
	}
	
	private void onBlockImpactEvent(BlockPos hit)
	{
		ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 1F);
		explosion.setStaticDamage(5);
		explosion.setSmokeParticles(new CommonExplosionParticleEffect(2));
		explosion.doExplosion();
	}

}
