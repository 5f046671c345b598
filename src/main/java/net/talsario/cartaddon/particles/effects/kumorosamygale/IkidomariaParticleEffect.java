/*
 * Spawns one large, short-lived particle of the add-on's own type 1.2 blocks above the given
 * point, with no motion; scale decay is off so it keeps its full size, and the entity is unused.
 */
package net.talsario.cartaddon.particles.effects.kumorosamygale;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class IkidomariaParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>
{

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details)
	{
       	SimpleParticleData data = new SimpleParticleData(CartParticleTypes.IKIDOMARIA.get());
   		data.setLife(2);
   		data.setSize(30F);
		data.setHasScaleDecay(false);

   		world.func_195590_a(data, true, posX, posY + 1.2D, posZ, 0.0, 0.0, 0.0);
	}

}
