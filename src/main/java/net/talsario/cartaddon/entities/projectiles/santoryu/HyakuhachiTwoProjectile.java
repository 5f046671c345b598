/*
 * Defines a second HyakuhachiPoundHoAbility projectile built on the RENGOKU_TWO entity type, which
 * passes through entities and explodes at each block it strikes. Damage 40, a life of 40 and a
 * 256-block limit are all set in the ability constructor, which also hooks onBlockImpactEvent into
 * the superclass.
 */
package net.talsario.cartaddon.entities.projectiles.santoryu;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.santoryu.HyakuhachiPoundHoAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class HyakuhachiTwoProjectile extends AbilityProjectileEntity 
{

	public HyakuhachiTwoProjectile(EntityType type, World world) 
	{
		super(type, world);
	}

	public HyakuhachiTwoProjectile(World world, LivingEntity entity) 
	{
		super(SantoryuProjectiles.RENGOKU_TWO.get(), world, entity, HyakuhachiPoundHoAbility.INSTANCE);
		
		this.setDamage(40);
		this.setMaxLife(40);
		this.setBlocksAffectedLimit(256);
		this.setPassThroughEntities();
		
		this.onBlockImpactEvent = this::onBlockImpactEvent;
		
	}
	
	private void onBlockImpactEvent(BlockPos hit)
	{
		// The centre is taken from hit, not from the projectile's own position. The values are 3F
		// strength, static damage 15 and CommonExplosionParticleEffect(3) smoke.
		ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 3F);
		explosion.setStaticDamage(15);
		explosion.setSmokeParticles(new CommonExplosionParticleEffect(3));
		explosion.doExplosion();
	}

}
