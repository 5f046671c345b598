/*
 * Spawns one very large NUMA particle, size 20, near the given point, with a short random
 * horizontal drift and a gentle upward drift. It lives for 21 ticks and animates at speed 3.
 */
package net.talsario.cartaddon.particles.effects.numa;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SwampWorldParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details) {
		double motionX = WyHelper.randomDouble() / 5.0;
		// Vertical speed is 0.05 plus func_76135_e of a random value divided by 12, so the random
		// part is small next to the base lift.
		double motionY = 0.05 + MathHelper.func_76135_e((float) WyHelper.randomDouble() / 12.0F);
		double motionZ = WyHelper.randomDouble() / 5.0;

		SimpleParticleData data = new SimpleParticleData(CartParticleTypes.NUMA.get());
		data.setLife(21);
		data.setAnimationSpeed(3);
		data.setSize(20.0F);
		data.setMotion(motionX, motionY, motionZ);
		data.setRotation(0.0F, 0.0F, 1.0F);
		// Only X and Z get a random offset. The particle starts exactly at posY.
		world.func_195590_a(data, true, posX + WyHelper.randomDouble(), posY, posZ + WyHelper.randomDouble(), 0, 0, 0);
	}

}
