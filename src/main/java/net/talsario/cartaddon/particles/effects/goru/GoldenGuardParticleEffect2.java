/*
 * Shows the larger golden guard as one still GORU particle high above the given position. Entity
 * and details are unused and no draw is made, so each call gives the same result.
 */
package net.talsario.cartaddon.particles.effects.goru;

import net.talsario.cartaddon.init.CartParticleTypes;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class GoldenGuardParticleEffect2 extends ParticleEffect<ParticleEffect.NoDetails> {

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details) {
		SimpleParticleData circleParticles = new SimpleParticleData(CartParticleTypes.GORU.get());
		circleParticles.setLife(2);
		circleParticles.setSize(60F);
		// Without scale decay the particle stays at size 60 through its whole short life.
		circleParticles.setHasScaleDecay(false);
		// Twice the size of GoldenGuardParticleEffect (60 vs 30), and set 8.2 above posY instead
		// of 1.2.
		world.func_195590_a(circleParticles, true, posX, posY + 8.2, posZ, 0, 0, 0);
	}

}
