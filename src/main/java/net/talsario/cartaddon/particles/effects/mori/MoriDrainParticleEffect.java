/*
 * Draws two stacked circles of particles around the given point, at heights +1.2 and +2.2, each
 * moving inward toward the centre line.
 */
package net.talsario.cartaddon.particles.effects.mori;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class MoriDrainParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {


	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details) {
		double t = 0.0D;
	    Random rand = world.field_73012_v;
		
	    // t goes from 0 to 1 on the first pass, so the body runs exactly once with radius 1.
	    while(t < 1) {
		    	t = t + 1D;
		        // Sweeping to 4π walks the circle twice, spawning roughly 129 points per height.
		        for(double theta = 0; theta <= 4*Math.PI; theta += Math.PI/32) {
		            double x = t * Math.cos(theta);
		            double z = t * Math.sin(theta);
		            
		            
		            // Negating x and z aims motion at the centre: at theta 0 the particle sits at
		            // +1.25 on x and moves -0.33 on x.
		            double motionX = -x / 3D;
					// nextDouble is in [0, 1), so vertical motion lies between -0.1 and 0.
					double motionY = -0.1 + rand.nextDouble() / 10D;
					double motionZ = -z / 3D; 
					
					SimpleParticleData data = new SimpleParticleData(CartParticleTypes.MORI3.get());
					data.setLife(5);
					data.setSize(3.3f);
					data.setMotion(motionX, motionY, motionZ);
					entity.field_70170_p.func_195590_a(data, true, posX + x*1.25, posY + 1.2D, posZ + z*1.25, 0, 0, 0);
				
					data = new SimpleParticleData(CartParticleTypes.MORI3.get());
					data.setLife(5);
					data.setSize(3.3f);
					data.setMotion(motionX, motionY, motionZ);
					entity.field_70170_p.func_195590_a(data, true, posX + x*1.25, posY + 2.2D, posZ + z*1.25, 0, 0, 0); 
					
		    	}
		    }
			}
		}
