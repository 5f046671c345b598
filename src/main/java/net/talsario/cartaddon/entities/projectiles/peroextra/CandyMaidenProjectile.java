/*
 * Defines the large Candy Maiden projectile, which deals 30 damage over a max life of 10 and
 * passes through both entities and blocks. The constructor that takes a thrower registers
 * onEntityImpactEvent as the entity-impact handler, and that handler gives the hit target a
 * stronger CANDY_STUCK effect. The (EntityType, World) constructor serves the registry in
 * PeroExtraProjectiles.
 */
package net.talsario.cartaddon.entities.projectiles.peroextra;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.peroextra.CandyMaidenAbility;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class CandyMaidenProjectile extends AbilityProjectileEntity
{

	public CandyMaidenProjectile(EntityType type, World world)
	{
		super(type, world);
	}

	/**
	 * The ability is always CandyMaidenAbility.INSTANCE, unlike the arrow, which takes its ability
	 * from the caller.
	 */
	public CandyMaidenProjectile(World world, LivingEntity thrower)
	{
		super(PeroExtraProjectiles.CANDY_MAIDEN.get(), world, thrower, CandyMaidenAbility.INSTANCE);
		this.setDamage(30);
		this.setMaxLife(10);


		this.setPassThroughEntities();
		this.setPhysical();

		this.setPassThroughBlocks();

		// Event
		this.onEntityImpactEvent = (IOnEntityImpact & Serializable) this::onEntityImpactEvent;

	}

	// Candy effect
	private void onEntityImpactEvent(LivingEntity hitEntity)
	{
		// The effect lasts 50 ticks at amplifier 1, one level above the arrow's 20-tick
		// amplifier-0 effect.
		hitEntity.func_195064_c(new EffectInstance(ModEffects.CANDY_STUCK.get(), 50, 1));

	}

}
