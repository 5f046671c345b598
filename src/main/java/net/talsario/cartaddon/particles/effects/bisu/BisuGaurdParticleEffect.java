/*
 * Draws the Bisu guard as one very large BISU sprite of size 30, centred 1.2 blocks above the
 * given position, with no motion and no random spread.
 */
package net.talsario.cartaddon.particles.effects.bisu;

import net.talsario.cartaddon.init.CartParticleTypes;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class BisuGaurdParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details) {
		SimpleParticleData circleParticles = new SimpleParticleData(CartParticleTypes.BISU.get());
		// With a life of only 2 ticks the sprite fades almost at once unless spawn is called
		// again.
		circleParticles.setLife(2);
		circleParticles.setSize(30F);
		// Scale decay is off, so the sprite keeps its full size of 30 for its whole short life.
		circleParticles.setHasScaleDecay(false);
		world.func_195590_a(circleParticles, true, posX, posY + 1.2, posZ, 0, 0, 0);
	}

}
