/*
 * Spawns a ring of grey MOKU smoke around a point, repeated in five layers from 10 below to 10
 * above it. spawn walks angles around the circle and, at each angle, sends one particle data
 * object to five heights, each with its own random horizontal jitter. Details carries three
 * multipliers: ring radius and angle density, particle size, and motion speed. save and load write
 * and read them under matching float keys, and the constructor passes Details::new to the base
 * class as the factory for empty instances.
 */
package net.talsario.cartaddon.particles.effects.mokuextra;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class WorldOfSmokeParticleEffect extends ParticleEffect<WorldOfSmokeParticleEffect.Details>
{
	/**
	 * Ready-made Details with every multiplier at 1, giving the plain 2.5-block ring.
	 */
	public static final WorldOfSmokeParticleEffect.Details NO_DETAILS = new WorldOfSmokeParticleEffect.Details();
	
	public WorldOfSmokeParticleEffect()
	{
		super(WorldOfSmokeParticleEffect.Details::new);
	}

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, WorldOfSmokeParticleEffect.Details details)
	{
		// Ring radius is t * size; t is incremented before use, so it is 1 on the only pass and
		// the radius is size itself.
		double t = 0;
		double size = 2.5D * details.getRadiusScale();
		Random rand = world.field_73012_v;
		while (t < 1)
		{
			t++;
			// The angle step shrinks as radiusScale grows, so larger rings get more points. At
			// scale 1 the step is PI/8, about sixteen points around the circle; at scale 2 it is
			// PI/16 on a 5-block ring. radiusScale must be positive for the angle to advance
			// toward 2 * PI.
			for (double theta = 0; theta <= 2 * Math.PI; theta += Math.PI / (8.0 * details.getRadiusScale()))
			{
				double x = t * Math.cos(theta);
				double z = t * Math.sin(theta);
				
				// (sin, -cos) is perpendicular to the radius direction (cos, sin), so the smoke
				// drifts tangentially around the ring instead of outward.
				double motionX = Math.sin(theta) / 10F * details.getMotionScale();
				// motionScale only multiplies the random part: at scale 1 the upward speed is 0.3
				// to 0.4, and at scale 0 it is a flat 0.3.
				double motionY = 0.3 + rand.nextDouble() / 10F * details.getMotionScale();
				double motionZ = -Math.cos(theta) / 10F * details.getMotionScale();
				
				SimpleParticleData part = new SimpleParticleData(ModParticleTypes.MOKU.get());
				part.setLife((int) WyHelper.randomWithRange(40, 50));
				// densityScale multiplies particle size, not the particle count.
				part.setSize(((float) WyHelper.randomWithRange(7, 10)) * details.getDensityScale());
				// All three channels share one value, so the smoke is always a shade of grey near
				// 0.7.
				float c = WyHelper.colorTolerance(0.7F);
				part.setColor(c, c, c, 0.5F);
				
				part.setMotion(motionX, motionY, motionZ);
				// The same data object is reused for all five heights. Only the two top layers get
				// an extra offset from randomWithRange(-2, 0), which can lower them.
				world.func_195590_a(part, true, posX + x * size + WyHelper.randomDouble() / 2F, posY -10, posZ + z * size + WyHelper.randomDouble() / 2F, 0, 0, 0);
				world.func_195590_a(part, true, posX + x * size + WyHelper.randomDouble() / 2F, posY -5, posZ + z * size + WyHelper.randomDouble() / 2F, 0, 0, 0);
				world.func_195590_a(part, true, posX + x * size + WyHelper.randomDouble() / 2F, posY, posZ + z * size + WyHelper.randomDouble() / 2F, 0, 0, 0);
				world.func_195590_a(part, true, posX + x * size + WyHelper.randomDouble() / 2F, posY + 5 + WyHelper.randomWithRange(-2,0), posZ + z * size + WyHelper.randomDouble() / 2F, 0, 0, 0);
				world.func_195590_a(part, true, posX + x * size + WyHelper.randomDouble() / 2F, posY +10 + WyHelper.randomWithRange(-2,0), posZ + z * size + WyHelper.randomDouble() / 2F, 0, 0, 0);
			}
		}

	}
	
	/**
	 * A multiplier of 1 keeps the base value, above 1 enlarges it and below 1 shrinks it.
	 */
	public static class Details extends ParticleEffect.Details
	{
		//these floats are multipliers for the particle circles. 1 ~ regular size, above increases size, below decreases
		private float radiusScale = 1F;
		private float densityScale = 1F;
		private float motionScale = 1F;
		
		public Details(){}

		public Details(float radiusScale, float densityScale, float motionScale)
		{
			this.radiusScale = radiusScale;
			this.densityScale = densityScale;
			this.motionScale = motionScale;
		}
		
		/**
		 * The key strings here must match the ones read in load.
		 */
		public void save(CompoundNBT nbt)
		{
			nbt.func_74776_a("radiusScale", radiusScale);
			nbt.func_74776_a("densityScale", densityScale);
			nbt.func_74776_a("motionScale", motionScale);
		}

		/**
		 * A CompoundNBT with a missing key reads it as 0, so a tag without these keys leaves every
		 * multiplier at 0.
		 */
		public void load(CompoundNBT nbt)
		{
			radiusScale = nbt.func_74760_g("radiusScale");
			densityScale = nbt.func_74760_g("densityScale");
			motionScale = nbt.func_74760_g("motionScale");
		}

		public float getRadiusScale()
		{
			return radiusScale;
		}

		public float getDensityScale()
		{
			return densityScale;
		}

		public float getMotionScale()
		{
			return motionScale;
		}
	}

}
