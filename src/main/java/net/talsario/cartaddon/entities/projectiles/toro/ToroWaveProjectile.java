/*
 * Defines a short-lived physical projectile that belongs to ToroWaveAbility and passes through
 * entities. Entity hits are sent into the block-impact handler at the entity's position, and that
 * handler samples random positions in a box around the point.
 */
package net.talsario.cartaddon.entities.projectiles.toro;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.toro.ToroWaveAbility;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ToroWaveProjectile extends AbilityProjectileEntity 
{

	public ToroWaveProjectile(EntityType type, World world) 
	{
		super(type, world);
	}


	public ToroWaveProjectile(World world, LivingEntity player) {
		// The ability is always ToroWaveAbility.INSTANCE, while the other projectiles take theirs
		// as a constructor argument.
		super((EntityType)ToroProjectiles.TORO_WAVE.get(), world, player, ToroWaveAbility.INSTANCE);
		this.setDamage(20.0F);
		this.setMaxLife(20);
		this.setPassThroughEntities();
		this.setPhysical();
		this.onEntityImpactEvent = (AbilityProjectileEntity.IOnEntityImpact & Serializable)this::onEntityImpactEvent;
		this.onBlockImpactEvent = (AbilityProjectileEntity.IOnBlockImpact & Serializable)this::onBlockImpactEvent;
	}
	
	
	private void onEntityImpactEvent(LivingEntity target) 
	{
		// Calls the private method directly rather than the field, so entity hits use this handler
		// even if the field is replaced.
		this.onBlockImpactEvent(target.func_233580_cy_());
	}
	
	
	private void onBlockImpactEvent(BlockPos hit) 
	{
		// One mutable position is reused for every sample instead of allocating a new BlockPos
		// each time.
		BlockPos.Mutable mutpos = new BlockPos.Mutable();
		
		// Six layers, from three below to two above the hit height, with 20 samples each give 120
		// positions. Each position's X and Z offsets come from randomWithRange(-3, 3).
		for (int heightSpread = -3; heightSpread < 3; heightSpread++)
		{
			for (int i = 0; i < 20; i++)
			{
				double offsetX = WyHelper.randomWithRange(-3, 3);
				double offsetZ = WyHelper.randomWithRange(-3, 3);
				
				mutpos.func_189532_c(hit.func_177958_n() + offsetX, hit.func_177956_o() + heightSpread, hit.func_177952_p() + offsetZ);
				mutpos.func_177977_b();
			}
		}
	}
}
