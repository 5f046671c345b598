/*
 * Defines a projectile with 45 damage and 0.65 armor piercing that flies through both blocks and
 * entities for 16 ticks. While alive it sets off a small explosion every second tick and scatters
 * MERA particles around itself. Striking a block triggers a larger explosion that destroys blocks
 * and starts fires. Striking an entity throws it along the caster's launch direction and sets it
 * alight. That direction is captured once, at construction, and reused on every entity hit.
 */
package net.talsario.cartaddon.entities.projectiles.lunarian;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class AndonProjectile extends AbilityProjectileEntity 
{
    private static final double KNOCKBACK = 2.0;
    /**
     * Holds the caster's look direction at launch; the entity-type constructor sets it to the zero
     * vector.
     */
    private Vector3d lookVec;

    public AndonProjectile(final EntityType<? extends AbilityProjectileEntity> entityType, final World world) 
    {
        super(entityType, world);
        lookVec = Vector3d.field_186680_a;
    }

    public AndonProjectile(final World world, final LivingEntity player, final Ability ability) 
    {
        super(LunarianProjectiles.ANDON.get(), world, player, ability);
        this.setDamage(45.0F);
        this.setArmorPiercing(0.65F);
        this.setMaxLife(16);
        this.setPassThroughBlocks();
        this.setPassThroughEntities();
        // Captured once, so turning the caster's view later does not change the push applied to
        // entities.
        this.lookVec = player.func_70040_Z();
        this.onTickEvent = (IOnTick & Serializable)this::onTickEvent;
        this.onBlockImpactEvent = (IOnBlockImpact & Serializable)this::onBlockImpactEvent;
        this.onEntityImpactEvent = (IOnEntityImpact & Serializable)this::onEntityImpactEvent;
    }

    private void onTickEvent() 
    {
        // Skips tick 0 and fires on even ticks only, using the base class's explosion defaults
        // with radius 2.5 at the projectile's current position.
        if(this.field_70173_aa > 0 && this.field_70173_aa % 2 == 0) 
        {
            ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 2.5F);
            explosion.doExplosion();
        }
        if(!this.field_70170_p.field_72995_K)
        {
            // Each tick the server spawns 35 MERA particles, each offset by a random value scaled
            // by 2.5 per axis from the projectile's position. They live 9 ticks at size 9.
            for(int i = 0; i < 35; i++) 
            {
                ParticleType<SimpleParticleData> particleToUse;
                if(this.field_70173_aa % 2 == 0) 
                    particleToUse = ModParticleTypes.MERA.get();
                else 
                    particleToUse = ModParticleTypes.MERA.get();
    
                double x = WyHelper.randomDouble() * 2.5D;
                double y = WyHelper.randomDouble() * 2.5D;
                double z = WyHelper.randomDouble() * 2.5D;
                SimpleParticleData data = new SimpleParticleData(particleToUse);
                data.setLife(9);
                data.setSize(9.0F);
                WyHelper.spawnParticles(data, (ServerWorld)this.field_70170_p, this.func_226277_ct_() + x, this.func_226278_cu_() + y, this.func_226281_cx_() + z);
            }
        }
    }

    private void onBlockImpactEvent(BlockPos hit) 
    {   
        // Radius 3 explosion at the hit block's integer coordinates. It breaks blocks and leaves
        // fire, but with entity and owner damage off it hurts no one.
        ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 3.0F);
        explosion.setExplosionSound(true);
        explosion.setDamageOwner(false);
        explosion.setDestroyBlocks(true);
        explosion.setFireAfterExplosion(true);
        explosion.setDamageEntities(false);
        explosion.doExplosion();
    }

    private void onEntityImpactEvent(LivingEntity entity) 
    {
        // Normalizes the stored look vector, doubles its horizontal parts and adds a 0.15 lift, so
        // a caster looking straight along +Z gives a push of (0, 0.15, 2). With the zero vector
        // from the entity-type constructor, normalizing yields zero and only the 0.15 lift
        // remains.
        final Vector3d speed = this.lookVec.func_72432_b().func_216372_d(2.0, 1.0, 2.0).func_72441_c(0.0, 0.15, 0.0);
        AbilityHelper.setDeltaMovement(entity, speed);
        // Sets the target on fire for 5 seconds.
        entity.func_70015_d(5);
    }
}
