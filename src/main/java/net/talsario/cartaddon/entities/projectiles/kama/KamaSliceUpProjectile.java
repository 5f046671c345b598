/*
 * A slash projectile tied to KamaKamaSliceAbility and the KAMA_SLICE_UP type. It applies bleeding
 * to living entities it hits and explodes at block hits. Only the constructor that takes a thrower
 * sets its stats and the two impact handlers. Apart from the type and ability, its behaviour
 * matches the side slash line for line.
 */
package net.talsario.cartaddon.entities.projectiles.kama;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.kama.KamaKamaSliceAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class KamaSliceUpProjectile extends AbilityProjectileEntity
{
    /**
     * This is the factory constructor used when registering the entity type. It sets no damage,
     * lifetime or handlers of its own.
     */
    public KamaSliceUpProjectile(EntityType type, World world)
    {
        super(type, world);
    }

    public KamaSliceUpProjectile(World world, LivingEntity player) {
        super(KamaProjectiles.KAMA_SLICE_UP.get(), world, player, KamaKamaSliceAbility.INSTANCE);

        // The values here are 25 damage, a life of 40, 1.0 armor piercing and a 512 block limit.
        // The damage source is marked as a slash after the superclass has created it.
        this.setDamage(25);
        this.setMaxLife(40);
        this.setArmorPiercing(1.0F);
        this.setBlocksAffectedLimit(512);
        this.setDamageSource(this.getDamageSource().setSlash());
        // Each handler goes in its own field, so the order of these two assignments, swapped from
        // the side slash, changes nothing.
        this.onBlockImpactEvent = (IOnBlockImpact & Serializable) this::onBlockImpactEvent;
        this.onEntityImpactEvent = (IOnEntityImpact & Serializable) this::onEntityImpactEvent;
    }

    /**
     * Bleeding lasts 300 ticks (15 seconds) at amplifier 0.
     */
    private void onEntityImpactEvent(LivingEntity entity) {
        entity.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 300, 0));
    }
    
    private void onBlockImpactEvent(BlockPos hit) {
            // A power 1 explosion at the hit block's coordinates, with 5 static damage and smoke
            // particles set before it goes off.
            ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 1F);
            explosion.setStaticDamage(5);
            explosion.setSmokeParticles(new CommonExplosionParticleEffect(2));
            explosion.doExplosion();   
    }
}
