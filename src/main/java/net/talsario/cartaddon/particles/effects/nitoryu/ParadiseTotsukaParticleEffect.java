/*
 * Spawns two large white, partly transparent particles behind the entity, oriented to its pitch
 * and yaw with an elastic-out ease. The first is bigger and drifts backward; the second lasts
 * longer and stays put. Both are placed by offsetting the given point against the look direction.
 */
package net.talsario.cartaddon.particles.effects.nitoryu;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.api.math.EasingDirection;
import xyz.pixelatedw.mineminenomi.api.math.EasingFunction;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class ParadiseTotsukaParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {
	
	public ParadiseTotsukaParticleEffect() {
	}
	
	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details) {
		// Scaling the look vector by negative factors puts the two particles 1.2 and 1.6 blocks
		// behind the view direction.
		Vector3d lookVec = entity.func_70040_Z().func_186678_a(-1.2D);
		Vector3d lookVec2 = entity.func_70040_Z().func_186678_a(-1.6D);
		
		SimpleParticleData part = new SimpleParticleData(CartParticleTypes.PARADISE_TOTSUKA.get());
		part.setFunction(EasingFunction.ELASTIC_OUT);
		part.setEaseDirection(EasingDirection.POSITIVE);
		part.setLookVec(entity.field_70125_A, entity.field_70177_z);
		part.setColor(1F, 1F, 1F, 0.75f);
		
		// The normalized look vector is reversed and scaled to 0.08; looking along +X, this gives
		// motion (-0.08, 0, 0), away from where the entity faces.
		Vector3d moveVec = entity.func_70040_Z().func_72432_b().func_216371_e().func_216372_d(0.08D, 0.08D, 0.08D);
		part.setLife(25);
		part.setSize(16F);
		part.setMotion(moveVec.field_72450_a, moveVec.field_72448_b, moveVec.field_72449_c);
		
		world.func_195590_a(part, true, lookVec.field_72450_a + posX, lookVec.field_72448_b + posY, lookVec.field_72449_c + posZ, 0, 0, 0);
	
		// A fresh data object is built rather than reusing the first, so the second particle
		// carries no motion and gets its own size and life.
		part = new SimpleParticleData(CartParticleTypes.PARADISE_TOTSUKA.get());
		part.setFunction(EasingFunction.ELASTIC_OUT);
		part.setEaseDirection(EasingDirection.POSITIVE);
		part.setLookVec(entity.field_70125_A, entity.field_70177_z);
		part.setColor(1F, 1F, 1F, 0.75f);
		
		part.setLife(35);
		part.setSize(12F);
		
		world.func_195590_a(part, true, lookVec2.field_72450_a + posX, lookVec2.field_72448_b + posY, lookVec2.field_72449_c + posZ, 0, 0, 0);
	 }
}
