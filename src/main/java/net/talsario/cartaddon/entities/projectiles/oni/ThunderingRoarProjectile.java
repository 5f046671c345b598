/*
 * Roar projectile that deals 12 damage with an armor-piercing value of 0.25. It lives 11 ticks and
 * passes through both blocks and entities, so one shot can strike several targets along its path.
 * Each entity struck gets DIZZY and ANTI_KNOCKBACK.
 */
package net.talsario.cartaddon.entities.projectiles.oni;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class ThunderingRoarProjectile extends AbilityProjectileEntity
{

	/**
	 * Type-and-world constructor used as the factory when the THUNDERING_ROAR entity type is
	 * built.
	 */
	public ThunderingRoarProjectile(EntityType entityType, World world)
	{
		super(entityType, world);
	}
	
	public ThunderingRoarProjectile(World world, LivingEntity player, Ability ability)
	{
		super(OniProjectiles.THUNDERING_ROAR.get(), world, player, ability);
		
		this.setDamage(12.0F);
		this.setArmorPiercing(0.25F);
		this.setMaxLife(11);
		this.setPassThroughEntities();
		this.setPassThroughBlocks();
	
		this.onEntityImpactEvent = (IOnEntityImpact & Serializable) this::onEntityImpactEvent;
	}
	
	private void onEntityImpactEvent(LivingEntity entity)
	{
		// The arguments are 15 ticks, amplifier 0, not ambient and no particles, so the effect is
		// brief and shows nothing; ANTI_KNOCKBACK below uses the same values.
		entity.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 15, 0, false, false));
		entity.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 15, 0, false, false));
	}

}
