/*
 * Flashes a cross of flame particles at a point, turned by the entity's yaw: each pass lengthens
 * all four arms by half a block, out to 5, with one arm vertical and one horizontal across the
 * facing direction. It reads the entity's world, yaw and velocity, so entity must not be null.
 */
package net.talsario.cartaddon.particles.effects.meraextra;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.util.Direction;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class NewJujikaParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>
{
	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details)
	{
		Direction dir = Direction.func_176733_a(entity.field_70177_z);
		Random rand = entity.field_70170_p.field_73012_v;
		
		for (float i = 0; i <= 5; i += 0.5F) {
			double x1 = 0;
			double z1 = 0;
			
			// Horizontal arm runs perpendicular to the facing direction
			z1 += i * dir.func_82601_c();
			
			// Facing south gives x offset 0 and z offset 1, so z1 stays 0 and x1 equals i, laying
			// the arm along the x axis.
			x1 += i * dir.func_82599_e();

			SimpleParticleData part;
			
			// Even odds between the two flame types, since five of the values 0 to 9 are even.
			if(rand.nextInt(10)%2==0)
				part = new SimpleParticleData(ModParticleTypes.MERA.get());
			else
				part = new SimpleParticleData(ModParticleTypes.MERA2.get());
			
			part.setLife((int) WyHelper.randomWithRange(6, 10));
			part.setSize((float) WyHelper.randomWithRange(5, 8));
			part.setColor(1, 1, 1, 1);
			// Each particle starts with the entity's current velocity.
			part.setMotion(entity.func_213322_ci().field_72450_a, entity.func_213322_ci().field_72448_b, entity.func_213322_ci().field_72449_c);
			part.setHasScaleDecay(true);
			
			// At i = 0 all four spawns land on the center point.
			entity.field_70170_p.func_195590_a(part, true, posX - x1, posY, posZ - z1, 0.0D, 0.0D, 0.0D);
			entity.field_70170_p.func_195590_a(part, true, posX + x1, posY, posZ + z1, 0.0D, 0.0D, 0.0D);
			entity.field_70170_p.func_195590_a(part, true, posX, posY + i, posZ, 0.0D, 0.0D, 0.0D);
			entity.field_70170_p.func_195590_a(part, true, posX, posY - i, posZ, 0.0D, 0.0D, 0.0D);
			
		}
	}
}
