/*
 * Runs 70 iterations, each picking a small X/Z offset and spawning two PIKA particles from one
 * reused data object. The first has life 30 and follows the entity's func_213322_ci vector plus an
 * upward push. The second, spawned after life and motion are reassigned, has life 60 and only
 * rises.
 */
package net.talsario.cartaddon.particles.effects.pikaextra;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class DivineCutProjectileParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details) {
		for(int i = 0; i < 70; i++) {
			double offsetX = WyHelper.randomDouble() * 0.5D;
			double offsetZ = WyHelper.randomDouble() * 0.5D;
			SimpleParticleData data = new SimpleParticleData(ModParticleTypes.PIKA.get());
			data.setLife(30);
			data.setSize(1.5F);
			// The Y speed is the entity's Y component plus 0.25 plus up to |randomDouble| / 7; X
			// and Z copy the entity's components unchanged.
			data.setMotion(entity.func_213322_ci().field_72450_a, entity.func_213322_ci().field_72448_b + 0.25D + Math.abs(WyHelper.randomDouble()) / 7F, entity.func_213322_ci().field_72449_c);
			world.func_195590_a(data, true, (posX + offsetX), posY, (posZ + offsetZ), 0.0D, 0.0D, 0.0D);
			data.setLife(60);
			// Only vertical motion remains here: 0.05 plus |randomDouble| / 5.
			data.setMotion(0, 0.05D + Math.abs(WyHelper.randomDouble()) / 5F, 0);
			world.func_195590_a(data, true, (posX + offsetX), posY, (posZ + offsetZ), 0.0D, 0.0D, 0.0D);
		}
	}
	
}
