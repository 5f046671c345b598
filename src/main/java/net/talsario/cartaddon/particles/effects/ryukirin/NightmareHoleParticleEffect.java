/*
 * Spawns ten concentric rings of large DARKNESS particles on a flat layer around a point, each
 * moving outward and slightly upward. The outer loop raises the radius t by 0.1π per pass up to π.
 * The inner loop sweeps theta through two full turns, so each angle position is emitted twice.
 * Alternate rings spin in opposite directions, and no state is kept between calls.
 */
package net.talsario.cartaddon.particles.effects.ryukirin;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class NightmareHoleParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>
{

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details) 
	{
        double t = 0;
        Random rand = world.field_73012_v;

        // The loop checks t before it grows, so the final ring uses t = π and there are ten
        // passes.
        while(t < 3D) // magic number for make Effect size
        {
            t += Math.PI * 0.1D; 

            for(double theta = 0; theta <= 4 * Math.PI; theta += Math.PI / 16)
            {
                double x = (t * Math.cos(theta));
                // nextInt(1) always yields 0, so y is 0 and particles start at posY.
                double y = +rand.nextInt(1); 
                double z = (t * Math.sin(theta));
                
    	        // Outward speed is a quarter of the offset, so the outermost ring moves at about
    	        // 0.79.
    	        double motionX = x / 4; 
    			double motionY = 0.05 + MathHelper.func_76135_e((float) WyHelper.randomDouble() / 12); 
    	        double motionZ = z / 4;
    			
                SimpleParticleData part = new SimpleParticleData(ModParticleTypes.DARKNESS.get());
	            part.setLife(3);
	            part.setAnimationSpeed(2);
                part.setRotation(Vector3f.field_229183_f_);
	            // The rounded value t·10/π is the ring index 1 to 10, so neighbouring rings
	            // alternate the spin sign.
	            part.setRotationSpeed(Math.round(t * 10 / Math.PI) % 2 == 0 ? 0.07F : -0.07F); 
	            part.setSize(25F);
	            part.setMotion(motionX, motionY, motionZ);
	            // Spawn offsets are shrunk to 0.8 of the ring offset, while motion keeps the full
	            // offset.
	            world.func_195590_a(part, true, posX + (x * 0.8) + WyHelper.randomDouble(), posY + y, posZ + (z * 0.8) + WyHelper.randomDouble(), 0, 0, 0);
            }
        }
	}

}
