/*
 * Defines a short-lived fist projectile that deals 3 damage for 15 ticks and, while it flies,
 * scatters ITO particles around itself on the server. The ability constructor sets the damage,
 * lifetime, fist mode and an enlarged collision box, and hooks the private tick handler into the
 * base class's tick callback. The handler reads owner on every tick to decide whether to draw
 * anything.
 */
package net.talsario.cartaddon.entities.projectiles.kumorosamygale;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleType;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.mochi2.MochiHelper;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MarianetteProjectile extends AbilityProjectileEntity
{
    /**
     * Set only by the ability constructor. When the game builds the entity from its type, this
     * stays null and onTickEvent draws nothing.
     */
    LivingEntity owner = null;
    public MarianetteProjectile(final EntityType<? extends AbilityProjectileEntity> entityType, final World world) 
    {
        super(entityType, world);
    }

    public MarianetteProjectile(final World world, final LivingEntity player, final Ability ability) 
    {
        super(RosamygaleProjectiles.MARIANETTE.get(), world, player, ability);
        this.owner = player;
        this.setDamage(3.0F);
        this.setMaxLife(15);
        super.setFist();
        // Widens the entity collision box to 5 by 3 by 5, well beyond the 1 by 1 size registered
        // for MARIANETTE in RosamygaleProjectiles.
        this.setEntityCollisionSize(5.0D, 3.0D, 5.0D);
        // The cast to IOnTick & Serializable gives the method reference a type that is both the
        // tick callback and serializable.
        this.onTickEvent = (IOnTick & Serializable)this::onTickEvent;
    }

    private void onTickEvent() 
    {
        if(!this.field_70170_p.field_72995_K)
        {
            // Particles are spawned only on the server, since the spawn call needs a ServerWorld.
            // They are also suppressed while hasArmamentOn reports true for the owner.
            if(this.owner == null || MochiHelper.hasArmamentOn(owner)) return;
            
            for(int i = 0; i < 12; i++) 
            {
                ParticleType<SimpleParticleData> particleToUse;
                if(this.field_70173_aa % 2 == 0) 
                    particleToUse = ModParticleTypes.ITO.get();
                else 
                    particleToUse = ModParticleTypes.ITO.get();
    
                // Each of the 12 particles per tick gets a random offset scaled by 0.25 on every
                // axis and sits half a block below the projectile. Each lives 5 ticks at size 5.
                double x = WyHelper.randomDouble() * 0.25D;
                double y = WyHelper.randomDouble() * 0.25D;
                double z = WyHelper.randomDouble() * 0.25D;
                SimpleParticleData data = new SimpleParticleData(particleToUse);
                data.setLife(5);
                data.setSize(5.0F);
                WyHelper.spawnParticles(data, (ServerWorld)this.field_70170_p, this.func_226277_ct_() + x, this.func_226278_cu_() - 0.5D + y, this.func_226281_cx_() + z);
            }
        } 
    }
}
