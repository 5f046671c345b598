/*
 * A blue-fire projectile that explodes where it hits a block and sets entities it hits on fire.
 * The four-argument constructor sets its stats and installs three hooks on its base class. The
 * block hook builds an ExplosionAbility whose power and smoke count scale with getSize, which is
 * read from the current bounding box. On the server, every tick spawns four blue fire particles
 * around it.
 */
package net.talsario.cartaddon.entities.projectiles.inukitsune;

import java.io.Serializable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.LiquidBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.SnowLayerBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class FoxfireExplosionProjectile extends AbilityProjectileEntity 
{
	/**
	 * Used by the FOXFIRE_SPHERE type factory; it sets no stats and installs no hooks.
	 */
	public FoxfireExplosionProjectile(EntityType<Entity> type, World world) 
	{
		super(type, world);
	}
	
	public FoxfireExplosionProjectile(World world, LivingEntity player, IAbility ability) 
	{
		// Builds with FOXFIRE_SPHERE, which InuKitsuneProjectiles registers as "Foxfire
		// Explosion", then sets 20 damage, full armor piercing, at most 100 affected blocks, an
		// entity collision size of 2.0, and marks it unavoidable.
		super(InuKitsuneProjectiles.FOXFIRE_SPHERE.get(), world, player, ability.getCore());
		super.setDamage(20.0f);
		super.setArmorPiercing(1.0F);
		super.setBlocksAffectedLimit(100);
		this.setEntityCollisionSize(2.0D);
		super.setUnavoidable();
		super.onEntityImpactEvent = (IOnEntityImpact & Serializable) this::onEntityImpactEvent;
		super.onBlockImpactEvent = (IOnBlockImpact & Serializable) this::onBlockImpactEvent;
		super.onTickEvent = (IOnTick & Serializable) this::onTickEvent;
	}
	
	private static final BlockProtectionRule GRIEF_RULE = new BlockProtectionRule.Builder(LiquidBlockProtectionRule.INSTANCE, SnowLayerBlockProtectionRule.INSTANCE).build();
	
	private void onEntityImpactEvent(LivingEntity hitEntity)
	{
		// Burns the hit entity for 8 seconds, credited to the thrower.
		AbilityHelper.setSecondsOnFireBy(hitEntity, 8, this.getThrower());
		
	}
	
	private void onBlockImpactEvent(BlockPos hit)
	{
		// Power is 6 times getSize(). If func_72320_b returned 0.5, getSize would be 2.5, power
		// 15, and the smoke count (int)(0.6 * 2.5) = 1. The explosion sits at the hit block's
		// integer coordinates, and every setter must run before doExplosion.
		ExplosionAbility explosion = super.createExplosion(super.getThrower(), super.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 6.0f * this.getSize());
		explosion.setExplosionSize(10.0F);
		explosion.setStaticBlockResistance(0.5F);
		explosion.setFireAfterExplosion(false);
		explosion.setStaticDamage(20.0F);
		explosion.setSmokeParticles(new CommonExplosionParticleEffect((int)(0.6F * this.getSize())));
		explosion.doExplosion();
	}
	
	@SuppressWarnings("deprecation")
	private void onTickEvent()
	{
		// Server only, which the ServerWorld casts rely on. The two identical loops spawn four
		// particles per tick, each with life 3, size 3, and a random offset of
		// WyHelper.randomDouble() halved on each axis.
		if(!this.field_70170_p.field_72995_K)
		{
			for(int i = 0; i < 2; i++)
			{
				double offsetX = WyHelper.randomDouble() / 2;
				double offsetY = WyHelper.randomDouble() / 2;
				double offsetZ = WyHelper.randomDouble() / 2;
				SimpleParticleData particleData = new SimpleParticleData(CartParticleTypes.BLUE_FIRE.get());
				particleData.setLife(3);
				particleData.setSize(3);
				WyHelper.spawnParticles(particleData, (ServerWorld) this.field_70170_p, this.func_226277_ct_() + offsetX, this.func_226278_cu_() + offsetY, this.func_226281_cx_() + offsetZ);
			}

			for(int i = 0; i < 2; i++)
			{
				double offsetX = WyHelper.randomDouble() / 2;
				double offsetY = WyHelper.randomDouble() / 2;
				double offsetZ = WyHelper.randomDouble() / 2;
				SimpleParticleData particleData = new SimpleParticleData(CartParticleTypes.BLUE_FIRE.get());
				particleData.setLife(3);
				particleData.setSize(3);
				WyHelper.spawnParticles(particleData, (ServerWorld) this.field_70170_p, this.func_226277_ct_() + offsetX, this.func_226278_cu_() + offsetY, this.func_226281_cx_() + offsetZ);

			}
		}
	}
	
	/**
	 * Multiplies func_72320_b of the box from func_174813_aQ by 5. Because it is read at impact
	 * time, any change to the box changes the explosion's power and smoke count.
	 */
	public float getSize()
	{
		return (float)this.func_174813_aQ().func_72320_b() * 5.0f;
	}
}
