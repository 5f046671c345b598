/*
 * Uses the same construction as RyusokenImpactParticleEffect: one particle with ELASTIC_OUT
 * easing, life 10, alpha 0.75, positioned by lookVec and moved by moveVec. Here the particle type
 * is TALON_STRIKE and the size is 1.5, half the impact's 3.
 */
package net.talsario.cartaddon.particles.effects.ryusoken;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.api.math.EasingDirection;
import xyz.pixelatedw.mineminenomi.api.math.EasingFunction;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class TalonStrikeParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details) {
		// The factor -1.2 on func_70040_Z gives the offset added to the given point when spawning.
		Vector3d lookVec = entity.func_70040_Z().func_186678_a(-1.2D);

		SimpleParticleData part = new SimpleParticleData(CartParticleTypes.TALON_STRIKE.get());
		part.setFunction(EasingFunction.ELASTIC_OUT);
		part.setEaseDirection(EasingDirection.POSITIVE);
		part.setLookVec(entity.field_70125_A, entity.field_70177_z);
		part.setColor(1F, 1F, 1F, 0.75F);
		
		// The 0.08 factor per axis keeps the drift slow.
		Vector3d moveVec = entity.func_70040_Z().func_72432_b().func_216371_e().func_216372_d(0.08D, 0.08D, 0.08D);
		part.setLife(10);
		part.setSize(1.5F);
		part.setMotion(moveVec.field_72450_a, moveVec.field_72448_b, moveVec.field_72449_c);

		world.func_195590_a(part, true, lookVec.field_72450_a + posX, lookVec.field_72448_b + posY, lookVec.field_72449_c + posZ, 0D, 0D, 0D);
	}
}
