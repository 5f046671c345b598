/*
 * Draws a swirling black column of blue-flame particles: one ring of points around the spawn
 * position is emitted at five heights from 10 below to 10 above, and each particle rises while
 * curling along the ring. Details carries three factors that widen the ring, enlarge the particles
 * and speed their motion, and save and load carry them through NBT.
 */
package net.talsario.cartaddon.particles.effects.meraextra.Crimszs;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BlackHibashiraParticleEffect extends ParticleEffect<BlackHibashiraParticleEffect.Details>
{
	/**
	 * Shared default with every factor at 1, giving the unscaled look.
	 */
	public static final BlackHibashiraParticleEffect.Details NO_DETAILS = new BlackHibashiraParticleEffect.Details();
	
	public BlackHibashiraParticleEffect() {
		super(Details::new);
	}

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, BlackHibashiraParticleEffect.Details details) {
		double t = 0;
		// Runs exactly once with dist 1, since t jumps from 0 to 1; the ring's width comes from
		// size alone, 2.5 blocks at radiusScale 1.
		while (t < 1) {
			t += 1;
			double dist = t;
			double theta;
			double x, z;
			double motionX = 0, motionY = 0, motionZ = 0;
			double size = 2.5 * details.getRadiusScale();
			Random rand = world.field_73012_v;
			// The step shrinks as radiusScale grows, so wider rings keep their spacing: π/8 at
			// scale 1 gives about 17 points, π/16 at scale 2. A negative radiusScale makes the
			// step negative and the loop never ends.
			for (theta = 0; theta <= (Math.PI * 2); theta += (Math.PI / (8 * details.getRadiusScale()))) {
				x = dist * Math.cos(theta);
				z = dist * Math.sin(theta);

				// (sin θ, −cos θ) is tangent to the ring, so particles circle as they climb; at θ
				// = 0 and motionScale 1 the velocity is (0, 0.3 to 0.4, −0.1).
				motionX = Math.sin(theta) / 10 * details.getMotionScale();
				motionY = 0.3 + (rand.nextDouble() / 10 * details.getMotionScale());
				motionZ = -Math.cos(theta) / 10 * details.getMotionScale();
				
				SimpleParticleData part = new SimpleParticleData(CartParticleTypes.MERA_BLUE.get());
				part.setLife((int) WyHelper.randomWithRange(40, 50));
				part.setSize((float) WyHelper.randomWithRange(7, 10) * details.getDensityScale());
				part.setColor(0, 0, 0, 0.85F);
				part.setMotion(motionX, motionY, motionZ);
				
				// The same particle data goes to all five heights; the two upper layers drop by up
				// to 2 blocks at random so the top edge is ragged.
				world.func_195590_a(part, true, posX + x * size + WyHelper.randomDouble() / 2, posY - 10, posZ + z * size + WyHelper.randomDouble() / 2, 0, 0, 0);
				world.func_195590_a(part, true, posX + x * size + WyHelper.randomDouble() / 2, posY - 5, posZ + z * size + WyHelper.randomDouble() / 2, 0, 0, 0);
				world.func_195590_a(part, true, posX + x * size + WyHelper.randomDouble() / 2, posY + 0, posZ + z * size + WyHelper.randomDouble() / 2, 0, 0, 0);
				world.func_195590_a(part, true, posX + x * size + WyHelper.randomDouble() / 2, posY + 5 + WyHelper.randomWithRange(-2, 0), posZ + z * size + WyHelper.randomDouble() / 2, 0, 0, 0);
				world.func_195590_a(part, true, posX + x * size + WyHelper.randomDouble() / 2, posY + 10 + WyHelper.randomWithRange(-2, 0), posZ + z * size + WyHelper.randomDouble() / 2, 0, 0, 0);
			}
		}
	}
	
	public static class Details extends ParticleEffect.Details {
		private float radiusScale = 1;
		private float densityScale = 1;
		private float motionScale = 1;
		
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
		 * Each factor is read back by the key save wrote it under, so the two methods must use the
		 * same names.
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
