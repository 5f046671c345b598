/*
 * Defines a pillar projectile that rises briefly and then stays in place. It passes through blocks
 * and entities, and every entity it touches starts bleeding. Its life, with a max of 100, drives
 * both tick behaviours. setSpan records whether the burning cut has already run.
 */
package net.talsario.cartaddon.entities.projectiles.sniperextra;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.sniperextra.MidoriBoshiTakeJavreinAbility;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class MidoriBoshiTakeJaverinProjectile extends AbilityProjectileEntity {
    /**
     * Becomes true the first time the pillar is seen burning, so the life is cut at most once.
     */
    boolean setSpan = false;
    
    public MidoriBoshiTakeJaverinProjectile(EntityType type, World world) {
        super(type, world);
    }
    
    public MidoriBoshiTakeJaverinProjectile(World world, LivingEntity player) {
        super((EntityType) SniperExtraProjectiles.TAKE_JAVE_RIN.get(), world, player, MidoriBoshiTakeJavreinAbility.INSTANCE);

        this.setAffectedByImbuing();
        this.setDamage(3.0F);
        this.setMaxLife(100);
        this.setPassThroughEntities();
        this.setNoVelocityRotation();
        this.setPassThroughBlocks();
        // The 22-tall collision box lets the pillar hit entities along its whole height, even when
        // it starts below ground as the bullet spawns it.
        this.setEntityCollisionSize(1.0D, 22.0D, 1.0D);

        this.onEntityImpactEvent = (IOnEntityImpact & Serializable)this::onEntityImpactEvent;
		this.onTickEvent = (IOnTick & Serializable)this::onTickEvent;
    }

    private void onTickEvent() {
        // Stops moving after the first few ticks
        if (this.getLife() < 92) {
            func_213293_j(0D, 0D, 0D);
        }
        // When set on fire, shorten the remaining life once
        if(this.func_70027_ad() && !setSpan){
            setSpan = true;
            // The guard keeps a pillar with 5 or less life left from having its life raised.
            if(this.getLife()>5){
                this.setLife(5);
            }
        }
    }

    private void onEntityImpactEvent(LivingEntity entity) {
        // Bleeding lasts 20 ticks at amplifier 0 and is applied on each entity impact.
        entity.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 20, 0));
    }
}
