/*
 * Spawns one JEWEL particle of size 20 and life 13 exactly at the given point, with scale decay
 * switched off. No colour, motion or randomness is applied, so every call produces the same
 * particle.
 */
package net.talsario.cartaddon.particles.effects.pikaextra;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class JewelFlashParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details) {
		SimpleParticleData data = new SimpleParticleData(CartParticleTypes.JEWEL.get());
		data.setLife(13);
		data.setSize(20.0F);
		data.setHasScaleDecay(false);
		world.func_195590_a(data, true, posX, posY, posZ, 0.0D, 0.0D, 0.0D);
	}
	
}
