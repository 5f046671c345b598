/*
 * Sprays blue-flame particles outward from a point: rings of growing radius are traced twice
 * around, and each particle flies away from the center while drifting a little upward.
 */
package net.talsario.cartaddon.particles.effects.meraextra.Crimszs;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class HibashiraBlueParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>
{
	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details) {
		double t = 0;
		// The radius steps by π/10 per ring, giving 10 rings from about 0.31 to π.
		while(t < 3)
		{
			t += Math.PI/10;
			double dist = t;
			double theta;
			double x, y, z;
			double motionX = 0, motionY = 0, motionZ = 0;
			Random rand = world.field_73012_v;
			for(theta = 0; theta <= (Math.PI*4); theta += (Math.PI/16))

			{
				x = dist * Math.cos(theta);
				y = rand.nextInt(1);
				z = dist * Math.sin(theta);
				
				// Speed is the offset divided by 4, so outer rings fly faster, reaching about 0.79
				// at radius π.
				motionX = x/4;
				motionY = 0.05 + MathHelper.func_76135_e((float)WyHelper.randomDouble()/12);
				motionZ = z/4;
				
				SimpleParticleData data = new SimpleParticleData(CartParticleTypes.MERA_BLUE.get());
				data.setLife(20);
				data.setSize(2);
				data.setMotion(motionX, motionY, motionZ);
				
				// Positions are stretched by 1.25 and nudged at random so neighbouring rings blur
				// together.
				world.func_195590_a(data, true, posX + x*1.25 + WyHelper.randomDouble(), posY + 0.5 + y, posZ + z*1.25 + WyHelper.randomDouble(), 0.0D, 0.0D, 0.0D);
			}
		}
	}
	
}
