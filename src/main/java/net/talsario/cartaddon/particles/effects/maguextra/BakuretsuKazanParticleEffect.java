/*
 * Scatters a rough disc of short-lived magma particles around a point: rings of growing radius are
 * traced twice around the center, and each point is shifted up to 3 blocks sideways and up to half
 * a block vertically so the rings blur into one bubbling patch.
 */
package net.talsario.cartaddon.particles.effects.maguextra;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BakuretsuKazanParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>
{
	/**
	 * Outer limit for the ring radius; with steps of π/10 the loop draws 16 rings, the last at
	 * about 5.03.
	 */
	private double range = 5;
	
	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details) {
		double t = 0;
		// The radius grows before each ring, so the first ring is already off-center
		while(t < range)
		{
			t += Math.PI/10;
			double radius = t;
			double theta;
			for(theta = 0; theta <= (Math.PI*4); theta += (Math.PI/16))
			{
				double x = radius * Math.cos(theta);
				double y = WyHelper.randomDouble() - 0.5;
				double z = radius * Math.sin(theta);
				
				SimpleParticleData part = new SimpleParticleData(ModParticleTypes.MAGU.get());
				part.setLife(6);
				part.setSize(5);
				
				world.func_195590_a(part, true, posX + WyHelper.randomWithRange(-3, 3) + x, posY + y, posZ + WyHelper.randomWithRange(-3, 3) + z, 0.0D, 0.0D, 0.0D);
			}			
			 
		}
	}
	
}
