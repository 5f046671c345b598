/*
 * Spawns a flat ring of MERA particles with radius 2 around the given position, 0.3 above posY,
 * each moving horizontally. Every angle step spawns two particles at the same spot: a size-3 one
 * and a smaller size-2 one tinted black at alpha 0.6. Details carries a size value through NBT
 * under "size".
 */
package net.talsario.cartaddon.particles.effects.soru;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SupernovaParticleEffect extends ParticleEffect<SupernovaParticleEffect.Details>
{
	
	public SupernovaParticleEffect()
	{
		super(Details::new);
	}

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, Details details)
	{		
		Vector3d playerPos = new Vector3d(posX, posY, posZ);
		double r = 2;
		
		// The angle advances in small fixed steps, which packs the ring far more densely than a
		// π/8 step would.
		for (double phi = 0; phi <= Math.PI * 2; phi += 0.049087385212340515D)
		{
			// With no jitter, phi = 0 puts the point at (2, 0) from the centre and phi = π/2 at
			// (0, 2); half a randomDouble() roughens the ring.
			double x = (r * Math.cos(phi)) + WyHelper.randomDouble() / 2;
			double z = (r * Math.sin(phi)) + WyHelper.randomDouble() / 2;
	
			Vector3d pos = playerPos.func_178787_e(new Vector3d(x, 0, z));
			
			// dirVec is built from playerPos and pos, then scaled by 3.5 on X and Z and by 1 on Y.
			Vector3d dirVec = playerPos.func_178788_d(pos).func_72432_b().func_216372_d(3.5, 1, 3.5);

			SimpleParticleData data = new SimpleParticleData(ModParticleTypes.MERA.get());
			data.setLife(15);
			data.setSize(3.0F);
			// Only the negated X and Z of dirVec are used and Y motion is 0, so the ring spreads
			// flat at posY + 0.3.
			data.setMotion(-dirVec.field_72450_a, 0.0D, -dirVec.field_72449_c);
			world.func_195590_a(data, true, posX + x, posY + 0.3D, posZ + z, 0, 0, 0);
			
			// A second data object is created rather than the first being reused, so the black
			// tint does not apply to the particle just spawned.
			data = new SimpleParticleData(ModParticleTypes.MERA.get());
			data.setLife(15);
			data.setSize(2.0F);
			data.setMotion(-dirVec.field_72450_a, 0.0D, -dirVec.field_72449_c);
			data.setColor(0F, 0F, 0F, 0.6F);
			world.func_195590_a(data, true, posX + x, posY + 0.3D, posZ + z, 0, 0, 0);
		}
		
	}
	
	public static class Details extends ParticleEffect.Details
	{
	    /**
	     * Round-trips through save and load under the "size" key.
	     */
	    private int size;

	    public Details() {  }

	    public void save(CompoundNBT nbt) { nbt.func_74768_a("size", this.size); }

	    public void load(CompoundNBT nbt) { this.size = nbt.func_74762_e("size"); }

	    public void setSize(int size) { this.size = size; }

	    public int getSize() { return this.size; }

	}
}
