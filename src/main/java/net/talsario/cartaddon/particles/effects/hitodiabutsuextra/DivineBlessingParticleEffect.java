/*
 * Spawns a single large DIVINE_BLESSING particle with a life of 100 that rises slowly above the
 * given point, using BOUNCE_IN easing.
 */
package net.talsario.cartaddon.particles.effects.hitodiabutsuextra;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.api.math.EasingFunction;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class DivineBlessingParticleEffect extends ParticleEffect 
{

	public void spawn(Entity entity, World world, double posX, double posY, double posZ) 
	{
		SimpleParticleData particle = new SimpleParticleData(CartParticleTypes.DIVINE_BLESSING.get());
		particle.setLife(100);
		particle.setSize(20F);
		particle.setFunction(EasingFunction.BOUNCE_IN);
		// Only the Y motion is non-zero, so the particle drifts straight up.
		particle.setMotion(0, 0.01, 0);
		// The 0.75 lift starts the particle above the given Y.
		world.func_195590_a(particle, true, posX, posY + 0.75D, posZ, 0.0D, 0.0D, 0.0D);
	}

}
