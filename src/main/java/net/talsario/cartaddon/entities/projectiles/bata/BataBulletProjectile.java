/*
 * Defines the Bata bullet projectile, which deals a flat 10 damage, expires after 20 ticks and
 * supplies a Butter effect through its effect supplier.
 */
package net.talsario.cartaddon.entities.projectiles.bata;

import java.util.List;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.bata.BataBulletAbility;
import net.talsario.cartaddon.init.CartEffects;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class BataBulletProjectile extends AbilityProjectileEntity {
		
	private List<BlockPos> blocks;
	
	public BataBulletProjectile(EntityType type, World world) {
		super(type, world);
	}
	
	public BataBulletProjectile(World world, LivingEntity player) {
		super(BataProjectiles.BATA_BULLET.get(), world, player, BataBulletAbility.INSTANCE);
		this.setDamage(10.0F);
		this.setMaxLife(20);		
	     
		// The supplier builds a new effect on each call: Butter for 40 ticks (2 seconds) at
		// amplifier 1, which is level II.
		this.withEffects = () -> {
			return new EffectInstance[] {
						new EffectInstance(CartEffects.BUTTER.get(), 40, 1)
					};
	     };
	
	}


}
