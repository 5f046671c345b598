/*
 * Spins two flat rings of blue fire with a shared centre, radius 1 and 0.5, at 1.4 above the
 * position. The particles drift along the ring and slowly upward. Each angle picks one of two fire
 * types at even odds and emits that same data at both radii.
 */
package net.talsario.cartaddon.particles.effects.blackleg;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class IfritPartyTableKickCourseParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>
{
	@Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details)
    {
    	double t = 0d;
    	
		double size = 1;
		Random rand = world.field_73012_v;


		// Runs once with t = 1, so the outer ring's radius is size itself.
		while (t < 1.0D) 
		{
			
		   	t += 1.0d;
	
			// Sweeping to 4π in steps of π/8 covers the circle twice, so each ring point gets
			// particles on both laps, about 33 angles in all.
			for(double theta = 0; theta <= 4 * Math.PI; theta += Math.PI / (8 ))
			{
				double x = t * Math.cos(theta);
				double z = t * Math.sin(theta);
				// The horizontal motion is tangent to (cos θ, sin θ) at 0.1 along the ring, and
				// motionY runs from 0.01 to just under 0.11.
				double motionX = Math.sin(theta) / 10;
				double motionY = (0.01D + rand.nextDouble() / 10D);
				double motionZ = (-Math.cos(theta)) / 10;		
								
				SimpleParticleData data;
		        
		        if(rand.nextInt(10) % 2 == 0) {
		        	data =  new SimpleParticleData(CartParticleTypes.BLUE_FIRE.get());
		        } else {
		        	data =  new SimpleParticleData(CartParticleTypes.BLUE_FIRE2.get());
		        }
		        
		        data.setLife((int)WyHelper.randomWithRange(5, 10));
		        data.setSize((float)WyHelper.randomWithRange(1, 3));
		        data.setColor(1.0F, 1.0F, 1.0F, 0.5F);
		        

				data.setMotion(motionX, motionY, motionZ);
				
				world.func_195590_a(data, true, posX + x*size + WyHelper.randomDouble()/2 , posY + 1.4, posZ + z*size + WyHelper.randomDouble()/2 , 0, 0, 0);
				// Halving size puts this second particle on the inner ring at the same angle, with
				// the same data and motion as the first.
				world.func_195590_a(data, true, posX + x*(size/2) + WyHelper.randomDouble()/2 , posY + 1.4, posZ + z*(size/2) + WyHelper.randomDouble()/2 , 0, 0, 0);
			}
		}
	}

}
