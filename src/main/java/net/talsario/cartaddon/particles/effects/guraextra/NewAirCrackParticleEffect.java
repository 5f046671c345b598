/*
 * Spawns one white GURA particle with alpha 0.7 and a life of 20 through WyHelper. The three
 * overloads are the same shape as GiantAirCrackParticleEffect's but much shorter-lived, with a
 * default size of 16. Each overload casts the world to ServerWorld, so only that world type works.
 */
package net.talsario.cartaddon.particles.effects.guraextra;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class NewAirCrackParticleEffect extends ParticleEffect {

	public void spawn(Entity entity, World world, double posX, double posY, double posZ, double motionX, double motionY,
			double motionZ) 
	{
		SimpleParticleData data = new SimpleParticleData(CartParticleTypes.GURA.get());
		data.setLife(20);
		// The fixed size is 1 × 16 = 16.
		data.setSize(1f * 16f);
		data.setColor(1f, 1f, 1f, 0.7f);
		data.setLookVec(entity.field_70125_A, entity.field_70177_z);

		// X and Z get random offsets below 0.5 each, while Y stays at posY. For example, rolls of
		// 0.2 and 0.8 add 0.1 and 0.4.
		WyHelper.spawnParticles(data, (ServerWorld) world, posX + Math.random() / 2d, posY, posZ + Math.random() / 2d);
	}
	
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, double size) 
	{
		SimpleParticleData data = new SimpleParticleData(CartParticleTypes.GURA.get());
		data.setLife(20);
		data.setSize((float) size);
		data.setColor(1f, 1f, 1f, 0.7f);
		data.setLookVec(entity.field_70125_A, entity.field_70177_z);

		WyHelper.spawnParticles(data, (ServerWorld) world, posX + Math.random() / 2d, posY, posZ + Math.random() / 2d);
	}
	
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, double size, float yaw, float pitch) 
	{
		SimpleParticleData data = new SimpleParticleData(CartParticleTypes.GURA.get());
		data.setLife(20);
		data.setSize((float) size);
		data.setColor(1f, 1f, 1f, 0.7f);
		// Yaw and pitch are passed straight through instead of being read from the entity's
		// fields.
		data.setLookVec(yaw, pitch);

		WyHelper.spawnParticles(data, (ServerWorld) world, posX + Math.random() / 2d, posY, posZ + Math.random() / 2d);
	}
}
