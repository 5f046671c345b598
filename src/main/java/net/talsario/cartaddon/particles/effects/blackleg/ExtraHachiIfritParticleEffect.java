/*
 * Emits four short-lived blue fire particles near a point one block above the given position. Each
 * particle is scattered by its own random offset and drifts outward along that offset with a small
 * extra lift.
 */
package net.talsario.cartaddon.particles.effects.blackleg;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ExtraHachiIfritParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>
{
	@Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details)
    {
     	
		for(int i = 0 ; i<4; i++) {
        	double offsetX = WyHelper.randomDouble() / 3;
			double offsetY = WyHelper.randomDouble() / 3;
			double offsetZ = WyHelper.randomDouble() / 3;
		
			SimpleParticleData data =  new SimpleParticleData(CartParticleTypes.BLUE_FIRE.get());
			data.setLife(10);
			data.setSize(1);
			// Motion follows the offset: 1/12 of it sideways, and 1/5 of it plus 0.05 upward. For
			// example, an offset of (0.3, 0.3, 0) moves by (0.025, 0.11, 0).
			data.setMotion(offsetX/12, (offsetY / 5) + 0.05, offsetZ/12);
			
			world.func_195590_a(data, true, posX + offsetX, posY + 1 + offsetY, posZ + offsetZ, 0, 0, 0);
        }
    }
}
