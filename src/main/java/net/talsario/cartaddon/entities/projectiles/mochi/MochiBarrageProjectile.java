/*
 * Defines a long-lived pass-through projectile with a 160 maxLife and 3 damage that drags the
 * entities it hits along with it. Each entity impact reapplies PARALYSIS and MOVEMENT_BLOCKED for
 * 2 before moving the entity to the projectile's coordinates. Block impacts call func_213293_j(0,
 * 0, 0) only when field_70173_aa is even.
 */
package net.talsario.cartaddon.entities.projectiles.mochi;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class MochiBarrageProjectile extends AbilityProjectileEntity
{
	public MochiBarrageProjectile(EntityType type, World world) {
		super(type, world);
	}
	public MochiBarrageProjectile(World world, LivingEntity player, Ability ability) {
		super(MochiProjectiles.MOCHI_BARRAGE.get(), world, player, ability);
		this.setDamage(3F);
		this.setMaxLife(160);
		this.setPassThroughEntities();
		this.setAffectedByHardening();
		this.setNoVelocityRotation();
		this.setKnockbackStrength(0);
		
		this.onEntityImpactEvent = (hitEntity) -> 
		{
			// With a duration of only 2, these effects lapse quickly unless later impacts renew
			// them.
			hitEntity.func_195064_c(new EffectInstance(ModEffects.PARALYSIS.get(), 2, 0));
			hitEntity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 0));
			// Pull the hit entity along with the projectile
			hitEntity.func_70634_a(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
		};
		this.onBlockImpactEvent = (blockPos) ->
		{
			// On odd field_70173_aa values the call is skipped, so a block impact on those ticks
			// changes nothing here.
			if(this.field_70173_aa % 2 == 0) this.func_213293_j(0, 0, 0);
		};
	}
	
}
