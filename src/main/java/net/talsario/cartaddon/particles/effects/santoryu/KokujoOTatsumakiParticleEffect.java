/*
 * Builds a widening spiral tornado of MOKU2 particles rising from a point. Twelve lines start 30
 * degrees apart and climb in steps of 0.25 up to maxHeight. Each point turns a further 25 degrees
 * per block of height, and its radius grows with height but never drops below minRadius. The
 * instance field angle grows by 2 after every call, so repeated calls on one instance rotate the
 * spiral, and particles inherit the entity's motion.
 */
package net.talsario.cartaddon.particles.effects.santoryu;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class KokujoOTatsumakiParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> 
{

	/**
	 * Scale factor that sets the height, radius and particle size; the no-argument constructor
	 * uses 1.
	 */
	private float size;
	private int angle = 0;

	public KokujoOTatsumakiParticleEffect()
	{
		this.size = 1.0F;
	}

	public KokujoOTatsumakiParticleEffect(float size)
	{
		this.size = size;
	}

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details) 
	{
		// Read once here, so this call's particles share one rotation and the increment at the end
		// only affects the next call.
		int angle = this.angle;
		// For size 1 this is 37, giving 148 height steps per line and 1776 particles in all.
		int maxHeight = 35 + (int) (2 * this.size); 
		double minRadius = 1.00F * size;
		double maxRadius = 20F * size; 

		int lines = 12; 
		double heightIncrease = 0.25D; 
		// For size 1 this is (20/37)·0.5, about 0.27 per block; at size 2 it is 0 and above 2 it
		// is negative, so Math.max holds the radius at minRadius.
		double radiusIncrement = (maxRadius / maxHeight) * (1.0F - (this.size / 2)); 

		for(int l = 0; l < lines; l++)
		{
			for(double y = 0; y < maxHeight; y += heightIncrease)
			{
				double radius = y * radiusIncrement;
				// 360/lines is integer division, 30 here, so line l starts at 30·l degrees and
				// twists 25 degrees per block.
				double v = (360 / lines) * l + y * 25;

				double x = Math.cos(Math.toRadians(v - angle)) * Math.max(radius, minRadius);
				double z = Math.sin(Math.toRadians(v - angle)) * Math.max(radius, minRadius);

                SimpleParticleData data = new SimpleParticleData(ModParticleTypes.MOKU2.get());
				data.setLife(70);
				data.setSize(2.5F*size);
				// The vertical speed is the entity's plus 0.1, minus up to a fifth of the random
				// value's magnitude.
				data.setMotion(entity.func_213322_ci().field_72450_a, entity.func_213322_ci().field_72448_b + 0.1D - Math.abs(WyHelper.randomDouble()/5),  entity.func_213322_ci().field_72449_c);
				entity.field_70170_p.func_195590_a(data, true, posX + x, posY + y, posZ + z, 0, 0, 0);
			}
		}
		this.angle += 2; 
	}
 
}
