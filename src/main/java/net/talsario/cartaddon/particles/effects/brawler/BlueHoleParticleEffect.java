/*
 * Spawns one BLUE_HOLE particle of caller-chosen size and orientation. It is sent through the
 * server-side spawn helper, so the world passed in must be a ServerWorld.
 */
package net.talsario.cartaddon.particles.effects.brawler;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BlueHoleParticleEffect extends ParticleEffect {
	/**
	 * Overloads spawn with its own size, yaw and pitch parameters. A world that is not a
	 * ServerWorld fails at the cast below.
	 */
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, double size, float yaw, float pitch)
	{
		SimpleParticleData data = new SimpleParticleData(CartParticleTypes.BLUE_HOLE.get());
		data.setLife(20);
		data.setSize((float) size);
		data.setColor(1f, 1f, 1f, 1f);
		data.setLookVec(yaw, pitch);
		// The 0.01 added to posY places the particle just above the given height.
		WyHelper.spawnParticles(data, (ServerWorld) world, posX, posY + 0.01D, posZ);
	}
}
