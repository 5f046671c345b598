/*
 * Spawns growth particles on ten widening rings around the given point, each moving outward and
 * upward. Neighbouring rings spin in opposite directions.
 */
package net.talsario.cartaddon.particles.effects.mori;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MoriGrowthParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {



	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details) {
		double t = 0.0D;
	    Random rand = world.field_73012_v;
		
	    // t takes the values kπ/10 for k from 1 to 10; at k = 10 it passes 3 and the loop ends.
	    while(t < 3D) {
		    	t = t + Math.PI / 10;
		        // Each ring is swept twice, at steps of π/16.
		        for(double theta = 0; theta <= 4*Math.PI; theta += Math.PI/16) {
		            double x = t * Math.cos(theta);
		        	// nextInt(1) always returns 0, so every particle starts at posY.
		        	double y = rand.nextInt(1);
		            double z = t * Math.sin(theta);
		            
		            
		            // Motion points away from the centre and grows with ring radius; the outermost
		            // ring, at t ≈ 3.14, moves about 0.79 per axis unit.
		            double motionX = x / 4D;
					double motionY = 0.05 + MathHelper.func_76135_e((float) WyHelper.randomDouble() / 12);
					double motionZ = z / 4D; 
					
					SimpleParticleData part = new SimpleParticleData(CartParticleTypes.MORI3.get());
					part.setLife(3);
					part.setAnimationSpeed(2);
					part.setRotation(Vector3f.field_229183_f_);
					// t·10/π rounds back to k, so k = 1 spins at -0.07, k = 2 at +0.07, and so on.
					part.setRotationSpeed(Math.round(t * 10 / Math.PI) % 2 == 0 ? 0.07f : -0.07f);
					part.setSize(2);
					part.setMotion(motionX, motionY, motionZ);
					
					world.func_195590_a(part, true, posX + x*1.25 + WyHelper.randomDouble(), posY + y, posZ + z*1.25 + WyHelper.randomDouble(), 0, 0, 0);
		    	}
		    }
	}

}
