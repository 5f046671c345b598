/*
 * A short-lived poison breath projectile that passes through entities, applies the HEBI_VENOM
 * effect to each living entity it hits, and trails a particle cloud while flying. The launching
 * constructor sets its stats and wires three private handlers into the base class's event fields.
 * Block impacts are routed to an empty handler.
 */
package net.talsario.cartaddon.entities.projectiles.hebiyamatanoorochi;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartEffects;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class VenomousBreatheProjectile extends AbilityProjectileEntity
{	
	public VenomousBreatheProjectile(EntityType type, World world)
	{
		super(type, world);
	}
	
	public VenomousBreatheProjectile(World world, LivingEntity player, Ability ability)
	{
		super(OrochiProjectiles.VENOMOUS_BREATHE.get(), world, player, ability);
		
		this.setDamage(3);
		this.setPassThroughEntities();
		this.setMaxLife(15);
		this.setHurtTime(5);
		this.setEntityCollisionSize(3, 1, 3);
		
		this.onEntityImpactEvent = (IOnEntityImpact & Serializable)this::onEntityImpactEvent;
		this.onBlockImpactEvent = (IOnBlockImpact & Serializable)this::onBlockImpactEvent;
		this.onTickEvent = (IOnTick & Serializable)this::onTickEvent;
	}
	
	private void onEntityImpactEvent(LivingEntity entity)
	{
		// The EffectInstance asks for 100 ticks at amplifier 0.
		entity.func_195064_c(new EffectInstance(CartEffects.HEBI_VENOM.get(), 100, 0));
	}
	
	/**
	 * Being assigned in the constructor but empty, this handler gives block hits no extra effect.
	 */
	private void onBlockImpactEvent(BlockPos hit)
	{
	}

	private void onTickEvent()
	{
		// The cloud is spawned at the projectile's current position each tick, but only when the
		// world's field_72995_K flag is false.
		if (!this.field_70170_p.field_72995_K)
		{
			WyHelper.spawnParticleEffect(ModParticleEffects.CHLORO_BALL_CLOUD.get(), this, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
		}
	}
}
