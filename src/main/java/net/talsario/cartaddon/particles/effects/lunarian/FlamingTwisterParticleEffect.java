/*
 * Draws a ring of flame particles around a point in five stacked layers, each moving along the
 * ring and upward so the column seems to spin and rise. Details carries radius, particle size and
 * motion scales that spawn reads and that save and load copy to and from NBT; NO_DETAILS holds the
 * defaults.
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

public class FlamingTwisterParticleEffect extends ParticleEffect<FlamingTwisterParticleEffect.Details>
{
	public static final FlamingTwisterParticleEffect.Details NO_DETAILS = new FlamingTwisterParticleEffect.Details();

	public FlamingTwisterParticleEffect()
	{
		// Gives the base class a factory for blank Details, which load can then fill from NBT.
		super(FlamingTwisterParticleEffect.Details::new);
	}

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ,
			FlamingTwisterParticleEffect.Details details)
	{
		// At the default radius 0.75 the step is π/6, about 13 angles, and distance is 1.875
		// blocks. radiusScale must be positive; at zero the step is infinite and only angle 0 is
		// drawn.
		double increment = Math.PI / (8.0D * details.getRadiusScale());

		double distance = 2.5D * details.getRadiusScale();
		double t = 0;
		Random rand = world.field_73012_v;

		double x, z, motX, motY, motZ;
		// t reaches 1 after the first step, so this loop runs once and draws a single ring.
		while (t < 1)
		{
			t += 1D;
			for (double a = 0; a <= 2 * Math.PI; a += increment)
			{
				x = t * Math.cos(a);
				z = t * Math.sin(a);

				// Tangential motion (sin a, −cos a) gives the swirl; motionScale scales only the
				// random part of motY, not the 0.3 base.
				motX = Math.sin(a) / 10F * details.getMotionScale();
				motY = 0.3D + (rand.nextDouble() / 15F) * details.getMotionScale();
				motZ = -Math.cos(a) / 10F * details.getMotionScale();

				SimpleParticleData part = new SimpleParticleData(ModParticleTypes.MERA.get());
				// Lives of 8 to 12 are shorter than those used by the big twister, matching its
				// lower, tighter column.
				part.setLife((int) WyHelper.randomWithRange(8, 12));
				part.setSize((float) WyHelper.randomWithRange(5, 8) * details.getDensityScale());

				float c = WyHelper.colorTolerance(.7f);
				part.setColor(c, c, c, 0.5f);
				part.setMotion(motX, motY, motZ);

				// Five copies per angle sit at about −3, −1, 0, −1 to +1 and +1 to +3 relative to
				// posY, each with its own horizontal jitter.
				world.func_195590_a(part, true, posX + (x * distance) + WyHelper.randomDouble() / 2, posY - 3, posZ + (z * distance) + WyHelper.randomDouble() / 2, 0, 0, 0);
				world.func_195590_a(part, true, posX + (x * distance) + WyHelper.randomDouble() / 2, posY - 1, posZ + (z * distance) + WyHelper.randomDouble() / 2, 0, 0, 0);
				world.func_195590_a(part, true, posX + (x * distance) + WyHelper.randomDouble() / 2, posY, posZ + (z * distance) + WyHelper.randomDouble() / 2, 0, 0, 0);
				world.func_195590_a(part, true, posX + (x * distance) + WyHelper.randomDouble() / 2, posY + 1 + WyHelper.randomWithRange(-2, 0), posZ + (z * distance) + WyHelper.randomDouble() / 2, 0, 0, 0);
				world.func_195590_a(part, true, posX + (x * distance) + WyHelper.randomDouble() / 2, posY + 3 + WyHelper.randomWithRange(-2, 0), posZ + (z * distance) + WyHelper.randomDouble() / 2, 0, 0, 0);
			}
		}
	}

	public static class Details extends ParticleEffect.Details
	{
		private float radiusScale = 0.75F;
		private float densityScale = 0.75F;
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

		public void load(CompoundNBT nbt)
		{
			// A missing key reads as 0, giving zero scales.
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
