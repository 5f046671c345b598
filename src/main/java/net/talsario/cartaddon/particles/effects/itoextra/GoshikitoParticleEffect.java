/*
 * Spawns one string particle per call in one of four colours picked at random, with its easing,
 * orientation and drift all taken from the given entity. It is placed at the passed coordinates
 * plus an offset computed from the entity's func_70040_Z vector with a factor of -1.2.
 */
package net.talsario.cartaddon.particles.effects.itoextra;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.api.math.EasingDirection;
import xyz.pixelatedw.mineminenomi.api.math.EasingFunction;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class GoshikitoParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details) {
		Vector3d lookVec = entity.func_70040_Z().func_186678_a(-1.2d);
		SimpleParticleData part;
		// Math.random() is below 1, so the cast yields 0 to 3: each colour has an even chance, and
		// the default branch takes the value 3.
		int ran = (int) (Math.random() * 4);
		switch (ran) {
			case 0: part = new SimpleParticleData(CartParticleTypes.STRING_RED.get());
				break;
			case 1: part = new SimpleParticleData(CartParticleTypes.STRING_YELLOW.get());
				break;
			case 2: part = new SimpleParticleData(CartParticleTypes.STRING_GREEN.get());
				break;
			default: part = new SimpleParticleData(CartParticleTypes.STRING_BLUE.get());
				break;
		}
		part.setFunction(EasingFunction.ELASTIC_OUT);
		part.setEaseDirection(EasingDirection.POSITIVE);
		// Orientation is copied from the entity's field_70125_A and field_70177_z at the moment of
		// spawning.
		part.setLookVec(entity.field_70125_A, entity.field_70177_z);
		part.setColor(1, 1, 1, 0.75f);
		// Drift uses the same entity vector, run through the calls shown and scaled to 0.08 on
		// every axis, so the speed stays small.
		Vector3d moveVec = entity.func_70040_Z().func_72432_b().func_216371_e().func_216372_d(0.08d, 0.08d, 0.08d);
		// With a life of 1 and a size of 20, the particle is large but short-lived.
		part.setLife(1);
		part.setSize(20f);
		part.setMotion(moveVec.field_72450_a, moveVec.field_72448_b, moveVec.field_72449_c);
		world.func_195590_a(part, true, lookVec.field_72450_a + posX, lookVec.field_72448_b + posY, lookVec.field_72449_c + posZ, 0, 0, 0);
	}

}
