/*
 * Defines a small projectile with two constructors that differ only in the entity type they
 * register and in whether an ability is passed. With an ability it uses KAKU_MOCHI_RIGHT, and
 * without one it uses KAKU_MOCHI_LEFT. Both set 2 damage, a 5 maxLife, 0.25 armor piercing,
 * setAffectedByHardening and a projectile-flagged damage source.
 */
package net.talsario.cartaddon.entities.projectiles.mochi;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class KakuMochiProjectile extends AbilityProjectileEntity
{
	public KakuMochiProjectile(EntityType type, World world) {
		super(type, world);
	}
	
	public KakuMochiProjectile(World world, LivingEntity player, Ability ability)
	{
		super(MochiProjectiles.KAKU_MOCHI_RIGHT.get(), world, player, ability);
		this.setDamage(2F);
		this.setMaxLife(5);
		this.setArmorPiercing(0.25F);
		this.setAffectedByHardening();
		// This reads the damage source the superclass already built, flags it with setProjectile
		// and stores it back, so it must come after the super call.
		this.setDamageSource(getDamageSource().setProjectile());
	}
	public KakuMochiProjectile(World world, LivingEntity player)
	{
		super(MochiProjectiles.KAKU_MOCHI_LEFT.get(), world, player);
		this.setDamage(2F);
		this.setMaxLife(5);
		this.setArmorPiercing(0.25F);
		this.setAffectedByHardening();
		this.setDamageSource(getDamageSource().setProjectile());
	}
}
