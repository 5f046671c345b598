/*
 * Spawns one large RADIO_RIGHT or RADIO_LEFT particle, size 20, behind the entity along its
 * func_70040_Z direction. The particle is oriented from the entity's field_70125_A and
 * field_70177_z. It uses an ELASTIC_OUT easing in the positive direction and a small motion
 * derived from the same direction vector. Its life is 1, so each call shows it only briefly.
 */
package net.talsario.cartaddon.particles.effects.opeextra;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.api.math.EasingDirection;
import xyz.pixelatedw.mineminenomi.api.math.EasingFunction;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class RadioKnifeParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details) {
		// Scaling by -1.2 puts the spawn point 1.2 units opposite the func_70040_Z vector,
		// measured from posX/posY/posZ.
		Vector3d lookVec = entity.func_70040_Z().func_186678_a(-1.2);
		SimpleParticleData part = new SimpleParticleData(CartParticleTypes.RADIO_RIGHT.get());

		// roughly half of the time the left-hand variant is used instead
		int ran = (int) ((Math.random() * (100)) + 1);
		// ran falls in 1..100, so values 1..49 pick the left variant, a 49% chance.
		if (ran < 50) {
			part = new SimpleParticleData(CartParticleTypes.RADIO_LEFT.get());
		}

		part.setFunction(EasingFunction.ELASTIC_OUT);
		part.setEaseDirection(EasingDirection.POSITIVE);
		part.setLookVec(entity.field_70125_A, entity.field_70177_z);
		part.setColor(1.0F, 1.0F, 1.0F, 0.75F);
		// Each axis of the chained func_72432_b and func_216371_e result is scaled by 0.08, so the
		// particle's motion is small.
		Vector3d moveVec = entity.func_70040_Z().func_72432_b().func_216371_e().func_216372_d(0.08, 0.08, 0.08);
		part.setLife(1);
		part.setSize(20.0F);
		part.setMotion(moveVec.field_72450_a, moveVec.field_72448_b, moveVec.field_72449_c);
		world.func_195590_a(part, true, lookVec.field_72450_a + posX, lookVec.field_72448_b + posY, lookVec.field_72449_c + posZ, 0, 0, 0);
	}
}
