/*
 * Defines the projectile fired by AbsolutePierceAbility. It carries 40 damage, lives for 10, and
 * has a 2 by 1 by 2 hit box. Each living entity it strikes also gets the mod's bleeding effect.
 * TridentProjectiles builds instances through the (EntityType, World) constructor. The
 * ability-side constructor sets the combat values.
 */
package net.talsario.cartaddon.entities.projectiles.trident;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.trident.AbsolutePierceAbility;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class AbsolutePierceProjectile extends AbilityProjectileEntity
{

	/**
	 * TridentProjectiles registers this two-argument form as AbsolutePierceProjectile::new, so the
	 * entity type can build bare instances of it.
	 */
	public AbsolutePierceProjectile(EntityType type, World world)
	{
		super(type, world);
	}
	
	public AbsolutePierceProjectile(World world, LivingEntity entity)
	{
		// Reads TridentProjectiles.ABS_PIERCE, so this constructor can only run once that registry
		// entry has been filled.
		super(TridentProjectiles.ABS_PIERCE.get(), world, entity, AbsolutePierceAbility.INSTANCE);
		this.setDamage(4 * 10);
		this.setMaxLife(10);
		this.setEntityCollisionSize(2, 1, 2);
		// This is the only place the private handler is referenced; without this assignment,
		// impacts never apply bleeding.
		this.onEntityImpactEvent = this::onEntityImpactEvent;
	}
	
	private void onEntityImpactEvent(LivingEntity target)
	{
		// The effect lasts 100 ticks, which is five seconds, at amplifier 0, the lowest level.
		target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 100, 0));
	}
}
