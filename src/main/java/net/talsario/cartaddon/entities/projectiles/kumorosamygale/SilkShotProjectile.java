/*
 * Defines a physical silk projectile that trails ITO particles on the server and, when it strikes
 * a block, launches its thrower toward the impact point. The ability constructor records the
 * caster in owner, sets 4 damage and a life of 30, and hooks both the tick and block-impact
 * handlers into the base class callbacks. The particle trail reads owner, while the pull uses the
 * base class's getThrower.
 */
package net.talsario.cartaddon.entities.projectiles.kumorosamygale;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.mochi2.MochiHelper;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SilkShotProjectile extends AbilityProjectileEntity
{
    /**
     * Left null by the entity-type constructor, in which case onTickEvent draws nothing.
     */
    LivingEntity owner = null;
    public SilkShotProjectile(final EntityType<? extends AbilityProjectileEntity> entityType, final World world) 
    {
        super(entityType, world);
    }

    public SilkShotProjectile(final World world, final LivingEntity player, final Ability ability) 
    {
        super(RosamygaleProjectiles.SILK_SHOT.get(), world, player, ability);
        this.owner = player;
        this.setDamage(4.0F);
        this.setLife(30);
        this.setPhysical();
        this.onBlockImpactEvent = (IOnBlockImpact & Serializable)this::onBlockImpactEvent;
        this.onTickEvent = (IOnTick & Serializable)this::onTickEvent;
    }

    private void onTickEvent() 
    {
        if(!this.field_70170_p.field_72995_K)
        {
            // This runs only on the server, as the ServerWorld cast requires. The trail is
            // suppressed while hasArmamentOn is true for the owner.
            if(this.owner == null || MochiHelper.hasArmamentOn(owner)) return;
            
            for(int i = 0; i < 12; i++) 
            {
                ParticleType<SimpleParticleData> particleToUse;
                if(this.field_70173_aa % 2 == 0) 
                    particleToUse = ModParticleTypes.ITO.get();
                else 
                    particleToUse = ModParticleTypes.ITO.get();
    
                // Twelve particles per tick, each offset by a random value scaled by 0.25 per axis
                // and placed half a block below the projectile. Each has a life of 5 ticks and
                // size 5.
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

    // Pulls the thrower towards the block the silk hit
    private void onBlockImpactEvent(BlockPos hit) 
    {
        if(this.getLife() < this.getMaxLife()) 
        {
            LivingEntity entity = this.getThrower();
            // Gives the offset in whole blocks from the thrower's block position to the hit block.
            // With the thrower at the origin and the hit at (10, 7, -4), the offset is (10, 7,
            // -4).
            final BlockPos distance = hit.func_177973_b(entity.func_233580_cy_());
            // Horizontal speed is 0.15 per block of offset. Vertical speed is a 0.3 lift plus the
            // vertical offset divided by 5 in integer arithmetic, so (10, 7, -4) gives (1.5, 0.3 +
            // 1 = 1.3, -0.6). A hit 5 or more blocks below the thrower makes the vertical term
            // negative.
            AbilityHelper.setDeltaMovement(entity, distance.func_177958_n() * 0.15D, 0.3D + distance.func_177956_o() / 5, distance.func_177952_p() * 0.15D);
        }
    }
}
