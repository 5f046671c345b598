/*
 * Defines a projectile bound to HikenAbility.INSTANCE that passes through blocks and entities and
 * keeps exploding along its path. The constructor that takes a thrower sets the combat stats and
 * installs two callbacks. onBlockImpactEvent builds a power-4 explosion at a given block, and
 * onTickEvent reuses that same callback at func_233580_cy_() on each tick, clears water around the
 * projectile when allowed, and emits two particle bursts. The tick callback reads
 * onBlockImpactEvent only when it runs, so replacing that field also changes the per-tick
 * explosion. The world-only constructor forwards to the superclass and installs none of this.
 */
package net.talsario.cartaddon.entities.projectiles.meraextra.Crimszs;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.entities.projectiles.meraextra.NewMeraProjectiles;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.abilities.mera.HikenAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.LiquidBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.SnowLayerBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.config.CommonConfig;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BlueHikenProjectile extends AbilityProjectileEntity
{

	public BlueHikenProjectile(EntityType<Entity> type, World world) 
	{
		super(type, world);
	}
	
	public BlueHikenProjectile(World world, LivingEntity thrower) 
	{
		// It deals 50 damage with 0.75 armor piercing. Because both pass-through flags are set,
		// hits do not stop it, and the tick explosions continue until the limit from
		// setMaxLife(32) ends it.
		super(NewMeraProjectiles.BLUE_HIKEN.get(), world, thrower, HikenAbility.INSTANCE);
		this.setDamage(50);
		this.setCanGetStuckInGround();
		this.setPassThroughEntities();
		this.setPassThroughBlocks();
		this.setMaxLife(32);
		this.setArmorPiercing(0.75F);
		this.onBlockImpactEvent = (pos) ->
		{
			// The explosion is centred on the block's integer coordinates with power 4F. It uses a
			// static damage of 25, no knockback, no explosion sound and height difference 30, and
			// it leaves fire behind. The smoke comes from CommonExplosionParticleEffect(2).
			ExplosionAbility explosion = this.createExplosion(this.getThrower(), this.field_70170_p, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 4F);
			explosion.setStaticDamage(25);
			explosion.setHeightDifference(30);
			explosion.disableExplosionKnockback();
			explosion.setFireAfterExplosion(true);
			explosion.setExplosionSound(false);
			explosion.setSmokeParticles(new CommonExplosionParticleEffect(2));
			explosion.doExplosion();
		};
		
		this.onTickEvent = () ->
		{
			// After the first ticks the projectile explodes at its own position every tick
			if(this.field_70173_aa > 2) onBlockImpactEvent.onImpact(this.func_233580_cy_());
			
			// Runs only while in water and only if the config allows destroying water. It fills a
			// radius-2 sphere with Blocks.field_150350_a, limited by GRIEF_RULE, and marks each
			// replaced block with particles. The coordinates are floored, so x = -0.5 maps to
			// block -1, where the projectile sits.
			if(!field_70170_p.field_72995_K && this.func_208600_a(FluidTags.field_206959_a) && CommonConfig.INSTANCE.getDestroyWater())
				for(BlockPos blockPos : AbilityHelper.createFilledSphere(this.func_130014_f_(), (int) Math.floor(func_226277_ct_()), (int) Math.floor(func_226278_cu_()), (int) Math.floor(func_226281_cx_()), 2, Blocks.field_150350_a, GRIEF_RULE))
				{
					// Each replaced position gets one particle at y + 0.8, jittered on x and z by
					// randomDouble() halved, plus a second particle at y + 1.1 with zero velocity.
					WyHelper.spawnParticles(ParticleTypes.field_197612_e, (ServerWorld) this.func_130014_f_(), blockPos.func_177958_n() + WyHelper.randomDouble() / 2, blockPos.func_177956_o() + 0.8, blockPos.func_177952_p() + WyHelper.randomDouble() / 2);
					this.func_130014_f_().func_195594_a(ParticleTypes.field_197601_L, blockPos.func_177958_n(), blockPos.func_177956_o() + 1.1D, blockPos.func_177952_p(), 0.0D, 0.0D, 0.0D);
				}
			// Both particle loops sit behind the !field_72995_K check. Only that check keeps the
			// (ServerWorld) casts below from being reached in any other case.
			if (!field_70170_p.field_72995_K) 
			{
				for (int i = 0; i < 20; i++) 
				{
					// This is the wide outer burst: each offset is randomDouble() scaled by 2, and
					// each of the 20 MERA_BLUE particles per tick has life 30 and size 3.
					double offsetX = WyHelper.randomDouble() * 2;
					double offsetY = WyHelper.randomDouble() * 2;
					double offsetZ = WyHelper.randomDouble() * 2;
					SimpleParticleData data = new SimpleParticleData(CartParticleTypes.MERA_BLUE.get());
					data.setLife(30);
					data.setSize(3);
					WyHelper.spawnParticles(data, (ServerWorld) field_70170_p, func_226277_ct_() + offsetX, func_226278_cu_() + offsetY, func_226281_cx_() + offsetZ);
				}

				// This is the tighter inner burst: 10 SUSU1 particles whose offsets are
				// randomDouble() halved, a quarter of the outer spread, with life 7 and size 1.2F.
				for (int i = 0; i < 10; i++) {
					double offsetX = WyHelper.randomDouble() / 2;
					double offsetY = WyHelper.randomDouble() / 2;
					double offsetZ = WyHelper.randomDouble() / 2;
					SimpleParticleData data = new SimpleParticleData(CartParticleTypes.SUSU1.get());
					data.setLife(7);
					data.setSize(1.2F);
					WyHelper.spawnParticles(data, (ServerWorld) field_70170_p, func_226277_ct_() + offsetX, func_226278_cu_() + offsetY, func_226281_cx_() + offsetZ);
				}
			}
		};
		
	}
	/**
	 * It is static, so it is initialised when the class loads, before any constructor or tick
	 * callback uses it, even though it is declared below them. It combines the liquid and
	 * snow-layer rules passed to createFilledSphere.
	 */
	private static final BlockProtectionRule GRIEF_RULE = new BlockProtectionRule.Builder(LiquidBlockProtectionRule.INSTANCE, SnowLayerBlockProtectionRule.INSTANCE).build();
}
