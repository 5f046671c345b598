package net.talsario.cartaddon.particles.effects.supaextra;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.api.math.EasingDirection;
import xyz.pixelatedw.mineminenomi.api.math.EasingFunction;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

/**
 * One slash on a blade arm, facing where the user looks: the left or the right slash texture, as
 * the effect is built. BLADE_LEFT and BLADE_RIGHT are the two sides of one pair of arms.
 */
public class BladeParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

	private final boolean left;

	public BladeParticleEffect(boolean left) {
		this.left = left;
	}

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details) {
		SimpleParticleData part = new SimpleParticleData(this.left ? CartParticleTypes.BASIC_SLASH_LEFT.get() : CartParticleTypes.BASIC_SLASH_RIGHT.get());
		part.setFunction(EasingFunction.ELASTIC_OUT);
		part.setEaseDirection(EasingDirection.POSITIVE);
		part.setLookVec(entity.field_70125_A, entity.field_70177_z);
		part.setColor(0.85F, 0.85F, 0.9F, 0.8F);
		part.setLife(2);
		part.setSize(6.0F);
		world.func_195590_a(part, true, posX, posY, posZ, 0, 0, 0);
	}
}
