/*
 * Builds a ring of bat particles around the given point and repeats it at five heights, from 10
 * below to about 10 above. Each particle gets a sideways swirl plus an upward drift. Details
 * scales the ring's radius and angle density, the particle size and the speed, and round-trips
 * through NBT under three float keys.
 */
package net.talsario.cartaddon.particles.effects.kage;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BatSwarmParticleEffect extends ParticleEffect<BatSwarmParticleEffect.Details> {

	/**
	 * A shared instance with every scale at 1, for callers that want the default swarm.
	 */
	public static final BatSwarmParticleEffect.Details NO_DETAILS = new BatSwarmParticleEffect.Details();

	public BatSwarmParticleEffect() {
		super(Details::new);
	}

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, Details details) {
		double t = 0D;
		double size = 2.5d * details.getRadiusScale();
		Random rand = world.field_73012_v;
		// The loop body runs only once: t starts at 0 and becomes 1, so x and z are just cos and
		// sin of theta.
		while (t < 1) {
			t = t + 1;
			// With a radiusScale of 1 the step is π/8, which gives about seventeen angles from 0
			// to 2π. Doubling the scale halves the step, so larger rings keep the same spacing.
			for (double theta = 0D; theta <= 2.0D * Math.PI; theta += Math.PI / (8D * details.getRadiusScale())) {
				double x = t * Math.cos(theta);
				double z = t * Math.sin(theta);
				// The (sin, -cos) motion is perpendicular to the (cos, sin) position, so particles
				// swirl around the ring. motionScale multiplies only the random part of motionY,
				// so the 0.3 lift stays fixed.
				double motionX = Math.sin(theta) / 10 * details.getMotionScale();
				double motionY = 0.3 + rand.nextDouble() / 10 * details.getMotionScale();
				double motionZ = -Math.cos(theta) / 10 * details.getMotionScale();

				SimpleParticleData part = new SimpleParticleData(CartParticleTypes.BRICK_BAT.get());
				part.setLife((int) WyHelper.randomWithRange(40, 50));
				part.setSize((float) WyHelper.randomWithRange(3, 5) * details.getDensityScale());
				float c = WyHelper.colorTolerance(0.7f);
				part.setColor(c, c, c, 0.75f);
				part.setMotion(motionX, motionY, motionZ);
				// The same data object is spawned at -10, -5, 0, +5 and +10, with the top two
				// lowered by up to 2. Each spawn gets its own random horizontal jitter.
				world.func_195590_a(part, true, posX + x * size + WyHelper.randomDouble() / 2, posY - 10, posZ + z * size + WyHelper.randomDouble() / 2, 0, 0, 0);
				world.func_195590_a(part, true, posX + x * size + WyHelper.randomDouble() / 2, posY - 5, posZ + z * size + WyHelper.randomDouble() / 2, 0, 0, 0);
				world.func_195590_a(part, true, posX + x * size + WyHelper.randomDouble() / 2, posY, posZ + z * size + WyHelper.randomDouble() / 2, 0, 0, 0);
				world.func_195590_a(part, true, posX + x * size + WyHelper.randomDouble() / 2, posY + 5 + WyHelper.randomWithRange(-2, 0), posZ + z * size + WyHelper.randomDouble() / 2, 0, 0, 0);
				world.func_195590_a(part, true, posX + x * size + WyHelper.randomDouble() / 2, posY + 10 + WyHelper.randomWithRange(-2, 0), posZ + z * size + WyHelper.randomDouble() / 2, 0, 0,
						0);
			}
		}
	}

	public static class Details extends ParticleEffect.Details {

		private float radiusScale = 1f;
		private float densityScale = 1f;
		private float motionScale = 1f;

		public Details() {
		}

		public Details(float radiusScale, float densityScale, float motionScale) {
			this.radiusScale = radiusScale;
			this.densityScale = densityScale;
			this.motionScale = motionScale;
		}

		public void save(CompoundNBT nbt) {
			nbt.func_74776_a("radiusScale", radiusScale);
			nbt.func_74776_a("densityScale", densityScale);
			nbt.func_74776_a("motionScale", motionScale);
		}

		/**
		 * The keys must match those written in save, or the scales are not restored.
		 */
		public void load(CompoundNBT nbt) {
			radiusScale = nbt.func_74760_g("radiusScale");
			densityScale = nbt.func_74760_g("densityScale");
			motionScale = nbt.func_74760_g("motionScale");
		}

		public float getRadiusScale() {
			return this.radiusScale;
		}

		public float getDensityScale() {
			return this.densityScale;
		}

		public float getMotionScale() {
			return this.motionScale;
		}

	}

}
