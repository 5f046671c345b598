package net.talsario.cartaddon.particles.effects.santoryu;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * The dash of the hundred and eight mercies: MERCIES_FLAME particles in a line behind the user.
 */
public class MerciesDashParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>
{

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details)
	{
		// A line of 8 particles behind the entity, against its look direction.
		Vector3d back = entity.func_70040_Z().func_72432_b().func_186678_a(-0.5D);
		for (int i = 0; i < 8; i++)
		{
			double x = back.field_72450_a * i + WyHelper.randomDouble() * 0.3D;
			double y = 0.8D + back.field_72448_b * i + WyHelper.randomDouble() * 0.3D;
			double z = back.field_72449_c * i + WyHelper.randomDouble() * 0.3D;

			SimpleParticleData part = new SimpleParticleData(CartParticleTypes.MERCIES_FLAME.get());
			part.setLife(6);
			part.setSize(3.0F);
			world.func_195590_a(part, true, posX + x, posY + y, posZ + z, 0, 0, 0);
		}
	}
}
