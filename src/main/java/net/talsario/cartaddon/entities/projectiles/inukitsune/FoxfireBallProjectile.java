/*
 * Defines a projectile that deals 15 damage, lives for 40, burns any living entity it hits for 8
 * seconds credited to the thrower, and sheds blue fire particles each tick. The spawning
 * constructor wires the two private handlers into the base class's entity impact and tick hooks
 * for the base projectile to call, while the type constructor leaves those hooks unset.
 */
package net.talsario.cartaddon.entities.projectiles.inukitsune;

import java.io.Serializable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * A ball of blue foxfire that sets whoever it hits on fire. Unlike FoxfireExplosionProjectile it
 * does not explode.
 */
public class FoxfireBallProjectile extends AbilityProjectileEntity 
{
	/**
	 * Factory constructor for the registered type; it sets no damage, life or handlers, so the
	 * base defaults apply.
	 */
	public FoxfireBallProjectile(EntityType<Entity> type, World world) 
	{
		super(type, world);
	}
	
	public FoxfireBallProjectile(World world, LivingEntity player, IAbility ability) 
	{
		// The type comes from InuKitsuneProjectiles, so get() needs entity registration to have
		// run; the base receives the ability's core, not the ability itself.
		super(InuKitsuneProjectiles.FOXFIRE_BALL.get(), world, player, ability.getCore());
		super.setDamage(15.0f);
		super.setMaxLife(40);
		// The intersection casts make each method reference also implement Serializable.
		super.onEntityImpactEvent = (IOnEntityImpact & Serializable) this::onEntityImpactEvent;
		super.onTickEvent = (IOnTick & Serializable) this::onTickEvent;
	}
	
	private void onEntityImpactEvent(LivingEntity hitEntity)
	{
		AbilityHelper.setSecondsOnFireBy(hitEntity, 8, this.getThrower());
	}
	
	private void onTickEvent()
	{
		// Spawning happens only on the server, where the ServerWorld cast holds. Two blue fire
		// particles per tick, as the explosion sphere leaves.
		if(!this.field_70170_p.field_72995_K)
		{
			for(int i = 0; i < 2; i++)
			{
				double offsetX = WyHelper.randomDouble() / 2;
				double offsetY = WyHelper.randomDouble() / 2;
				double offsetZ = WyHelper.randomDouble() / 2;
				SimpleParticleData particleData = new SimpleParticleData(CartParticleTypes.BLUE_FIRE.get());
				particleData.setLife(3);
				particleData.setSize(3);
				WyHelper.spawnParticles(particleData, (ServerWorld) this.field_70170_p, this.func_226277_ct_() + offsetX, this.func_226278_cu_() + offsetY, this.func_226281_cx_() + offsetZ);
			}
		}
	}
}
