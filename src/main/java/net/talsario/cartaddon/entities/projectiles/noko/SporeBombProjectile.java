/*
 * Defines a spore-bomb projectile that explodes where it hits a block and leaves a stationary
 * spore cloud that poisons and blinds nearby enemies. The projectile's explosion strength,
 * explosion damage and per-tick hit damage all scale with getSize(), which is derived from the
 * bounding box, so increaseSize() feeds into every later impact. The constructor wires the
 * block-impact and tick callbacks, and the nested cloud entity applies status effects on the
 * server each tick until its life runs out.
 */
package net.talsario.cartaddon.entities.projectiles.noko;

import java.io.Serializable;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleType;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.ITag;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.LiquidBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.SnowLayerBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.config.CommonConfig;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.IFlexibleSizeProjectile;
import xyz.pixelatedw.mineminenomi.entities.projectiles.extra.EntityCloud;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SporeBombProjectile extends AbilityProjectileEntity implements IFlexibleSizeProjectile {

	/**
	 * Built from the liquid and snow-layer rules and used only when the sphere of water around a
	 * submerged bomb is replaced.
	 */
	private static final BlockProtectionRule GRIEF_RULE = new BlockProtectionRule.Builder(
	LiquidBlockProtectionRule.INSTANCE, 
	SnowLayerBlockProtectionRule.INSTANCE)
	.build();	
	
	/**
	 * Takes just a type and world, so it matches the factory signature an entity type uses to
	 * create instances; it skips the setup the ability constructor does.
	 */
	public SporeBombProjectile(EntityType<Entity> type, World world) {
		super(type, world);
	}
	
	/**
	 * Creates a bomb fired by a player's ability with a 20000 block limit, 0.75 armor piercing and
	 * unavoidable hits. The intersection casts make each method reference implement both the
	 * callback interface and Serializable.
	 */
	public SporeBombProjectile(World world, LivingEntity player, Ability ability) {
		super((EntityType) NokoProjectiles.SPORE_BOMB.get(), world, player, ability.getCore());
		super.setBlocksAffectedLimit(20000);
		super.setArmorPiercing(0.75F);
		super.setUnavoidable();
		super.onBlockImpactEvent = (IOnBlockImpact & Serializable) this::onBlockImpactEvent;
		super.onTickEvent = (IOnTick & Serializable) this::onTickEvent;
	}
	
	/**
	 * Explosion power is 0.6 times the size and static damage twice the size; for size 2.0 that
	 * gives power 1.2, damage 4.0 and a smoke particle effect of (int)1.2 = 1.
	 */
	public void onBlockImpactEvent(BlockPos hit) {
        ExplosionAbility explosion = super.createExplosion(super.getThrower(), super.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 0.6F * this.getSize());
        explosion.setStaticDamage(2.0F * this.getSize());
        explosion.setStaticBlockResistance(0.25F);
        explosion.setFireAfterExplosion(false);
        explosion.setSmokeParticles((ParticleEffect)  new CommonExplosionParticleEffect((int)(0.6F * this.getSize())));
        explosion.doExplosion();
        
        // The cloud is spawned at the projectile's own position raised one block, not at the hit
        // block. Zero movement keeps it in place, and it lasts 120 ticks.
        SporeCloudEntity sporeCloudEntity = new SporeCloudEntity((World)super.field_70170_p);
        sporeCloudEntity.setLife(120);
        sporeCloudEntity.func_70012_b(super.func_226277_ct_(), super.func_226278_cu_()+1, super.func_226281_cx_(), 0.0F, 0.0F);
        AbilityHelper.setDeltaMovement((Entity)sporeCloudEntity, 0.0D, 0.0D, 0.0D);
        sporeCloudEntity.setThrower(this.getThrower());
        super.field_70170_p.func_217376_c((Entity)sporeCloudEntity);
	}
	
	/**
	 * Runs every tick. The damage is reset from the current size each time, so a bomb grown by
	 * increaseSize() hits harder on later ticks.
	 */
	private void onTickEvent() {
		super.setDamage(2.0F * this.getSize());
		// Clears the surrounding water while submerged
		if(!super.field_70170_p.field_72995_K && super.func_208600_a((ITag)FluidTags.field_206959_a) && CommonConfig.INSTANCE.getDestroyWater())
        {
            // Runs only while in water and when the config allows destroying water. It fills a
            // radius-9 sphere around the floored position with air, and each replaced position
            // gets two particles.
            for (BlockPos blockPos : AbilityHelper.createFilledSphere((World)super.func_130014_f_(), (int)Math.floor(super.func_226277_ct_()), (int)Math.floor(super.func_226278_cu_()), (int)Math.floor(super.func_226281_cx_()), 9, Blocks.field_150350_a, GRIEF_RULE))
            {
                WyHelper.spawnParticles(ParticleTypes.field_197612_e, (ServerWorld)super.func_130014_f_(), blockPos.func_177958_n() + WyHelper.randomDouble() / 2.0D, blockPos.func_177956_o() + 0.8D, blockPos.func_177952_p() + WyHelper.randomDouble() / 2.0D);
                super.func_130014_f_().func_195594_a(ParticleTypes.field_197601_L, blockPos.func_177958_n(), blockPos.func_177956_o() + 1.1D, blockPos.func_177952_p(), 0.0D, 0.0D, 0.0D);
            }
        }
        
		// Both particle loops run only on the server, because spawnParticles needs the world cast
		// to ServerWorld; each tick adds 20 larger, longer-lived particles and 2 smaller ones at
		// random offsets from the bomb.
		if(!super.field_70170_p.field_72995_K){
	    	for(int i = 0; i<20; i++) {
	            double offsetX = WyHelper.randomDouble();
	            double offsetY = WyHelper.randomDouble();
	            double offsetZ = WyHelper.randomDouble();
	            SimpleParticleData data = new SimpleParticleData((ParticleType)CartParticleTypes.NOKO.get());
	            data.setLife(6);
	            data.setSize(1.3F);
	            WyHelper.spawnParticles(data, (ServerWorld)super.field_70170_p, offsetX + super.func_226277_ct_(), offsetY + super.func_226278_cu_(), offsetZ + super.func_226281_cx_());
	        }
	        
	        for (int i = 0; i < 2; i++) {
	            double offsetX = WyHelper.randomDouble();
	            double offsetY = WyHelper.randomDouble();
	            double offsetZ = WyHelper.randomDouble();
	            SimpleParticleData data = new SimpleParticleData((ParticleType)CartParticleTypes.NOKO2.get());
	            data.setLife(4);
	            data.setSize(1.2F);
	            WyHelper.spawnParticles(data, (ServerWorld)super.field_70170_p, offsetX + super.func_226277_ct_(), offsetY + super.func_226278_cu_(), offsetZ + super.func_226281_cx_());
	        }
	    }
	}
	
	/**
	 * Doubles the bounding box's average edge length, so a box with edges of 0.5 gives a size of
	 * 1.0.
	 */
	@Override
	public float getSize() {
		return (float)super.func_174813_aQ().func_72320_b() * 2.0F;
	}
	
	/**
	 * Reads the current average edge length, not getSize(), adds 0.05 and passes that to
	 * setEntityCollisionSize; an edge of 0.5 becomes 0.55.
	 */
	public void increaseSize() {
		float size = (float)super.func_174813_aQ().func_72320_b() + 0.05F;
        super.setEntityCollisionSize(size);
	}
	
	/**
	 * Cloud left behind by an exploding bomb; it carries the bomb's thrower so that faction checks
	 * can tell enemies apart.
	 */
	public static class SporeCloudEntity extends EntityCloud
	{
		public SporeCloudEntity(World world) {
			super(world);
		}
		
		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			if(!this.field_70170_p.field_72995_K) {
				// On the server, targets are living entities within 6 blocks that the
				// enemy-faction predicate accepts for the thrower. The thrower itself is skipped
				// as well.
				for(LivingEntity target : WyHelper.getNearbyLiving(this.func_213303_ch(), this.field_70170_p, 6.0D, ModEntityPredicates.getEnemyFactions(this.getThrower()))) {
					// Skipping targets that already have spore toxin stops the effects being
					// reapplied every tick; since that toxin lasts 80 ticks, a target still in the
					// cloud is hit again only once it wears off.
					if(this.getThrower() != target && !target.func_70644_a(CartEffects.SPORE_TOXIN.get())) {
						target.func_195064_c(new EffectInstance(Effects.field_76436_u, 100, 2));
						target.func_195064_c(new EffectInstance(Effects.field_76440_q, 80, 2));
						target.func_195064_c(new EffectInstance(CartEffects.SPORE_TOXIN.get(), 80, 2));
                        target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 100, 1));
					}
		         }
				
				// The cloud particle effect plays every fourth tick of the cloud's age, not every
				// tick.
				if( this.field_70173_aa % 4 == 0)
					WyHelper.spawnParticleEffect((ParticleEffect) CartParticleEffects.SPORE_CLOUD.get(), this, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
		    }
		}
	}
}
