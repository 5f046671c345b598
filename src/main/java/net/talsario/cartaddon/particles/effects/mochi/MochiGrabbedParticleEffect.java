/*
 * Bursts 80 mochi particles around the entity's own coordinates, ignoring posX, posY and posZ,
 * mixing MOCHI4 and MOCHI3 sprites with a random life and size for each. No motion is set on any
 * of them.
 */
package net.talsario.cartaddon.particles.effects.mochi;

import net.talsario.cartaddon.init.CartParticleTypes;
import net.minecraft.entity.Entity;
import net.minecraft.particles.ParticleType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MochiGrabbedParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {
	@Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details)
    {
       for(int i = 0; i < 80; i++) {
    	   // Offsets of up to half a block on each axis, centred one block above the entity's Y.
    	   double offsetX = WyHelper.randomDouble() / 2;
    	   double offsetY = 1 + WyHelper.randomDouble() / 2;
    	   double offsetZ = WyHelper.randomDouble() / 2;
    	   ParticleType<SimpleParticleData> particle = CartParticleTypes.MOCHI4.get();
    	   // Every third index (0, 3, … 78) swaps in MOCHI3, so 27 of the 80 particles use it.
    	   if((i %  3) == 0) {
    		   particle = CartParticleTypes.MOCHI3.get();
    	   }
                SimpleParticleData data = new SimpleParticleData(particle);
                // Life and size are rolled per particle in the ranges 1 to 10 ticks and 1 to 4.
                data.setLife((int) WyHelper.randomWithRange(1, 10));
                data.setSize((float) WyHelper.randomWithRange(1,4));
                
                // The position is read from the entity, not from the passed coordinates, so the
                // entity argument is required here.
                world.func_195590_a(data, true, entity.func_226277_ct_() + offsetX, entity.func_226278_cu_() + offsetY, entity.func_226281_cx_() + offsetZ, 0, 0, 0);
       }
    }
}
