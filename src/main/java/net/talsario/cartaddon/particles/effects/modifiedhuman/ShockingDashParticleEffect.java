package net.talsario.cartaddon.particles.effects.modifiedhuman;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * The wake of the shocking dash: blue GORO sparks in a line behind the user.
 */
public class ShockingDashParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details) {
		// A line of 6 particles behind the entity, against its look direction.
		Vector3d back = entity.func_70040_Z().func_72432_b().func_186678_a(-0.5D);
		for (int i = 0; i < 6; i++) {
			double x = back.field_72450_a * i + WyHelper.randomDouble() * 0.3D;
			double y = 0.8D + back.field_72448_b * i + WyHelper.randomDouble() * 0.3D;
			double z = back.field_72449_c * i + WyHelper.randomDouble() * 0.3D;

			SimpleParticleData part = new SimpleParticleData(ModParticleTypes.GORO.get());
			part.setLife(8);
			part.setSize(2.0F);
			part.setColor(0.45F, 0.65F, 1.0F, 0.75F);
			world.func_195590_a(part, true, posX + x, posY + y, posZ + z, 0, 0, 0);
		}
	}
}
