/*
 * Defines a zero-damage projectile that passes through entities and ignores block collision. It
 * also carries a boolean, setPos, that callers read and write through getSetPos and setSetPos;
 * nothing else in the class consults it.
 */
package net.talsario.cartaddon.entities.projectiles.mochi;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class DonutProjectile extends AbilityProjectileEntity
{
	boolean setPos = false;
	public DonutProjectile(EntityType type, World world) {
		super(type, world);
	}
	public DonutProjectile(World world, LivingEntity player, Ability ability) 
	{
		super(MochiProjectiles.DONUT.get(), world, player, ability.getCore());
		
		this.setDamage(0F);
		this.setMaxLife(20);
		this.setPassThroughEntities();
		this.setNoVelocityRotation();
		this.setCollideWithBlocks(false);
		this.func_189654_d(true);
		
	}
	
	/**
	 * func_70071_h_ is overridden with an empty body, so none of the superclass logic for that
	 * method runs on this projectile.
	 */
	@Override
	public void func_70071_h_() {};
	public void setSetPos(boolean set) {
		this.setPos = set;
	}
	public boolean getSetPos() {
		return this.setPos;
	}
	
}
