/*
 * Spawns one CURTAIN particle 1.2 above the given point. It is size 30 with scale decay off, and
 * its life is only 2, so the effect appears on call sites that spawn it again and again.
 */
package net.talsario.cartaddon.particles.effects.opeextra;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class CurtainParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {
	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details) {
		SimpleParticleData data = new SimpleParticleData(CartParticleTypes.CURTAIN.get());
		data.setLife(2);
		data.setSize(30.0F);
		data.setHasScaleDecay(false);
		world.func_195590_a(data, true, posX, posY + 1.2, posZ, 0, 0, 0);
	}
}
