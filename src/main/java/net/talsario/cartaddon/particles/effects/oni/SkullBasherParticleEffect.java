/*
 * Spawns one SKULL_BASHER particle 1.2 above the given point. It is size 30, lives 30 ticks and
 * has scale decay turned off, so it keeps its full size for its whole life.
 */
package net.talsario.cartaddon.particles.effects.oni;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class SkullBasherParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {
	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details) {
		SimpleParticleData data = new SimpleParticleData(CartParticleTypes.SKULL_BASHER.get());
		data.setLife(30);
		data.setSize(30.0F);
		data.setHasScaleDecay(false);
		world.func_195590_a(data, true, posX, posY + 1.2, posZ, 0, 0, 0);
	}
}
