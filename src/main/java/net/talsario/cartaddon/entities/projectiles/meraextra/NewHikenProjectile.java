/*
 * Defines a large fire projectile that passes through entities and blocks and sets off explosions
 * along its path. After its first ticks, the tick handler feeds its own block position to the
 * block impact handler, so every later tick triggers an explosion there. The tick also clears
 * surrounding water when the config allows, and it spawns a dense fire and smoke trail on the
 * server. GRIEF_RULE limits which blocks the water clearing may replace.
 */
package net.talsario.cartaddon.entities.projectiles.meraextra;

import java.io.Serializable;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import xyz.pixelatedw.mineminenomi.abilities.mera.HikenAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.LiquidBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.SnowLayerBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.config.CommonConfig;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class NewHikenProjectile extends AbilityProjectileEntity {
	public NewHikenProjectile(EntityType<Entity> type, World world) {
		super(type, world); } 
		@SuppressWarnings("unchecked")
		public NewHikenProjectile(World world, LivingEntity thrower) {
			// Uses the entity type from NewMeraProjectiles and the shared HikenAbility instance
			// instead of a passed ability.
			super(NewMeraProjectiles.NEW_HIKEN.get(), world, thrower,HikenAbility.INSTANCE);
			super.setDamage(50F);			
			super.setCanGetStuckInGround();
			// No entity impact handler is registered; only the block impact and tick handlers are
			// wired below.
			super.setPassThroughEntities();
			super.setPassThroughBlocks();
			super.setMaxLife(32);
			super.setArmorPiercing(0.75F);
			super.onBlockImpactEvent = (IOnBlockImpact & Serializable) this::onBlockImpactEvent;
			super.onTickEvent = (IOnTick & Serializable) this::onTickEvent;
		}

		private void onBlockImpactEvent(BlockPos hit) 
	    {
	        // Centres the explosion on the block's integer coordinates with size argument 4. Every
	        // setting below must be applied before doExplosion runs it.
	        ExplosionAbility explosion = this.createExplosion(super.getThrower(), super.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 4);
	        explosion.setStaticDamage(25);
	        explosion.setHeightDifference(30);
	        explosion.disableExplosionKnockback();
	        explosion.setFireAfterExplosion(true);
	        explosion.setExplosionSound(false);
	        explosion.setSmokeParticles(new CommonExplosionParticleEffect(2));
	        explosion.doExplosion();
	    }
		
		
		@SuppressWarnings("resource")
		private void onTickEvent()
	    {	
			// after the first ticks, explode at the current position every tick
	        if (super.field_70173_aa > 2)
	        {
	            BlockPos pos = this.func_233580_cy_();

	            // Goes through the onBlockImpactEvent field rather than the private method, so
	            // whatever handler is stored there runs. With the constructor's wiring, the check
	            // above is false for tick counts 0 to 2, and from 3 on there is one explosion per
	            // tick at the current block.
	            super.onBlockImpactEvent.onImpact(pos);
	        }
	        // Clears water in a radius-2 sphere only when config getDestroyWater is true. The
	        // coordinates are floored, so x = -3.4 maps to block -4, where the projectile sits.
	        if (!super.field_70170_p.field_72995_K && super.func_208600_a(FluidTags.field_206959_a) && CommonConfig.INSTANCE.getDestroyWater())
	            for (BlockPos blockPos : AbilityHelper.createFilledSphere(this.func_130014_f_(), (int)Math.floor(this.func_226277_ct_()), (int)Math.floor(this.func_226278_cu_()), (int)Math.floor(this.func_226281_cx_()), 2, Blocks.field_150350_a, GRIEF_RULE))
	            {
	                // For each block the sphere returns, one particle is shifted by
	                // randomDouble()/2 on x and z and 0.8 up, and func_195594_a adds another 1.1
	                // above the block corner.
	                WyHelper.spawnParticles(ParticleTypes.field_197612_e, (ServerWorld)this.func_130014_f_(), blockPos.func_177958_n() + WyHelper.randomDouble() / 2, blockPos.func_177956_o() + 0.8, blockPos.func_177952_p() + WyHelper.randomDouble() / 2);
	                this.func_130014_f_().func_195594_a(ParticleTypes.field_197601_L, blockPos.func_177958_n(), blockPos.func_177956_o() + 1.1, blockPos.func_177952_p(), 0, 0, 0);
	            }
	        
	        // Runs every tick on the server, whether or not the explosion and water steps above
	        // ran.
	        if(!super.field_70170_p.field_72995_K)
	        {
	            // Twenty large MERA particles (size 3, life 30) are spread by randomDouble() * 2
	            // per axis, so 0.5 gives a 1 block offset. The ten MOKU particles below are
	            // smaller and spread by randomDouble() / 2.
	            for (int i = 0; i < 20; i++)
	            {
	                double x = WyHelper.randomDouble() * 2;
	                double y = WyHelper.randomDouble() * 2;
	                double z = WyHelper.randomDouble() * 2;

	                SimpleParticleData data = new SimpleParticleData(ModParticleTypes.MERA.get());
	                data.setLife(30);
	                data.setSize(3F);
	                WyHelper.spawnParticles(data, (ServerWorld)super.field_70170_p, this.func_226277_ct_() + x, this.func_226278_cu_() + y, this.func_226281_cx_() + z);
	            }

	            for (int i = 0; i < 10; i++)
	            {
	                double x = WyHelper.randomDouble() / 2;
	                double y = WyHelper.randomDouble() / 2;
	                double z = WyHelper.randomDouble() / 2;

	                SimpleParticleData data = new SimpleParticleData(ModParticleTypes.MOKU.get());
	                data.setLife(7);
	                data.setSize(1.2F);
	                WyHelper.spawnParticles(data, (ServerWorld)super.field_70170_p, this.func_226277_ct_() + x, this.func_226278_cu_() + y, this.func_226281_cx_() + z);
	            }
	        }
	    }
		
		/**
		 * Combines the liquid and snow layer rules. Because it is static, it is set up when the
		 * class initialises, before any tick uses it, even though it is declared last.
		 */
		private static final BlockProtectionRule GRIEF_RULE = new BlockProtectionRule.Builder(new BlockProtectionRule[] { LiquidBlockProtectionRule.INSTANCE, SnowLayerBlockProtectionRule.INSTANCE }).build();

	
	
}
