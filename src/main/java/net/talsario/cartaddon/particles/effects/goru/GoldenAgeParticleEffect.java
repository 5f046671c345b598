/*
 * Spawns a single large, animated GORU2 particle near the given position, drifting sideways at
 * random and always rising. Each call gives one particle, so how dense the effect looks depends
 * only on how often spawn is called.
 */
package net.talsario.cartaddon.particles.effects.goru;

import net.talsario.cartaddon.init.CartParticleTypes;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class GoldenAgeParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details) {
		// Sideways speed is random, at most a fifth of a block per tick on each axis.
		double motionX = WyHelper.randomDouble()/5;
		// The absolute value keeps the vertical speed at 0.05 or more, so the particle always
		// rises; a random -0.6 gives 0.05 + 0.05 = 0.10.
		double motionY = 0.05D+(MathHelper.func_76135_e((float)WyHelper.randomDouble()/12));
		double motionZ = WyHelper.randomDouble()/5;
		
		SimpleParticleData circleParticles = new SimpleParticleData(CartParticleTypes.GORU2.get());
        circleParticles.setLife(21);
        circleParticles.setAnimationSpeed(3);
        circleParticles.setSize(20F);
        circleParticles.setMotion(motionX, motionY, motionZ);
        circleParticles.setRotation(0.0F, 0.0F, 1.0F);
        // X and Z are jittered by one random unit each, Y is not, so the particle starts at posY.
        world.func_195590_a(circleParticles, true, posX + WyHelper.randomDouble(), posY, posZ + WyHelper.randomDouble(), 0, 0, 0);
	}

}
