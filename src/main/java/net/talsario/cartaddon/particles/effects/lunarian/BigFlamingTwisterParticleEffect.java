/*
 * Draws a ring of flame particles around a point, stacked in five layers, each pushed sideways
 * along the ring and upward so the column seems to spin and rise. Details carries three scales
 * (radius, particle size and motion) that spawn reads and that save and load copy to and from NBT
 * under fixed keys; NO_DETAILS holds the defaults.
 */
package net.talsario.cartaddon.particles.effects.lunarian;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BigFlamingTwisterParticleEffect extends ParticleEffect<BigFlamingTwisterParticleEffect.Details>
{
	public static final Details NO_DETAILS = new BigFlamingTwisterParticleEffect.Details();

	public BigFlamingTwisterParticleEffect()
	{
		// Gives the base class a factory for blank Details, which load can then fill from NBT.
		super(BigFlamingTwisterParticleEffect.Details::new);
	}

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, Details details)
	{		
		// The angle step shrinks as the radius grows so spacing along the ring stays similar: at
		// the default radius 1.5 it is π/12, about 25 angles, and distance is 3.75 blocks.
		// radiusScale must be positive; at zero the step is infinite and only angle 0 is drawn.
		double increment = Math.PI / (8.0D * details.getRadiusScale());
		
		double distance = 2.5D * details.getRadiusScale();
		double t = 0;
		Random rand = world.field_73012_v;
		
		double x, z, motX, motY, motZ;
		// t goes from 0 to 1 in a single step, so this loop runs once and draws one ring of radius
		// distance.
		while (t < 1)
		{
			t += 1D;
			for (double a = 0; a <= 2 * Math.PI; a += increment)
			{
				x = t * Math.cos(a);
				z = t * Math.sin(a);
				
				// (sin a, −cos a) is perpendicular to the radius, which gives the swirl; in motY,
				// motionScale scales only the random part, not the 0.3 base.
				motX = Math.sin(a) / 10F * details.getMotionScale();
				motY = 0.3D + (rand.nextDouble() / 15F) * details.getMotionScale();
				motZ = -Math.cos(a) / 10F * details.getMotionScale();
				
				SimpleParticleData part = new SimpleParticleData(ModParticleTypes.MERA.get());
				part.setLife((int) WyHelper.randomWithRange(12, 20));
				part.setSize((float) WyHelper.randomWithRange(5, 8) * details.getDensityScale());
				
				float c = WyHelper.colorTolerance(.7f);
				part.setColor(c,c,c, 0.5f);
				part.setMotion(motX, motY, motZ);
				
				// The same particle data is spawned five times per angle, at about −5, −3, 0, +1
				// to +3 and +3 to +5 relative to posY, each with its own horizontal jitter.
				world.func_195590_a(part, true, posX + (x * distance) + WyHelper.randomDouble() / 2, posY - 5, posZ + (z * distance) + WyHelper.randomDouble() / 2, 0, 0, 0);
				world.func_195590_a(part, true, posX + (x * distance) + WyHelper.randomDouble() / 2, posY - 3, posZ + (z * distance) + WyHelper.randomDouble() / 2, 0, 0, 0);
				world.func_195590_a(part, true, posX + (x * distance) + WyHelper.randomDouble() / 2, posY, posZ + (z * distance) + WyHelper.randomDouble() / 2, 0, 0, 0);
				world.func_195590_a(part, true, posX + (x * distance) + WyHelper.randomDouble() / 2, posY + 3 + WyHelper.randomWithRange(-2, 0), posZ + (z * distance) + WyHelper.randomDouble() / 2, 0, 0, 0);
				world.func_195590_a(part, true, posX + (x * distance) + WyHelper.randomDouble() / 2, posY + 5 + WyHelper.randomWithRange(-2, 0), posZ + (z * distance) + WyHelper.randomDouble() / 2, 0, 0, 0);
			}
		}
	}

	public static class Details extends ParticleEffect.Details
	{
		private float radiusScale = 1.50F;
		private float densityScale = 1.00F;
		private float motionScale = 1.00F;

		public Details()
		{
		}

		public Details(float radiusScale, float densityScale, float motionScale)
		{
			this.radiusScale = radiusScale;
			this.densityScale = densityScale;
			this.motionScale = motionScale;
		}

		public void save(CompoundNBT nbt)
		{
			nbt.func_74776_a("radiusScale", this.radiusScale);
			nbt.func_74776_a("densityScale", this.densityScale);
			nbt.func_74776_a("motionScale", this.motionScale);
		}

		/**
		 * CompoundNBT returns 0 for a missing float key, so loading NBT without these entries
		 * gives zero scales.
		 */
		public void load(CompoundNBT nbt)
		{
			this.radiusScale = nbt.func_74760_g("radiusScale");
			this.densityScale = nbt.func_74760_g("densityScale");
			this.motionScale = nbt.func_74760_g("motionScale");
		}

		public float getRadiusScale()
		{
			return this.radiusScale;
		}

		public float getDensityScale()
		{
			return this.densityScale;
		}

		public float getMotionScale()
		{
			return this.motionScale;
		}
	}

}
