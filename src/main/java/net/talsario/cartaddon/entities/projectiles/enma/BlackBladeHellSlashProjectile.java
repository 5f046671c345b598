/*
 * Defines a slash projectile that passes through entities and turns each block impact into a
 * radius-5 explosion that breaks blocks. The thrower's ability builds it through the
 * three-argument constructor, which sets the stats and binds the block-impact handler. The
 * two-argument constructor is the one the entity type factory in EnmaProjectiles calls.
 */
package net.talsario.cartaddon.entities.projectiles.enma;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class BlackBladeHellSlashProjectile extends AbilityProjectileEntity {

	public BlackBladeHellSlashProjectile(EntityType type, World world) {
		super(type, world);
	}
	
	/**
	 * The registered BLACK_BLADE_HELL_SLASH type is resolved here, so this constructor can only
	 * run after entity registration has finished.
	 */
	public BlackBladeHellSlashProjectile(World world, LivingEntity player, Ability ability) {
		super(EnmaProjectiles.BLACK_BLADE_HELL_SLASH.get(), world, player, ability);
		this.setDamage(40F);
		this.setMaxLife(10);
		// The limit is set high, at 4000, so the impact explosions can break many blocks before
		// the projectile stops.
		this.setBlocksAffectedLimit(4000);
		this.setPassThroughEntities();
		this.setDamageSource(this.getDamageSource().setSlash());
		// Casting to an intersection with Serializable makes the method reference serializable,
		// and it still satisfies IOnBlockImpact.
		this.onBlockImpactEvent = (AbilityProjectileEntity.IOnBlockImpact & Serializable) this::onBlockImpactEvent;
	}
	
	private void onBlockImpactEvent(BlockPos hit)
	{
		// The explosion is centred on the integer block coordinates of the hit rather than the
		// projectile's exact position, and the thrower is its owner.
		ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 5);
		explosion.setStaticDamage(10F);
		explosion.setExplosionSound(true);
		// The owner is excluded from damage, so a thrower standing near the wall is not hurt by
		// their own slash.
		explosion.setDamageOwner(false);
		explosion.setDestroyBlocks(true);
		explosion.setFireAfterExplosion(false);
		explosion.setSmokeParticles(new CommonExplosionParticleEffect(2));
		explosion.setDamageEntities(true);
		explosion.doExplosion();
	}

}
