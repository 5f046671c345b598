/*
 * Spawns a sparse scatter of two kinds of vanilla particles on three rings around a point, about
 * 1.2 above it. The ring size is scaled by the entity's race width. Most angle positions spawn
 * nothing, since each one rolls for one type and, failing that, for the other.
 */
package net.talsario.cartaddon.particles.effects.twinbarrel;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.world.World;
import net.talsario.cartaddon.api.helpers.AbilityLimits;

import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BulletRushParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>
{
	@Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details) 
	{
        double t = 0;
        // t runs 1, 2, 3, giving unit radii 1, 2 and 3 before scaling.
        while (t < 3) 
        {
             t += 1;
             // Stepping by PI/16 up to 4*PI walks each ring twice, about 65 positions per ring and
             // about 195 in all.
             for (double theta = 0; theta <= 4 * Math.PI; theta = (theta + (Math.PI / 16))) 
             {
                  double x = t * Math.cos(theta);
                  double z = t * Math.sin(theta);
                  // The entity must be a LivingEntity or the cast throws. The width keeps its
                  // fractional part, so the ring radius follows the race scale exactly.
                  double rangeScale = 1 * AbilityLimits.raceScaleWidth((LivingEntity)entity);
                  // nextFloat()*100 lies in [0, 100), so this branch fires about 2% of the time.
                  if (world.field_73012_v.nextFloat() * 100.0F <= 2.0F) 
                  {
                       world.func_195590_a(ParticleTypes.field_197601_L, true, posX + x*rangeScale, posY + (1.2) + WyHelper.randomDouble(), (posZ + z*rangeScale), 0.0D, 0.0D, 0.0D);
                  } 
                  else if (world.field_73012_v.nextFloat() * 100.0F <= 4.0F) 
                  {
                	  world.func_195590_a(ParticleTypes.field_197598_I, true, posX + x*rangeScale, posY + (1.2) + WyHelper.randomDouble(), (posZ + z*rangeScale), 0.0D, 0.0D, 0.0D);
                  }
             }
        }
 }
}
