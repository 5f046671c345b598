/*
 * Implements a blue-fire projectile that burns whatever it hits. A living target is set alight for
 * 7 seconds, credited to the thrower. A hit block of type Blocks.field_222433_lV has a boolean
 * property switched on, and any other hit block gets fire on the block above it if the protection
 * rule allows. Each tick the projectile is removed while it is inside the fluid tagged
 * field_206959_a, and where field_72995_K is false it emits two small blue particles near its
 * position.
 */
package net.talsario.cartaddon.entities.projectiles.meraextra.Crimszs;

import java.io.Serializable;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleType;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.entities.projectiles.meraextra.NewMeraProjectiles;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.block.AirBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BlueHiganProjectile extends AbilityProjectileEntity
{
	public BlueHiganProjectile(EntityType<Entity> type, World world) {
		super(type, world);
	}

	public BlueHiganProjectile(World world, LivingEntity thrower, Ability ability) {
		super((EntityType) NewMeraProjectiles.BLUE_HIGAN.get(), world, thrower, ability.getCore());
		super.setDamage(12.0F);
		super.setArmorPiercing(0.75F);
		
		super.onEntityImpactEvent = (IOnEntityImpact & Serializable) this::onEntityImpactEvent;
		super.onBlockImpactEvent  = (IOnBlockImpact & Serializable) this::onBlockImpactEvent;
		super.onTickEvent         = (IOnTick & Serializable) this::onTickEvent;
	}
	
	private void onEntityImpactEvent(LivingEntity hitEntity) {
		AbilityHelper.setSecondsOnFireBy(hitEntity, 7, this.getThrower());
	}

	private void onBlockImpactEvent(BlockPos hit) {
		BlockState state = super.field_70170_p.func_180495_p(hit);
		
		if (state.func_177230_c() == Blocks.field_222433_lV) {
			// Only this block type gets field_208190_q set to true, written with flags 11. Every
			// other block instead gets fire one block above, and placeBlockIfAllowed with
			// AirBlockProtectionRule decides whether that fire is actually placed.
			super.field_70170_p.func_180501_a(hit, (BlockState) state.func_206870_a(BlockStateProperties.field_208190_q, true), 11);
		}
		else {
			AbilityHelper.placeBlockIfAllowed(this.getThrower(), hit.func_177982_a(0, 1, 0), Blocks.field_150480_ab.func_176223_P(), AirBlockProtectionRule.INSTANCE);
		}
	}

	private void onTickEvent() {
		// Removal does not return from the method, so on the same tick a single particle is added
		// 1.1 above the projectile and the particle loop below still runs.
		if (super.func_208600_a(FluidTags.field_206959_a)) {
			super.func_70106_y();
			super.func_130014_f_().func_195594_a(ParticleTypes.field_239813_am_, super.func_226277_ct_(), super.func_226278_cu_() + 1.1D, super.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
		}

		if (!super.field_70170_p.field_72995_K) {
			for (int i = 0; i < 2; i++) {
				// Each offset is a random value divided by 5, keeping the two particles tightly
				// clustered around a point 0.25 above the projectile.
				double offsetX = WyHelper.randomDouble() / 5.0D;
				double offsetY = WyHelper.randomDouble() / 5.0D;
				double offsetZ = WyHelper.randomDouble() / 5.0D;

				SimpleParticleData particle = new SimpleParticleData((ParticleType) CartParticleTypes.MERA_BLUE.get());
				particle.setLife(10);
				particle.setSize(1.7F);
				// The ServerWorld cast is reached only inside the field_72995_K check above.
				WyHelper.spawnParticles(particle, (ServerWorld) super.field_70170_p, super.func_226277_ct_() + offsetX, super.func_226278_cu_() + 0.25D + offsetY, super.func_226281_cx_() + offsetZ);
			}
		}
		
	}
}
