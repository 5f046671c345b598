/*
 * Defines a fire projectile that deals 12 damage with 0.75 armor piercing. The constructor
 * registers three private handlers on the AbilityProjectileEntity base, and the projectile acts
 * only through them. A living entity it hits is set on fire. A block it hits either has one
 * property switched to true or gets a block placed above it. Every tick it spawns a small trail
 * and reacts to one fluid tag.
 */
package net.talsario.cartaddon.entities.projectiles.meraextra;

import java.io.Serializable;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.block.AirBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.mera.MeraProjectiles;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class NewHiganProjectile extends AbilityProjectileEntity {
	/**
	 * Takes only an entity type and a world and registers no handlers, so an instance built this
	 * way has none of the behaviour below.
	 */
	public NewHiganProjectile(EntityType<Entity> type, World world) {
		super(type, world); } 
		@SuppressWarnings("unchecked")
		public NewHiganProjectile(World world, LivingEntity thrower, Ability ability) {
			super(MeraProjectiles.HIGAN.get(), world, thrower, ability.getCore());
			super.setDamage(12F);
			super.setArmorPiercing(0.75F);
			// Each intersection cast makes the method reference also implement Serializable. These
			// three assignments are the only link between the private handlers below and the base
			// class.
			super.onEntityImpactEvent = (IOnEntityImpact & Serializable) this::onEntityImpactEvent;
			super.onBlockImpactEvent = (IOnBlockImpact & Serializable) this::onBlockImpactEvent;
			super.onTickEvent = (IOnTick & Serializable) this::onTickEvent;
		}
		
		private void onEntityImpactEvent(LivingEntity hitEntity){
	        // The thrower is passed as the source of the fire, which lasts 7 seconds.
	        AbilityHelper.setSecondsOnFireBy(hitEntity, 7, this.getThrower());
	    }

		
		private void onBlockImpactEvent(BlockPos hit) {
			BlockState state = super.field_70170_p.func_180495_p(hit);

	        // Only the one block compared here is changed in place; any other hit block leads to a
	        // placement attempt instead.
	        if (state.func_177230_c() == Blocks.field_222433_lV)
	        {
	            // Keeps the existing state, sets only BlockStateProperties.field_208190_q to true,
	            // and writes it with the flag value 0xb.
	            super.field_70170_p.func_180501_a(hit, state.func_206870_a(BlockStateProperties.field_208190_q, true), 0xb);
	        }
	        else
	        {	
	        	// Targets the position offset by (0, 1, 0) from the hit and goes through
	        	// placeBlockIfAllowed with AirBlockProtectionRule, so the thrower and that rule
	        	// decide whether anything is placed.
	        	AbilityHelper.placeBlockIfAllowed(this.getThrower(), hit.func_177982_a(0, 1, 0), Blocks.field_150480_ab.func_176223_P(), AirBlockProtectionRule.INSTANCE);
	        }
	    }
		
		private void onTickEvent() 
	    {
			

	        // Inside the tagged fluid the projectile calls func_70106_y and shows one particle 1.1
	        // above itself. The method does not return here, so the trail below still runs on the
	        // same tick.
	        if (super.func_208600_a(FluidTags.field_206959_a))
	        {
	        	super.func_70106_y();
	        	super.func_130014_f_().func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 1.1, this.func_226281_cx_(), 0, 0, 0);
	        }
	        
	        // The trail spawns only when field_72995_K is false, and the ServerWorld cast below
	        // depends on that check.
	        if(!super.field_70170_p.field_72995_K)
	        {
	            for (int i = 0; i < 2; i++)
	            {
	                // Two particles spawn per tick, each axis shifted by randomDouble() divided by
	                // 5, so a value of 0.5 moves a particle 0.1 blocks; y is also raised by 0.25.
	                double x = WyHelper.randomDouble() / 5;
	                double y = WyHelper.randomDouble() / 5;
	                double z = WyHelper.randomDouble() / 5;

	                SimpleParticleData data = new SimpleParticleData(ModParticleTypes.MERA.get());
	                data.setLife(10);
	                data.setSize(1.7F);
	                WyHelper.spawnParticles(data, (ServerWorld)super.field_70170_p, this.func_226277_ct_() + x, this.func_226278_cu_() + 0.25 + y, this.func_226281_cx_() + z);
	            }

	        }
	    }	
}
