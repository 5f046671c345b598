/*
 * Defines a RengokuOniGiriAbility projectile that passes through entities and explodes at each
 * block it hits. Compared with HyakuhachiProjectile it deals 50 instead of 40 and adds 0.5 armor
 * piercing. Its explosion settings are the same.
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

public class RengokuProjectile extends AbilityProjectileEntity 
{

	public RengokuProjectile(EntityType type, World world) 
	{
		super(type, world);
	}

	public RengokuProjectile(World world, LivingEntity entity) 
	{
		super(SantoryuProjectiles.RENGOKU.get(), world, entity, RengokuOniGiriAbility.INSTANCE);
		
		this.setDamage(50);
		this.setArmorPiercing(0.5F);
		this.setMaxLife(40);
		// Caps affected blocks at 256, the same limit as both Hyakuhachi projectiles.
		this.setBlocksAffectedLimit(256);
		this.setPassThroughEntities();
		
		this.onBlockImpactEvent = this::onBlockImpactEvent;
		
	}
	
	private void onBlockImpactEvent(BlockPos hit)
	{
		// A 3F explosion with static damage 15. Unlike DragonsWrathProjectile, it sets no
		// destroy-block, fire or entity flags, so those stay at the ExplosionAbility defaults.
		ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 3F);
		explosion.setStaticDamage(15);
		explosion.setSmokeParticles(new CommonExplosionParticleEffect(3));
		explosion.doExplosion();
	}

}
