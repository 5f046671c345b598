/*
 * Defines a projectile for MidoriBoshiImpactWolfAbility that deals 20 damage and explodes wherever
 * it lands. Both constructors that build an instance set the same damage, block limit and two
 * impact handlers. The thrower constructor forwards to the four-argument one with the IMPACT_WOLF
 * type. An entity hit sets off a size-4 explosion at the entity and briefly blocks its movement,
 * while a block hit sets off the same explosion at the block.
 */
package net.talsario.cartaddon.entities.projectiles.sniperextra;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.sniperextra.MidoriBoshiImpactWolfAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class MidoriBoshiImpactWolfProjectile extends AbilityProjectileEntity {
    
    /**
     * This also sets damage, the limit and both handlers, so an instance built from the type alone
     * still explodes on impact.
     */
    public MidoriBoshiImpactWolfProjectile(EntityType type, World world) {
        super(type, world);
        this.setDamage(20.0F);
        this.setBlocksAffectedLimit(2000);

        this.onEntityImpactEvent = (IOnEntityImpact & Serializable)this::onEntityImpactEvent;
		this.onBlockImpactEvent = (IOnBlockImpact & Serializable)this::onBlockImpactEvent;
    }
    
    public MidoriBoshiImpactWolfProjectile(World world, LivingEntity player) {
        this((EntityType) SniperExtraProjectiles.IMPACT_WOLF.get(), world, player, MidoriBoshiImpactWolfAbility.INSTANCE);
    }
    
    /**
     * The type and parent ability come from the caller; the thrower constructor above passes
     * IMPACT_WOLF and MidoriBoshiImpactWolfAbility.INSTANCE.
     */
    public MidoriBoshiImpactWolfProjectile(EntityType type, World world, LivingEntity player, AbilityCore<?> parent) {
        super(type, world, player, parent);
        this.setDamage(20.0F);
        this.setBlocksAffectedLimit(2000);

        this.onEntityImpactEvent = (IOnEntityImpact & Serializable)this::onEntityImpactEvent;
		this.onBlockImpactEvent = (IOnBlockImpact & Serializable)this::onBlockImpactEvent;
    }
    
    
    
    /**
     * The blast is centred on the hit entity's own coordinates rather than the projectile's. The
     * effect is added after the explosion, lasting 10 ticks at amplifier 0.
     */
    private void onEntityImpactEvent(LivingEntity hitEntity) {
        ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hitEntity.func_226277_ct_(), hitEntity.func_226278_cu_(), hitEntity.func_226281_cx_(), 4F);
		explosion.setStaticDamage(5F);
		explosion.setSmokeParticles((ParticleEffect)new CommonExplosionParticleEffect(2));
		explosion.doExplosion();
        
        hitEntity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 10, 0));
    }
    
    /**
     * Uses the block's integer coordinates, with the same size 4, static damage of 5 and smoke of
     * 2 as the entity case.
     */
    private void onBlockImpactEvent(BlockPos hit) {
        ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 4F);
		explosion.setStaticDamage(5F);
		explosion.setSmokeParticles((ParticleEffect)new CommonExplosionParticleEffect(2));
		explosion.doExplosion();
    }
}
