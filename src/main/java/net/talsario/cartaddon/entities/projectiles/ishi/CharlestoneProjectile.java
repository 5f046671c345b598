/*
 * A stone pillar projectile: the shooter constructor sets its damage, reach and pass-through
 * flags, then hooks a tick handler that holds it still and an impact handler that makes hit
 * entities bleed.
 */
package net.talsario.cartaddon.entities.projectiles.ishi;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class CharlestoneProjectile extends AbilityProjectileEntity
{
	public CharlestoneProjectile(EntityType type, World world) {
		super(type, world);
	}
	/**
	 * The 3 by 22 by 3 collision box is far larger than the 0.4 by 0.4 size given to the type in
	 * IshiProjectiles.
	 */
	public CharlestoneProjectile(World worldIn, LivingEntity shooter) {
		super(IshiProjectiles.CHARLESTONE.get(), worldIn, shooter);
		super.setDamage(16F);
		super.setArmorPiercing(0.75F);
		super.setMaxLife(48);
		super.setPassThroughEntities();
		super.setAffectedByHardening();
		super.setNoVelocityRotation();
		super.setPassThroughBlocks();
		super.setEntityCollisionSize(3, 22, 3);
		
		super.onEntityImpactEvent = this::onEntityImpactEvent;
		super.onTickEvent = this::onTickEvent;
	}
	
	// Holds the pillar in place for the first ticks of its life
	private void onTickEvent() {
		// With a max life of 48, this hold applies only while getLife() is below 40.
		if (this.getLife() < 40) {
			this.func_213293_j(0, 0, 0);
		}
	}
	private void onEntityImpactEvent(LivingEntity target) {
		// Bleeding lasts 100 ticks at amplifier 0; since the pillar passes through entities,
		// several can be hit.
		target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 100, 0));
	}

}
