/*
 * Spawns one green slash particle, left or right at random, placed from the given point by a
 * vector taken from the entity and aligned with the entity's two rotation fields, using elastic
 * easing. The entity must be non-null, since every placement value comes from it.
 */
package net.talsario.cartaddon.particles.effects.yoru;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.api.math.EasingDirection;
import xyz.pixelatedw.mineminenomi.api.math.EasingFunction;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class BlackBladeWildSlashParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details)
	{
		final Vector3d lookVec = entity.func_70040_Z().func_186678_a(-1.2D);
		SimpleParticleData part = new SimpleParticleData(CartParticleTypes.GREEN_SLASH_RIGHT.get());
		
		// ran lies in 1..100, so 1 to 49 picks the left slash (49 percent) and 50 to 100 keeps the
		// right one (51 percent).
		int ran = (int)(Math.random() * 100 + 1);
		if (ran < 50) {
			part = new SimpleParticleData(CartParticleTypes.GREEN_SLASH_LEFT.get());
		}

		part.setFunction(EasingFunction.ELASTIC_OUT);
		part.setEaseDirection(EasingDirection.POSITIVE);

		part.setLookVec(entity.field_70125_A, entity.field_70177_z);

		part.setColor(1, 1, 1, 0.75F);

		// A second vector from the entity, multiplied by 0.08 on each axis, becomes the particle's
		// motion.
		Vector3d moveVec = entity.func_70040_Z().func_72432_b().func_216371_e().func_216372_d(0.08D, 0.08D,0.08D);

		part.setLife(1);
		part.setSize(23);
		part.setMotion(moveVec.field_72450_a, moveVec.field_72448_b, moveVec.field_72449_c);

		world.func_195590_a(part, true, lookVec.field_72450_a + posX, lookVec.field_72448_b + posY,lookVec.field_72449_c + posZ, 0, 0, 0);

	}

}
