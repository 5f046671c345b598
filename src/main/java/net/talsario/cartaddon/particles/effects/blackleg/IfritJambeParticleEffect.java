/*
 * Emits one small blue flame beside a living entity. The flame sits 30 degrees off the angle in
 * field_70761_aq, scaled by 0.2 from the position, and 0.6 above it, plus jitter. Entities that
 * are not a LivingEntity produce nothing.
 */
package net.talsario.cartaddon.particles.effects.blackleg;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class IfritJambeParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>
{
	@Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details)
    {
		if(entity instanceof LivingEntity) {
			LivingEntity living = (LivingEntity)entity;
			// The interpolation uses a factor of 1, so field_70760_ar cancels out and the sum
			// reduces to field_70761_aq + 30.
			float angle = (float) living.field_70760_ar + ((float) (living.field_70761_aq - living.field_70760_ar)) + 30;;
		    // Dividing by -180 turns degrees into radians and mirrors the angle in the same step.
		    double x =  (MathHelper.func_76126_a(angle * (float)Math.PI / -180.0F)) * 0.2d;
		    double z =  (MathHelper.func_76134_b(angle * (float)Math.PI / -180.0F)) * 0.2d;
			double offsetX = x + WyHelper.randomDouble() / 5;
	        double offsetY = 0.6 + WyHelper.randomDouble() / 2.5;
	        double offsetZ = z + WyHelper.randomDouble() / 5;
	        
	        // age sets both life and size: age 3 gives size 1.2, and each extra tick adds 0.4.
	        int age =(int) (3 + WyHelper.randomWithRange(0, 2));
	        SimpleParticleData data =  new SimpleParticleData(CartParticleTypes.BLUE_FIRE.get());
			data.setLife(age);
			data.setSize(age / 2.5F);
			data.setMotion(0.00d, 0.002d, 0.00d);
			
			world.func_195590_a(data, true, posX + offsetX, posY + offsetY, posZ + offsetZ, 0, 0, 0);
		}
    }
}
