/*
 * Builds a single PAMU particle with life 20 and white colour at alpha 0.7, then sends it through
 * WyHelper.spawnParticles. Each of the three overloads does this. The world is cast to
 * ServerWorld, so passing any other World throws ClassCastException. The overloads differ only in
 * size (fixed 16 or given by the caller) and in where the look vector comes from (the entity's
 * fields or explicit yaw and pitch).
 */
package net.talsario.cartaddon.particles.effects.pamu;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class PamuCrackParticleEffect extends ParticleEffect {

	public void spawn(Entity entity, World world, double posX, double posY, double posZ, double motionX, double motionY, double motionZ) {
		SimpleParticleData data = new SimpleParticleData(CartParticleTypes.PAMU.get());
		data.setLife(20);
		data.setSize(16.0F);
		data.setColor(1, 1F, 1F, 0.7F);
		// The entity's field_70125_A and field_70177_z fill the same argument slots that the third
		// overload fills with pitch and then yaw.
		data.setLookVec(entity.field_70125_A, entity.field_70177_z);
		// Math.random() is in [0, 1), so halving it gives an offset from 0 up to just under 0.5;
		// for example, 0.6 becomes 0.3. X and Z only ever shift toward positive values, while Y
		// stays exact.
		WyHelper.spawnParticles(data, (ServerWorld) world, posX + (Math.random() / 2), posY, posZ + (Math.random() / 2));
	}
	
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, double size) {
		SimpleParticleData data = new SimpleParticleData(CartParticleTypes.PAMU.get());
		data.setLife(20);
		data.setSize((float) size);
		data.setColor(1, 1F, 1F, 0.7F);
		data.setLookVec(entity.field_70125_A, entity.field_70177_z);
		WyHelper.spawnParticles(data, (ServerWorld) world, posX + (Math.random() / 2), posY, posZ + (Math.random() / 2));
	}

	public void spawn(Entity entity, World world, double posX, double posY, double posZ, double size, float yaw, float pitch) {
		SimpleParticleData data = new SimpleParticleData(CartParticleTypes.PAMU.get());
		data.setLife(20);
		data.setSize((float) size);
		data.setColor(1, 1F, 1F, 0.7F);
		// This method takes yaw before pitch, but setLookVec receives pitch first.
		data.setLookVec(pitch, yaw);
		WyHelper.spawnParticles(data, (ServerWorld) world, posX + (Math.random() / 2), posY, posZ + (Math.random() / 2));
	}

}
