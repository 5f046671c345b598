/*
 * Defines the projectile fired by BigBadScratchAbility. The player constructor sets its damage,
 * armour piercing, short life and pass-through behaviour. It then points the superclass's
 * entity-impact, block-impact and tick hooks at the three private methods below. Entities it
 * touches are held in place and made to bleed, blocks it hits get an explosion with damage and
 * fire switched off, and each server tick it leaves a trail of wolf particles.
 */
package net.talsario.cartaddon.entities.projectiles.inuwolf;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.inuwolf.BigBadScratchAbility;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BigBadScratchProjectile extends AbilityProjectileEntity 
{
	/**
	 * Takes only the type and world and assigns no stats or hooks; the player constructor below is
	 * the only place they are set.
	 */
	public BigBadScratchProjectile(EntityType type, World world) 
	{
		super(type, world);
	}

	public BigBadScratchProjectile(World world, LivingEntity player) 
	{
		super(WolfProjectiles.BIG_BAD_SCRATCH.get(), world, player, BigBadScratchAbility.INSTANCE);
		this.setDamage(35);
		this.setArmorPiercing(0.75F);
		this.setAffectedByHardening();
        this.setMaxLife(5);
        this.setPassThroughEntities();
		this.onEntityImpactEvent = this::onEntityImpactEvent;
		this.onBlockImpactEvent = this::onBlockImpactEvent;
		this.onTickEvent = this::onTickEvent;
	}

	private void onEntityImpactEvent(LivingEntity entity)
	{
		// Durations are in ticks, so the target is held for 20 ticks and bleeds for 100, both at
		// amplifier 0, the lowest level.
		entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 20, 0));
		entity.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 100, 0));
	}
	
	private void onBlockImpactEvent(BlockPos hit)
	{
		ExplosionAbility explosion = this.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 3.0F);
		explosion.setStaticDamage(0.0F);
		explosion.setFireAfterExplosion(false);
		explosion.setDamageEntities(false);
		// The three setters must run before doExplosion, since it acts on whatever settings the
		// explosion holds at that moment.
		explosion.doExplosion();
	}
	
	private void onTickEvent()
	{
		World world = this.field_70170_p;
		// The loop casts world to ServerWorld, so particle spawning has to stay inside this guard.
		if(!world.field_72995_K)
		{
			for(int i = 0; i < 3; i++)
			{
				// Each offset is a fifth of a random draw, so a draw of 0.5 shifts the particle by
				// 0.1 blocks; y is lowered a further 0.40 below.
				double r1 = (double) WyHelper.randomDouble() / 5;
				double r2 = (double) WyHelper.randomDouble() / 5;
				double r3 = (double) WyHelper.randomDouble() / 5;

				SimpleParticleData particleData = new SimpleParticleData(CartParticleTypes.WOLF.get());
				particleData.setLife(15);
				particleData.setSize(45.0F);

				WyHelper.spawnParticles(particleData, (ServerWorld) world, this.func_226277_ct_() + r1, this.func_226278_cu_() - 0.40D + r2, this.func_226281_cx_() + r3);
			}
		}
	}
}
