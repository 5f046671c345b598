/*
 * Defines a slashing projectile for MidoriBoshiPlantusShurikenAbility. It deals 30 damage, has a
 * max life of 40, may affect up to 512 blocks and makes any entity it hits bleed.
 */
package net.talsario.cartaddon.entities.projectiles.sniperextra;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.sniperextra.MidoriBoshiPlantusShurikenAbility;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class PlantusShurikenProjectile extends AbilityProjectileEntity {
    /**
     * The type-only constructor sets no damage, limits or handler; only instances built with a
     * thrower get the values below.
     */
    public PlantusShurikenProjectile(EntityType type, World world) {
        super(type, world);
    }
    
    public PlantusShurikenProjectile(World world, LivingEntity player) {
        super((EntityType) SniperExtraProjectiles.PLANTUS_SHURIKEN.get(), world, player, MidoriBoshiPlantusShurikenAbility.INSTANCE);

        this.setDamage(30.0F);
        this.setMaxLife(40);
        this.setBlocksAffectedLimit(512);
        // The base damage source is marked as slash and stored back, so hits count as slashing
        // damage.
        this.setDamageSource(getDamageSource().setSlash());

        this.onEntityImpactEvent = (IOnEntityImpact & Serializable)this::onHitEntity;
        
    }
    
    /**
     * Bleeding lasts 60 ticks at amplifier 0, three times the pillar's 20.
     */
    private void onHitEntity(LivingEntity entity) {
        entity.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 60, 0));
    }
}
