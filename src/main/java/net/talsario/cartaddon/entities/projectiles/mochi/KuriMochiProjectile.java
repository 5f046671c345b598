/*
 * Defines a light projectile with 2.5 damage, a 22 maxLife and 0.35 armor piercing. The
 * configuring constructor calls setProjectile on the superclass's damage source and stores the
 * result back.
 */
package net.talsario.cartaddon.entities.projectiles.mochi;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class KuriMochiProjectile extends AbilityProjectileEntity
{
	
	public KuriMochiProjectile(EntityType type, World world) {
		super(type, world);
	}
	
	public KuriMochiProjectile(World world, LivingEntity player, Ability ability)
	{
		super(MochiProjectiles.KURI_MOCHI_PROJECTILE.get(), world, player, ability);
		this.setDamage(2.5F);
		this.setMaxLife(22);
		this.setArmorPiercing(0.35F);
		this.setDamageSource(getDamageSource().setProjectile());
	
	}
}
