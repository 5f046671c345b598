/*
 * Spawns a two-layer punch burst of GORO particles just behind the given position, placed by where
 * the entity is looking. spawn reads the entity's look vector three times: scaled by -1.2 and -1.6
 * for the two spawn offsets, and normalized for the drift of the first particle. Both particles
 * share elastic-out easing, the entity's pitch and yaw, and white at 0.75 alpha.
 */
package net.talsario.cartaddon.particles.effects.modifiedhuman;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.math.EasingDirection;
import xyz.pixelatedw.mineminenomi.api.math.EasingFunction;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class ShockingPunchParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details) {

		// Negative scales put both spawn points behind the given position; a look of (1, 0, 0)
		// places the first particle at posX - 1.2 and the second at posX - 1.6.
		Vector3d lookVec = entity.func_70040_Z().func_186678_a(-1.2);
		Vector3d lookVec2 = entity.func_70040_Z().func_186678_a(-1.6);

		SimpleParticleData part = new SimpleParticleData(ModParticleTypes.GORO.get());
		part.setFunction(EasingFunction.ELASTIC_OUT);
		part.setEaseDirection(EasingDirection.POSITIVE);
		part.setLookVec(entity.field_70125_A, entity.field_70177_z);
		part.setColor(1, 1, 1, 0.75F);

		// Motion points back against the look direction
		Vector3d moveVec = entity.func_70040_Z().func_72432_b().func_216371_e().func_216372_d(0.08, 0.08, 0.08);
		part.setLife(10);
		part.setSize(3.0F);
		part.setMotion(moveVec.field_72450_a, moveVec.field_72448_b, moveVec.field_72449_c);
		
		world.func_195590_a(part, true, lookVec.field_72450_a + posX, lookVec.field_72448_b + posY, lookVec.field_72449_c + posZ, 0, 0, 0);
		
		// A new data object is built for the second particle instead of editing the first one.
		part = new SimpleParticleData(ModParticleTypes.GORO.get());
		part.setFunction(EasingFunction.ELASTIC_OUT);
		part.setEaseDirection(EasingDirection.POSITIVE);
		part.setLookVec(entity.field_70125_A, entity.field_70177_z);
		part.setColor(1, 1, 1, 0.75F);

		// The outer layer lives 15 ticks against 10 and is drawn smaller (2 against 3), and no
		// motion is set on it.
		part.setLife(15);
		part.setSize(2.0F);
		world.func_195590_a(part, true, lookVec2.field_72450_a + posX, lookVec2.field_72448_b + posY, lookVec2.field_72449_c + posZ, 0, 0, 0);

	}

}
