/*
 * Defines a fire projectile for ReworkedHiNoToriBoshiAbility that deals 40 damage, sets entities
 * alight and reacts to the block it lands on. Both full constructors install the same three
 * handlers, and the thrower constructor forwards under the HI_NO_TORI_BOSHI type. On an oil spill
 * it sets off a large burning explosion; on any other block it tries to place fire above the
 * block. In both cases a small explosion follows at the same spot. On each server tick it emits
 * two MERA particles near its position.
 */
package net.talsario.cartaddon.entities.projectiles.sniperextra;

import java.io.Serializable;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.particles.ParticleType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.sniperextra.ReworkedHiNoToriBoshiAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.block.AirBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModBlocks;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ReworkedHiNoToriBoshiProjectile extends AbilityProjectileEntity {
    /**
     * Sets the same damage, block limit and handlers as the full constructor, so an instance built
     * from the type alone behaves the same.
     */
    public ReworkedHiNoToriBoshiProjectile(EntityType type, World world) {
        super(type, world);
        this.setDamage(40.0F);
        this.setBlocksAffectedLimit(512);
        
        this.onEntityImpactEvent = (IOnEntityImpact & Serializable)this::onEntityImpactEvent;
        this.onBlockImpactEvent = (IOnBlockImpact & Serializable)this::onBlockImpactEvent;
        this.onTickEvent = (IOnTick & Serializable)this::onTickEvent;
    }
    
    public ReworkedHiNoToriBoshiProjectile(World world, LivingEntity player) {
        // The type comes from the HI_NO_TORI_BOSHI holder and the parent from
        // ReworkedHiNoToriBoshiAbility.INSTANCE.
        this((EntityType) SniperExtraProjectiles.HI_NO_TORI_BOSHI.get(), world, player, ReworkedHiNoToriBoshiAbility.INSTANCE);
    }
    
    public ReworkedHiNoToriBoshiProjectile(EntityType type, World world, LivingEntity player, AbilityCore<?> parent) {
        super(type, world, player, parent);
        this.setDamage(40.0F);
        this.setBlocksAffectedLimit(512);
        
        this.onEntityImpactEvent = (IOnEntityImpact & Serializable)this::onEntityImpactEvent;
        this.onBlockImpactEvent = (IOnBlockImpact & Serializable)this::onBlockImpactEvent;
        this.onTickEvent = (IOnTick & Serializable)this::onTickEvent;
    }
    
    
    
    private void onEntityImpactEvent(LivingEntity hitEntity) {
        // A creeper gets a creeper-specific method call instead of being set on fire. Every other
        // living entity burns for 5 seconds, with the thrower passed along.
        if (hitEntity instanceof CreeperEntity) {
            ((CreeperEntity)hitEntity).func_146079_cb();
        } else {
            AbilityHelper.setSecondsOnFireBy(hitEntity, 5, getThrower());
        } 
    }
    
    private void onBlockImpactEvent(BlockPos hit) {
        // Hitting an oil spill causes a large fiery explosion
        if (this.field_70170_p.func_180495_p(hit).getBlockState() == ModBlocks.OIL_SPILL.get().func_176223_P()) {
            // A size 6 with 25 static damage and fire afterwards, against 1 and 5 for the blast
            // that always follows.
            ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 6.0F);
			explosion.setStaticDamage(25F);
			explosion.setFireAfterExplosion(true);
			explosion.setSmokeParticles((ParticleEffect)new CommonExplosionParticleEffect(4));
			explosion.doExplosion();
        } else {
            // Fire goes one block above the hit. Whether it is placed is left to
            // placeBlockIfAllowed under AirBlockProtectionRule.
            AbilityHelper.placeBlockIfAllowed(getThrower(), hit.func_177982_a(0, 1, 0), Blocks.field_150480_ab.func_176223_P(), AirBlockProtectionRule.INSTANCE);
        }
        // This blast runs after either branch, so an oil spill hit produces two explosions at the
        // same block.
        ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 1.0F);
		explosion.setStaticDamage(5F);
		explosion.setSmokeParticles((ParticleEffect)new CommonExplosionParticleEffect(2));
		explosion.doExplosion();
    }
    
    private void onTickEvent() {
        // Particles are spawned only when the world is not the client side, which the cast to
        // ServerWorld below relies on.
        if (!this.field_70170_p.field_72995_K)
            for (int i = 0; i < 2; i++) {
                // Each offset is a random value halved. The y position gets a further 0.2, so the
                // particles cluster just above the projectile.
                double offsetX = WyHelper.randomDouble() / 2.0D;
                double offsetY = WyHelper.randomDouble() / 2.0D;
                double offsetZ = WyHelper.randomDouble() / 2.0D;
                // Each particle lives 10 and has a size of 1.
                SimpleParticleData data = new SimpleParticleData((ParticleType)ModParticleTypes.MERA.get());
                data.setLife(10);
                data.setSize(1.0F);
                WyHelper.spawnParticles(data, (ServerWorld)this.field_70170_p, this.func_226277_ct_() + offsetX, this.func_226278_cu_() + 0.2D + offsetY, this.func_226281_cx_() + offsetZ);
            }  
    }
}
