/*
 * Bullet for NumaNumaGattlingAbility that deals 10 damage. When it strikes a living entity, it
 * gives the target the SWAMPY effect. It then runs whatever block-impact handler is set, at the
 * target's block position, so the block effect also fires on entity hits.
 */
package net.talsario.cartaddon.entities.projectiles.numa;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;
import net.talsario.cartaddon.abilities.numa.NumaNumaGattlingAbility;
import net.talsario.cartaddon.init.CartEffects;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class SwampGattlingProjectile extends AbilityProjectileEntity implements IEntityAdditionalSpawnData
{

	/**
	 * Constructor taking only type and world, passed as the factory to NumaProjectiles when the
	 * entity type is built.
	 */
	public SwampGattlingProjectile(EntityType type, World world)
	{
		super(type, world);
	}
	
	public SwampGattlingProjectile(World world, LivingEntity player)
	{
		super(NumaProjectiles.SWAMP_GATTLING.get(), world, player, NumaNumaGattlingAbility.INSTANCE);
		
		this.setDamage(10);

		// The intersection cast makes the method reference serializable as well as an
		// IOnEntityImpact.
		this.onEntityImpactEvent = (IOnEntityImpact & Serializable) this::onEntityImpactEvent;
	}
	
	private void onEntityImpactEvent(LivingEntity hitEntity)
	{
			// The effect lasts 20 ticks, which is one second at the game's 20 ticks per second.
			hitEntity.func_195064_c(new EffectInstance(CartEffects.SWAMPY.get(), 20));
			// This uses the inherited onBlockImpactEvent, because this class never assigns its
			// own.
			this.onBlockImpactEvent.onImpact(hitEntity.func_233580_cy_());
	}
	

	private int spread = 4;

}
