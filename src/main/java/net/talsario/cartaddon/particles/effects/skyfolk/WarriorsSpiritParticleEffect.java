/*
 * Spawns five WARRIORS_SPIRIT particles scattered around a point one block above the given
 * position, each with its own random life and size and no motion.
 */
package net.talsario.cartaddon.particles.effects.skyfolk;

import net.minecraft.entity.Entity;
import net.minecraft.particles.ParticleType;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class WarriorsSpiritParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>
{
	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details)
	{
		for (int i = 0; i < 5; i++)
		{
			// Each axis is offset by WyHelper.randomDouble() times 2, and the +1 on Y below lifts
			// the whole cluster one block.
			double offsetX = WyHelper.randomDouble() * 2;
			double offsetY = WyHelper.randomDouble() * 2;
			double offsetZ = WyHelper.randomDouble() * 2;

			ParticleType<SimpleParticleData> particle = CartParticleTypes.WARRIORS_SPIRIT.get();
			SimpleParticleData data = new SimpleParticleData(particle);
			// randomWithRange(2, 10) and randomWithRange(4, 8) give every particle its own life
			// and size, cast to int and float.
			data.setLife((int) WyHelper.randomWithRange(2, 10));
			data.setSize((float) WyHelper.randomWithRange(4, 8));
			world.func_195590_a(data, true,
					posX + offsetX,
					posY + 1 + offsetY,
					posZ + offsetZ, 
					0, 0, 0);
		}

	}
}
