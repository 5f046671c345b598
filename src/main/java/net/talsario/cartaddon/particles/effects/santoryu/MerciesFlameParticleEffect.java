/*
 * Spawns one MERCIES particle exactly at the given position with no motion, life 2 and size 135,
 * with scale decay switched off.
 */
package net.talsario.cartaddon.particles.effects.santoryu;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class MerciesFlameParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>
{
	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details)
	{  
		SimpleParticleData data = new SimpleParticleData(CartParticleTypes.MERCIES.get());
		data.setLife(2);
		data.setSize(135);
		data.setHasScaleDecay(false);
		world.func_195590_a(data, true, posX, posY, posZ, 0, 0, 0);
	}
}
