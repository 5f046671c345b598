/*
 * Spawns one gray, half-transparent charge particle of the BOLO_BREATH type, 1.2 units above the
 * given position and with zero velocity.
 */
package net.talsario.cartaddon.particles.effects.uoseriyu;

import net.talsario.cartaddon.init.CartParticleTypes;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BoloBreathChargeParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>
{

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details)
	{
		SimpleParticleData data = new SimpleParticleData(CartParticleTypes.BOLO_BREATH.get());
		float c = WyHelper.colorTolerance(.75F);
		// The same value goes into all three color channels, which keeps the particle gray, and
		// alpha is 0.5.
		data.setColor(c, c, c, .5F);
		data.setLife(2);
		data.setSize(15);
		// With a life of 2 and scale decay off, the particle stays at size 15 until it expires.
		data.setHasScaleDecay(false);
		world.func_195590_a(data, true, posX, posY + 1.2, posZ, 0, 0, 0);
	}
}
