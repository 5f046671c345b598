/*
 * Emits one flower particle near the given point, scattered sideways and always rising.
 */
package net.talsario.cartaddon.particles.effects.mori;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class FlowerFieldParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details) {
		double motionX = WyHelper.randomDouble() / 5;
		// The absolute value keeps vertical motion at 0.05 or more, so the particle never sinks.
		double motionY = 0.05 + MathHelper.func_76135_e((float) WyHelper.randomDouble() / 12);
		double motionZ = WyHelper.randomDouble() / 5;
		
		SimpleParticleData data = new SimpleParticleData(CartParticleTypes.MORI2.get());
		data.setLife(21);
		data.setAnimationSpeed(3);
		data.setSize(20);
		data.setMotion(motionX, motionY, motionZ);
		data.setRotation(0, 0, 1f);
		// Only x and z get random offsets; the particle starts at the given height.
		world.func_195590_a(data, true, posX + WyHelper.randomDouble(), posY, posZ + WyHelper.randomDouble(), 0, 0, 0);
	}

}
