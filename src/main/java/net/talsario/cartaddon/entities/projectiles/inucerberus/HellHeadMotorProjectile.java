/*
 * A physical projectile for the Hell Head Motor ability whose caller supplies the Ability. Its
 * player constructor sets 60 damage, a life of 10 and 0.25 armor piercing, and hooks up no
 * callbacks.
 */
package net.talsario.cartaddon.entities.projectiles.inucerberus;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class HellHeadMotorProjectile extends AbilityProjectileEntity{

	public HellHeadMotorProjectile(EntityType type, World world) {
		super(type, world);
	}

	public HellHeadMotorProjectile(World world, LivingEntity player, Ability ability) {
		super(CerberusProjectiles.HELL_HEAD_MOTOR.get(), world, player, ability);
		this.setDamage(60F);
       
		this.setMaxLife(10);
		this.setPhysical();
		this.setArmorPiercing(0.25F);
		super.func_70015_d(5);
	}

}
