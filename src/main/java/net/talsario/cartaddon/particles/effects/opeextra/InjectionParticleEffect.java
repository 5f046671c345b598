/*
 * Spawns one INJECTION particle 1.2 above the given point. It is size 30, lives 2 ticks and has
 * scale decay off. It is tinted a greyish shade at half opacity.
 */
package net.talsario.cartaddon.particles.effects.opeextra;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class InjectionParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {
	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details) {
		SimpleParticleData data = new SimpleParticleData(CartParticleTypes.INJECTION.get());
		data.setLife(2);
		data.setSize(30.0F);
		float c = WyHelper.colorTolerance(0.75F);
		// The same tolerance value goes to all three colour channels, so the tint is always a
		// shade of grey, with alpha fixed at 0.5.
		data.setColor(c, c, c, 0.5F);
		data.setHasScaleDecay(false);
		world.func_195590_a(data, true, posX, posY + 1.2, posZ, 0, 0, 0);
	}
}
