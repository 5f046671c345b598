/*
 * Defines a light physical projectile that flies a short, nearly flat path and, when it strikes a
 * block, sets off a small explosion that does not break blocks. The spawning constructor sets its
 * stats and wires the private impact handler into the base class's callback field.
 */
package net.talsario.cartaddon.entities.projectiles.toro;

import java.io.Serializable;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class SplatterShotProjectile extends AbilityProjectileEntity
{

	/**
	 * This is the constructor the entity type's factory calls through the method reference in
	 * ToroProjectiles. It applies none of the stats or the impact handler that the spawning
	 * constructor sets.
	 */
	public SplatterShotProjectile(EntityType<Entity> type, World world)
	{
		super(type, world);
	}


	public SplatterShotProjectile(World world, LivingEntity entity) {
		this(world, entity, null);
	}


	public SplatterShotProjectile(World world, LivingEntity entity, @Nullable AbilityCore<? extends IAbility> core) {
		super((EntityType)ToroProjectiles.SPLATTER_SHOT.get(), world, entity, core);
		this.setDamage(15.0F);
		this.setMaxLife(40);
		this.setGravity(0.01F);
		this.setPhysical();
		this.setAffectedByImbuing();
		// The entity hitbox (1.5) is twice the block hitbox (0.75), so the shot reaches entities
		// at a wider margin than it reaches walls.
		this.setBlockCollisionSize(0.75D, 0.75D, 0.75D);
		this.setEntityCollisionSize(1.5D, 1.5D, 1.5D);
		// The intersection cast makes the method-reference lambda both an IOnBlockImpact and
		// Serializable.
		this.onBlockImpactEvent = (IOnBlockImpact & Serializable)this::onBlockImpactEvent;
	}
	
	private void onBlockImpactEvent(BlockPos hit)
	{
		if (this.field_70173_aa >= 0)
		{
			ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 2);
			// Damage is fixed at 8, and the blast leaves blocks standing.
			explosion.setStaticDamage(8);
			explosion.setDestroyBlocks(false);
			explosion.setSmokeParticles((ParticleEffect) new CommonExplosionParticleEffect(1));
			explosion.doExplosion();
		}
	}
	
}
