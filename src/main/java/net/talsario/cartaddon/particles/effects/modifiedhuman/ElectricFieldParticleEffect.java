package net.talsario.cartaddon.particles.effects.modifiedhuman;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * A ring of GORO sparks around the entity, as wide as the field's range. The Electric Field
 * ability sets range and size on its details before every spawn.
 */
public class ElectricFieldParticleEffect extends ParticleEffect<ElectricFieldParticleEffect.Details> {

	public ElectricFieldParticleEffect() {
		super(ElectricFieldParticleEffect.Details::new);
	}

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, ElectricFieldParticleEffect.Details details) {
		// One spark every 20 degrees, at a random height up to 2 blocks over posY.
		for (int angle = 0; angle < 360; angle += 20) {
			double x = Math.cos(Math.toRadians(angle)) * details.range;
			double z = Math.sin(Math.toRadians(angle)) * details.range;
			double y = Math.abs(WyHelper.randomDouble()) * 2.0D;

			SimpleParticleData part = new SimpleParticleData(ModParticleTypes.GORO.get());
			part.setLife(5);
			part.setSize(details.size);
			part.setColor(0.45F, 0.65F, 1.0F, 0.75F);
			world.func_195590_a(part, true, posX + x, posY + y, posZ + z, 0, 0, 0);
		}
	}

	/**
	 * Range and size are stored under "range" and "size", and load reads the same keys.
	 */
	public static class Details extends ParticleEffect.Details {
		private float range;
		private float size;

		public Details() {
		}

		public void save(CompoundNBT nbt) {
			nbt.func_74776_a("range", this.range);
			nbt.func_74776_a("size", this.size);
		}

		public void load(CompoundNBT nbt) {
			this.range = nbt.func_74760_g("range");
			this.size = nbt.func_74760_g("size");
		}

		public void setRange(float range) {
			this.range = range;
		}

		public void setSize(float size) {
			this.size = size;
		}
	}
}
