/*
 * Spawns a single white GOLDEN_SHOCKWAVE particle with alpha 0.7, a life of 20, a caller-chosen
 * size and caller-chosen yaw and pitch. It is spawned through WyHelper on a ServerWorld.
 */
package net.talsario.cartaddon.particles.effects.hitodiabutsuextra;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class GoldenShockwaveParticleEffect extends ParticleEffect {



	public void spawn(Entity entity, World world, double posX, double posY, double posZ, double size, float yaw, float pitch) 
	{
		SimpleParticleData data = new SimpleParticleData(CartParticleTypes.GOLDEN_SHOCKWAVE.get());
		data.setLife(20);
		data.setSize((float) size);
		data.setColor(1f, 1f, 1f, 0.7f);
		data.setLookVec(yaw, pitch);

		// Unlike the air-crack effects, there is no random jitter here. Only Y is raised by 0.01
		// above the given point.
		WyHelper.spawnParticles(data, (ServerWorld) world, posX, posY + 0.01, posZ);
	}
}
