/*
 * Defines a heavy slash-type projectile that passes through entities and can get stuck in the
 * ground. Any impact, whether on an entity or a block, ends in one block-breaking explosion
 * centred on that point, and the explosion spares the thrower.
 */
package net.talsario.cartaddon.entities.projectiles.toro;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class ToroFloodProjectile extends AbilityProjectileEntity
{

	public ToroFloodProjectile(EntityType type, World world) 
	{
		super(type, world);
	}


	public ToroFloodProjectile(World world, LivingEntity player, Ability ability) {
		super((EntityType)ToroProjectiles.TORO_FLOOD.get(), world, player, ability);
		this.setDamage(35.0F);
		this.setMaxLife(55);
		this.setPassThroughEntities();
		this.setCanGetStuckInGround();
		// Takes the base damage source, marks it as slash, and sets it back on the projectile.
		this.setDamageSource(this.getDamageSource().setSlash());
		this.onEntityImpactEvent = (AbilityProjectileEntity.IOnEntityImpact & Serializable)this::onEntityImpactEvent;
		this.onBlockImpactEvent = (AbilityProjectileEntity.IOnBlockImpact & Serializable)this::onBlockImpactEvent;
	}
	
	
	private void onEntityImpactEvent(LivingEntity hitEntity) 
	{
		// Routes entity hits through the field rather than the private method. The explosion
		// happens at a BlockPos taken from the hit entity, and entity hits follow any later
		// replacement of that field.
		this.onBlockImpactEvent.onImpact(hitEntity.func_233580_cy_());
	}
	
	
	private void onBlockImpactEvent(BlockPos hit) 
	{
		ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 4);
		explosion.setStaticDamage(20);
		explosion.setExplosionSound(true);
		explosion.setDamageOwner(false);
		explosion.setDestroyBlocks(true);
		explosion.setDamageEntities(true);
		explosion.doExplosion();
	}
	
}
