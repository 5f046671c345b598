/*
 * A harmless projectile that lives 60 ticks, passes through entities, deals zero damage with no
 * hurt time and can stick in the ground. Unlike the other projectiles here, it is built without an
 * ability.
 */
package net.talsario.cartaddon.entities.projectiles.swordsmenextra;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class PandemoniumProjectile extends AbilityProjectileEntity {
	
	@SuppressWarnings("unchecked")
	public PandemoniumProjectile(EntityType<Entity> type, World world) {
		super(type, world);
	}

	public PandemoniumProjectile(World world, LivingEntity entity) {
		super(SwordsmenExtraProjectiles.PANDEMONIUM.get(), world, entity);
		super.setMaxLife(60);
		super.setDamage(0);
		super.setPassThroughEntities();
		super.setHurtTime(0);
		super.setCanGetStuckInGround();
		// Block impacts are routed to a handler that returns at once, so touching a block runs no
		// extra effect.
		super.onBlockImpactEvent = this::onBlockImpactEvent;
	}
	
	public void onBlockImpactEvent(BlockPos hit) { 
		return;
	}
}
