/*
 * Spawns one very large particle of the add-on's own type exactly at the given point, with no
 * motion, a life of 2 and scale decay off so it stays full size; the entity is unused.
 */
package net.talsario.cartaddon.particles.effects.lunarian;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class OmoriFlashParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>
{

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details)
	{
       	SimpleParticleData data = new SimpleParticleData(CartParticleTypes.LUNARIAN.get());
   		data.setLife(2);
   		data.setSize(135F);
		data.setHasScaleDecay(false);

   		world.func_195590_a(data, true, posX, posY, posZ, 0.0, 0.0, 0.0);
	}

}
