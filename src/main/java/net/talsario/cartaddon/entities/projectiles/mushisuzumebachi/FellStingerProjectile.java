/*
 * Defines a projectile that passes through entities and gives each living target it hits a toxin
 * effect. The two-argument constructor sets damage 30, life 22, armor piercing 0.75 and a limit of
 * 256 affected blocks, and wires the entity impact handler. The registry factory in
 * SuzumebachiProjectiles uses the other constructor, which sets none of this.
 */
package net.talsario.cartaddon.entities.projectiles.mushisuzumebachi;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.mushisuzumebachi.FellStingerAbility;
import net.talsario.cartaddon.init.CartEffects;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class FellStingerProjectile extends AbilityProjectileEntity
{
	public FellStingerProjectile(EntityType type, World world) {
		super(type, world);
	}

	public FellStingerProjectile(World world, LivingEntity player) {
		super(SuzumebachiProjectiles.FELL_STINGER_PROJECTILE.get(), world, player, FellStingerAbility.INSTANCE);
		this.setDamage(30F);
		this.setMaxLife(22);
		this.setArmorPiercing(0.75F);
		this.setBlocksAffectedLimit(256);
		this.setPassThroughEntities();

		this.onEntityImpactEvent = this::onEntityImpactEvent;
	}
	
    private void onEntityImpactEvent(LivingEntity target) {
    	// 180 ticks is nine seconds at the standard 20 ticks per second, and amplifier 0 is the
    	// effect's first level.
    	target.func_195064_c(new EffectInstance(CartEffects.SUZUMEBACHI_TOXIN.get(), 180, 0));
	}
}
