/*
 * Emits a thick block of blue fire plus one large grill particle, all carried along by the
 * entity's own velocity. The fire is laid out on a 5 by 21 grid with three jittered copies per
 * cell, 315 particles in total. The grill is emitted last, at the block's centre height.
 */
package net.talsario.cartaddon.particles.effects.blackleg;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class IfritBienCuitGrillShotParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>
{
	
	@Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details)
    {
    	
    	// The entity's velocity is read once and shared. The fire moves at 1/1.7 of it and the
    	// grill at 1/1.4, so the grill moves slightly faster.
    	double motionX = entity.func_213322_ci().field_72450_a;
    	double motionY = entity.func_213322_ci().field_72448_b;
    	double motionZ = entity.func_213322_ci().field_72449_c;
    	
    	for(int k = -2; k <= 2; k++) {
    		for(int i = -10; i <= 10; i++) {
    			for(int j = 0; j<3;j++) {
		        	double offsetX = WyHelper.randomDouble() / 2;
					double offsetY = WyHelper.randomDouble() / 2;
					double offsetZ = WyHelper.randomDouble() / 2;
					
					SimpleParticleData data =  new SimpleParticleData(CartParticleTypes.BLUE_FIRE.get());
					data.setLife(10);
					data.setSize(1);
					data.setMotion(motionX / 1.7, motionY / 1.7, motionZ / 1.7);
					
					// i/5 is integer division: i from -4 to 4 gives 0, 5 to 9 gives 1, and 10
					// gives 2, so X and Z shift together in whole-block steps. k/1.2 is decimal,
					// which places the rows from about 1.5 - 1.67 to 1.5 + 1.67 above posY.
					world.func_195590_a(data, true, posX - (i/5) + offsetX, posY + 1.5 + (k/1.2) + offsetY, posZ - (i/5) + offsetZ, 0, 0, 0);
    			}
	        }
        }
    	
		SimpleParticleData data =  new SimpleParticleData(CartParticleTypes.BLUE_GRILL.get());
		data.setLife(10);
		data.setSize(45);
		data.setMotion(motionX / 1.4, motionY / 1.4, motionZ / 1.4);
		
		world.func_195590_a(data, true, posX, posY + 1.5, posZ, 0, 0, 0);
    }
}
