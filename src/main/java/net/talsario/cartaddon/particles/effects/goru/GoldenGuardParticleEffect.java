/*
 * Shows one still GORU particle centred above the given position. Entity and details are unused,
 * and nothing is random, so every call puts it on exactly the same spot.
 */
package net.talsario.cartaddon.particles.effects.goru;

import net.talsario.cartaddon.init.CartParticleTypes;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class GoldenGuardParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details) {
		// New data is built on each call, so no settings carry over from an earlier spawn.
		SimpleParticleData circleParticles = new SimpleParticleData(CartParticleTypes.GORU.get());
		circleParticles.setLife(2);
		circleParticles.setSize(30F);
		circleParticles.setHasScaleDecay(false);
		// Same as the bisu effect but with the GORU type: size 30, 1.2 above posY, life 2, no
		// decay.
		world.func_195590_a(circleParticles, true, posX, posY + 1.2, posZ, 0, 0, 0);
	}

}
