/*
 * Beam projectile that passes through entities and puts each one it hits to sleep, or lengthens a
 * sleep already in effect.
 */
package net.talsario.cartaddon.entities.projectiles.ryukirin;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartEffects;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.mixins.EffectInstanceMixin;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class KnockoutBeamProjectile extends AbilityProjectileEntity
{
	public KnockoutBeamProjectile(EntityType<Entity> type, World world)
	{
		super(type, world);
	}

	public KnockoutBeamProjectile(World world, LivingEntity player, Ability ability)
	{
		super(KirinProjectiles.KNOCKOUT_BEAM.get(), world, player, ability.getCore());
		super.setMaxLife(25);
		super.setEntityCollisionSize(1.5d);
		// Passing through lets one beam hit several entities along its path within its life of 25.
		super.setPassThroughEntities();
		super.setUnavoidable();
		super.onEntityImpactEvent = this::onEntityImpactEvent;
	}
	
	private void onEntityImpactEvent(LivingEntity hitEntity)
	{
		EffectInstance instance = hitEntity.func_70660_b(CartEffects.SLEEPY.get());
		// A fresh hit gets 100 ticks of the sleepy effect at the lowest level.
		if(instance == null) hitEntity.func_195064_c(new EffectInstance(CartEffects.SLEEPY.get(), 100, 0));
		else
		{
			((EffectInstanceMixin)instance).setDuration(instance.func_76459_b() + 75);
			WyHelper.sendApplyEffectToAllNearby(hitEntity, hitEntity.func_213303_ch(), 50, instance);
		}
	}
}
