/*
 * A lightning sphere that deals 30 damage, ignores a quarter of armor, passes through entities and
 * ends in a small explosion on block impact.
 */
package net.talsario.cartaddon.entities.projectiles.goroextra;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class LightningBallProjectile extends AbilityProjectileEntity {

	public LightningBallProjectile(EntityType<?> type, World worldIn) 
	{
		super(type, worldIn);
	}

	public LightningBallProjectile(World worldIn, LivingEntity throwerIn, Ability abilityIn) 
	{
		super(GoroExtraProjectiles.LIGHTNING_BALL.get(), worldIn, throwerIn, abilityIn);
		this.setDamage(30.0F);
		this.setArmorPiercing(0.25F);
		this.setPassThroughEntities();
		// Caps its lifetime at 60. The bird, wolf and dragon constructors set no such limit.
		this.setMaxLife(60);
		super.setPhysical();
		this.onBlockImpactEvent = (IOnBlockImpact & Serializable) this::onBlockImpactEvent;
	}

	private void onBlockImpactEvent(BlockPos hit) 
	{
		// Returns early when field_70173_aa is negative, skipping both the explosion and
		// func_70106_y, and unlike its siblings it spawns no lightning particles first.
		if (this.field_70173_aa < 0) return;
		// Unlike the bird, wolf and dragon, it credits the explosion to getThrower() rather than
		// the projectile. Power 2, fixed damage 8, and blocks are left intact.
		ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 2.0F);
		explosion.setStaticDamage(8F);
		explosion.setDestroyBlocks(false);
		explosion.setSmokeParticles(new CommonExplosionParticleEffect(2));
		explosion.doExplosion();
		super.func_70106_y();
	}
	
}
