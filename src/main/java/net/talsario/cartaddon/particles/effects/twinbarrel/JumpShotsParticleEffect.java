/*
 * Spawns twelve vanilla particles at random points in a cube around a position, alternating
 * between two particle types so each type gets six. The cube's half-width follows the entity's
 * race width, which needs the entity to be a LivingEntity.
 */
package net.talsario.cartaddon.particles.effects.twinbarrel;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.world.World;
import net.talsario.cartaddon.api.helpers.AbilityLimits;

import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class JumpShotsParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>
{
	@Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details) 
	{
       for (int i = 0; i < 12; ++i) 
       {
    	   // The cast to int drops the fraction: width 1.5 gives 7.5 and a range of 7, and any
    	   // width below 0.2 gives 0, so every particle lands on the position.
    	   int range = (int) (5.0F * AbilityLimits.raceScaleWidth((LivingEntity)entity));
    	   double offsetX = WyHelper.randomWithRange(-range, range);
    	   double offsetY = WyHelper.randomWithRange(-range, range);
    	   double offsetZ = WyHelper.randomWithRange(-range, range);
	       // Even indices use the first type and odd ones the second.
	       if (i%2 ==0)
	       {
	    	   world.func_195590_a(ParticleTypes.field_197598_I, true, posX + offsetX, posY + offsetY, posZ + offsetZ , 0.0D, 0.0D, 0.0D); 
	       }
	       else
	       {
	    	   world.func_195590_a(ParticleTypes.field_197601_L, true, posX + offsetX, posY + offsetY, posZ + offsetZ , 0.0D, 0.0D, 0.0D);
	       }
      }
	}
}
