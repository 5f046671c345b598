/*
 * A trail projectile for the One Hundred Three Mercies ability that deals no damage, lives 200
 * ticks and does not collide with entities.
 */
package net.talsario.cartaddon.entities.projectiles.santoryu;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.santoryu.OneHundredThreeMerciesAbility;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class MerciesTrailProjectile extends AbilityProjectileEntity {

	public MerciesTrailProjectile(EntityType type, World world) {
		super(type, world);
	}

	public MerciesTrailProjectile(World world, LivingEntity player) {
		super(SantoryuProjectiles.MERCIES_TRAIL.get(), world, player, OneHundredThreeMerciesAbility.INSTANCE);
		
		this.setDamage(0);
		this.setMaxLife(200);
		// With entity collision off, the trail moves through mobs and players instead of ending on
		// them.
		this.setCollideWithEntities(false);
	}

}
