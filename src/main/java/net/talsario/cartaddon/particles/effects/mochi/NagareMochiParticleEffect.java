/*
 * Spawns one large, animated MOCHI particle near the position, drifting sideways at random and
 * always rising, with the same numbers as GoldenAgeParticleEffect but the mochi sprite.
 */
package net.talsario.cartaddon.particles.effects.mochi;

import net.talsario.cartaddon.init.CartParticleTypes;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class NagareMochiParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {
	@Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details)
    {
		double motionX = WyHelper.randomDouble() / 5;
    	// The absolute value keeps the rise at least 0.05 per tick; a random 0.36 gives 0.05 +
    	// 0.03 = 0.08.
    	double motionY = 0.05D + MathHelper.func_76135_e((float) WyHelper.randomDouble() / 12);
    	double motionZ = WyHelper.randomDouble() / 5;
        SimpleParticleData data = new SimpleParticleData(CartParticleTypes.MOCHI.get());
        data.setLife(21);
        data.setAnimationSpeed(3);
        data.setSize(20);
        data.setMotion(motionX, motionY, motionZ);
        data.setRotation(0, 0, 1);
        // X and Z are jittered by one random unit each, Y is not, so the particle starts at posY.
        world.func_195590_a(data, true, posX + WyHelper.randomDouble(), posY, posZ + WyHelper.randomDouble(), 0, 0, 0);
    }

}
