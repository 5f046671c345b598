/*
 * Defines a large pass-through projectile that sets off block-destroying explosions as it moves
 * and disables certain abilities of the entities it touches. The configuring constructor registers
 * it with ability.getCore() rather than with the ability itself and widens its entity collision
 * box to 3 by 3 by 3. It then installs three callbacks: a tick explosion, an empty block-impact
 * handler and an entity-impact handler.
 */
package net.talsario.cartaddon.entities.projectiles.mochi;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;

public class ChikaraMochiProjectile extends AbilityProjectileEntity{

	public ChikaraMochiProjectile(EntityType type, World world) {
		super(type, world);
	}
	
	public ChikaraMochiProjectile(World world, LivingEntity player, Ability ability) 
	{
		super(MochiProjectiles.CHIKARA_MOCHI.get(), world, player, ability.getCore());
		
		this.setDamage(45F);
		this.setMaxLife(25);
		this.setPassThroughBlocks();
		this.setPassThroughEntities();
		this.setNoVelocityRotation();
		this.setUnavoidable();
		this.setEntityCollisionSize(3d, 3d, 3d);
		
		this.onTickEvent = () -> 
		{
			// This runs only when field_70173_aa is even (0, 2, 4, and so on), which halves the
			// rate compared with firing every tick. Each blast has power 5 at the projectile's own
			// coordinates and only breaks blocks, with entity damage, owner damage, fire and smoke
			// all switched off.
			if(this.field_70173_aa % 2 == 0) {
				ExplosionAbility discharge = this.createExplosion(this.getThrower(), this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 5);
				discharge.setStaticDamage(0);
				discharge.setExplosionSound(true);
				discharge.setDamageOwner(false);
				discharge.setDestroyBlocks(true);
				discharge.setFireAfterExplosion(false);
				discharge.setSmokeParticles(null);
				discharge.setDamageEntities(false);
				discharge.doExplosion();
			}
		};
		// The handler is empty, so a block impact adds no effect from this class.
		this.onBlockImpactEvent = (pos) ->
		{
			
		};
		this.onEntityImpactEvent = (hitEntity) -> 
		{
			// It disables, for 100, only the abilities that carry a POOL component containing
			// TEKKAI_LIKE. The hasComponent test short-circuits first, so get() on the component
			// is reached only when the component exists.
			AbilityHelper.disableAbilities(hitEntity, 100, abl -> abl.hasComponent(ModAbilityKeys.POOL) && abl.getComponent(ModAbilityKeys.POOL).get().containsPool(ModAbilityPools.TEKKAI_LIKE));
		};
		
	}
}
