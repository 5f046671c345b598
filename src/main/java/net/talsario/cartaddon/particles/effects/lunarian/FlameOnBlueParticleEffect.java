/*
 * Spawns a burst of ten blue flame particles clustered within a small random offset of the given
 * point, with no motion, a life of one or two and a size of four to six, so it fades quickly
 * unless spawned again.
 */
package net.talsario.cartaddon.particles.effects.lunarian;

import net.minecraft.entity.Entity;
import net.minecraft.particles.ParticleType;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class FlameOnBlueParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>
{

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details)
	{
		for (int i = 0; i < 10; i++)
		{
			double offsetX = WyHelper.randomDouble() / 4F;
			double offsetY = WyHelper.randomDouble() / 4F;
			double offsetZ = WyHelper.randomDouble() / 4F;
			
			ParticleType<SimpleParticleData> particle = CartParticleTypes.MERA_BLUE.get();
			
			// i = 0, 3, 6 and 9 match, so four of the ten particles use the second blue type.
			if(i % 3 == 0)
				particle = CartParticleTypes.MERA_BLUE2.get();

			SimpleParticleData data = new SimpleParticleData(particle);
			data.setLife((int) WyHelper.randomWithRange(1, 2));
			data.setSize((float) WyHelper.randomWithRange(4, 6));

			world.func_195590_a(data, true, posX + offsetX, posY + offsetY, posZ + offsetZ, 0, 0, 0);
		}
	}

}
