/*
 * Bursts a small shell of blue fire around a position. Particles sit on a jittered sphere of
 * radius 0.5 in four latitude bands of thirteen longitudes each, for 52 in all. Each particle is
 * randomly one of two fire types, and no motion is set.
 */
package net.talsario.cartaddon.particles.effects.blackleg;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ConcasseIfritParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>{

	@Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details)
	{
	  	double radius = 0.5;
	  	
	  	double phi = 0.0D;
	 	
        // phi is raised before it is used, so the bands sit at phi 1, 2, 3 and 4. The loop stops
        // once phi reaches 4, which is past π.
        while (phi < Math.PI) 
        {
            phi += 1.0D;
            // Whole-radian steps from 0 to 12 stay under 4π (about 12.57), which gives 13 angles
            // that wrap the circle about twice.
            for(double theta = 0.0D; theta <= 4.0D * Math.PI; theta += 1.0D) 
            {
                double x = radius * Math.cos(theta) * Math.sin(phi) + WyHelper.randomDouble() / 2.0;
                double y = radius * Math.cos(phi) + WyHelper.randomDouble() / 2.0;
                double z = radius * Math.sin(theta) * Math.sin(phi) + WyHelper.randomDouble() / 2.0;
                SimpleParticleData data;
                // The even results 0, 2, 4, 6 and 8 are five of the ten, so each fire type is
                // picked half the time.
                if(world.field_73012_v.nextInt(10) % 2 == 0) {
                	data =  new SimpleParticleData(CartParticleTypes.BLUE_FIRE.get());
                } else {
                	data =  new SimpleParticleData(CartParticleTypes.BLUE_FIRE2.get());
                }
                
                data.setLife((int)WyHelper.randomWithRange(5, 10));
                data.setSize((float)WyHelper.randomWithRange(1, 3));
                data.setColor(1.0F, 1.0F, 1.0F, 0.5F);
                
                world.func_195594_a(data, posX + x, posY + y, posZ + z, 0.0D, 0.0D, 0.0D);
            }
        }
	}
 
}
