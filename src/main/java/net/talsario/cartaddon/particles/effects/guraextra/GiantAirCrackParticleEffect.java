/*
 * Spawns one white GURA particle with alpha 0.7 and a life of 200 through WyHelper. The three
 * overloads differ only in how size and orientation are chosen: a fixed size of 150, a caller
 * size, or a caller size with caller yaw and pitch. Every overload casts the world to ServerWorld,
 * so a world of any other type throws ClassCastException.
 */
package net.talsario.cartaddon.particles.effects.guraextra;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class GiantAirCrackParticleEffect extends ParticleEffect {

	public void spawn(Entity entity, World world, double posX, double posY, double posZ, double motionX, double motionY,
			double motionZ) 
	{
		SimpleParticleData data = new SimpleParticleData(CartParticleTypes.GURA.get());
		// The life of 200 is ten times NewAirCrackParticleEffect's value of 20.
		data.setLife(200);
		// The fixed size is 1.5 × 100 = 150.
		data.setSize(1.5f * 100f);
		data.setColor(1f, 1f, 1f, 0.7f);
		data.setLookVec(entity.field_70125_A, entity.field_70177_z);

		// X and Z each get a random offset in [0, 0.5), and Y is left exact. For example, a roll
		// of 0.3 moves the particle 0.15.
		WyHelper.spawnParticles(data, (ServerWorld) world, posX + Math.random() / 2d, posY, posZ + Math.random() / 2d);
	}
	
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, double size) 
	{
		SimpleParticleData data = new SimpleParticleData(CartParticleTypes.GURA.get());
		data.setLife(200);
		data.setSize((float) size);
		data.setColor(1f, 1f, 1f, 0.7f);
		data.setLookVec(entity.field_70125_A, entity.field_70177_z);

		WyHelper.spawnParticles(data, (ServerWorld) world, posX + Math.random() / 2d, posY, posZ + Math.random() / 2d);
	}
	
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, double size, float yaw, float pitch) 
	{
		SimpleParticleData data = new SimpleParticleData(CartParticleTypes.GURA.get());
		data.setLife(200);
		data.setSize((float) size);
		data.setColor(1f, 1f, 1f, 0.7f);
		// Orientation comes from the arguments rather than the entity, so callers can aim the
		// particle independently of it.
		data.setLookVec(yaw, pitch);

		WyHelper.spawnParticles(data, (ServerWorld) world, posX + Math.random() / 2d, posY, posZ + Math.random() / 2d);
	}
}
