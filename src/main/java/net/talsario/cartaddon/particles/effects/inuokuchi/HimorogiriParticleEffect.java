/*
 * Spawns white, half-transparent YUKI particles on three stacked rings around the position, each
 * flying outward and up. The outer while loop runs once: t starts at 0, becomes 1 on the first
 * pass and then fails the t < 1.0 test, so every ring has radius 1.
 */
package net.talsario.cartaddon.particles.effects.inuokuchi;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class HimorogiriParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

	@Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details)
    {
    double t = 0.0;
    Random rand = world.field_73012_v;
    while(t < 1.0) {
    	t+=1.0;
    	// two full turns, spawning three stacked rings
    	for(double theta=0;theta<=4*Math.PI;theta+=Math.PI/32) {
	    // With t at 1 the point lies on a unit circle; steps of pi/32 give 64 points per turn, and
	    // over two turns each point is spawned twice.
	    double x = t*Math.cos(theta);
	    double z = t*Math.sin(theta);
		// Outward speed is an eighth of the ring position, 0.125 blocks per tick along the radius.
		double motionX = x/8;
    	// Rising speed is between 0.01 and 0.26 per tick, drawn from the world's random.
    	double motionY = 0.01D + rand.nextDouble()/4;
		double motionZ = z/8;
		SimpleParticleData part = new SimpleParticleData(ModParticleTypes.YUKI.get());
		part.setLife(7);
		part.setAnimationSpeed(1);
		part.setSize(2);
		part.setColor(1.0F, 1.0F, 1.0F, 0.5F);
		part.setMotion(motionX, motionY, motionZ);
		// The same data goes to all three rings, so each point shares one motion; the middle ring
		// is pulled in to 0.45 of the radius while the lower and upper rings sit at 0.85.
		world.func_195590_a(part, true, posX + x*0.85, posY + 1.2D, posZ + z*0.85, 0, 0, 0);
		world.func_195590_a(part, true, posX + x*0.45, posY + 1.8D, posZ + z*0.45, 0, 0, 0);
		world.func_195590_a(part, true, posX + x*0.85, posY + 2.2D, posZ + z*0.85, 0, 0, 0);
    	}
    }
	}

}
