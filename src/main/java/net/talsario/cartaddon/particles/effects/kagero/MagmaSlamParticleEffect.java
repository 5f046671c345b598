/*
 * Spawns ten concentric rings of MAGU particles on a flat layer around a point. The outer loop
 * grows the radius t by 0.1π per pass, and the inner loop walks theta through two full turns, so
 * each ring position is emitted twice. Each particle moves outward in proportion to its ring
 * offset and rises slightly. Adjacent rings spin in opposite directions, and no state is kept
 * between calls.
 */
package net.talsario.cartaddon.particles.effects.kagero;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MagmaSlamParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> 
{

    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details) 
    {
        double t = 0;
        Random rand = world.field_73012_v;

        // The test runs before t grows, so the last pass uses t = π, just above 3, and the radii
        // run from 0.1π to π.
        while(t < 3D) // magic number for make Effect size
        {
            t += Math.PI * 0.1D; 

            for(double theta = 0; theta <= 4 * Math.PI; theta += Math.PI / 16)
            {
                double x = (t * Math.cos(theta));
                // nextInt(1) can only return 0, so every particle starts at posY.
                double y = rand.nextInt(1);
                double z = (t * Math.sin(theta));
                
    	        // Outward speed is a quarter of the ring offset, for example about 0.79 on the
    	        // outermost ring where t is π.
    	        double motionX = x / 4;
    			double motionY = 0.05 + MathHelper.func_76135_e((float) WyHelper.randomDouble() / 12);                           
    	        double motionZ = z / 4;

                SimpleParticleData part = new SimpleParticleData(ModParticleTypes.MAGU.get());
	            part.setLife(3);
	            part.setAnimationSpeed(2);
                part.setRotation(Vector3f.field_229183_f_);
	            // t·10/π rounds to the ring index 1 to 10, so odd and even rings get opposite spin
	            // signs.
	            part.setRotationSpeed(Math.round(t * 10 / Math.PI) % 2 == 0 ? 0.07F : -0.07F);
	            part.setSize(5.0F);
	            part.setMotion(motionX, motionY, motionZ);
	            // Positions spread to twice the ring offset plus jitter, while motion uses the
	            // unscaled offset.
	            world.func_195590_a(part, true, posX + (x * 2) + WyHelper.randomDouble(), posY + y, posZ + (z * 2) + WyHelper.randomDouble(), 0, 0, 0);
            }
        }
    }
 

}
