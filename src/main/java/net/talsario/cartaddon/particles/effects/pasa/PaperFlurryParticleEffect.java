/*
 * Scatters 100 PASA particles around the given point in one call. Each particle gets its own
 * random offset, its own grey tone near 0.75 at alpha 0.5, size 1 and a short life of 8. Each is
 * added through world.func_195590_a with the last three arguments set to 0.
 */
package net.talsario.cartaddon.particles.effects.pasa;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class PaperFlurryParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details) {
      for(int i = 0; i < 100; i++) {
          double offsetX = (WyHelper.randomWithRange(-2, 2) + WyHelper.randomDouble());
          // The Y bounds are -2 to 3 rather than -2 to 2, so the cloud reaches further above the
          // point than below it.
          double offsetY = (WyHelper.randomWithRange(-2, 3) + WyHelper.randomDouble());
          double offsetZ = (WyHelper.randomWithRange(-2, 2) + WyHelper.randomDouble());

        SimpleParticleData simpleParticleData = new SimpleParticleData(CartParticleTypes.PASA.get());;
        if (i % 2 == 0) {
          simpleParticleData = new SimpleParticleData(CartParticleTypes.PASA.get());
        }
        // colorTolerance is called once per particle, so shades vary across the flurry; using one
        // value for red, green and blue keeps each particle grey.
        float c = WyHelper.colorTolerance(0.75F);
        simpleParticleData.setColor(c, c, c, 0.5F);
        simpleParticleData.setSize(1F);
        simpleParticleData.setLife(8);
        world.func_195590_a(simpleParticleData, true, posX + offsetX, posY + offsetY, posZ + offsetZ, 0, 0, 0);
      }
    }
}
