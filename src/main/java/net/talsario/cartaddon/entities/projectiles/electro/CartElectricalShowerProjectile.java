/*
 * A short-lived electric projectile that passes through entities and leaves a trail of the
 * ELECTRICAL_LUNA particle effect. The constructor sets its stats and installs onTickEvent as the
 * per-tick hook, which spawns that effect at the projectile's current position.
 */
package net.talsario.cartaddon.entities.projectiles.electro;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.electroextra.CartElectricalShowerAbility;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class CartElectricalShowerProjectile extends AbilityProjectileEntity
{

    public CartElectricalShowerProjectile(EntityType entityType, World world)
    {
        super(entityType, world);
    }

    /**
     * Firing constructor: 25 damage, max life 40, and a 1.5-block collision box on each axis. The
     * intersection cast on the hook makes the method reference Serializable as well as an IOnTick.
     */
    public CartElectricalShowerProjectile(World world, LivingEntity entity)
    {
        super((EntityType<? extends AbilityProjectileEntity>) CartElectroProjectiles.ELECTRICAL_SHOWER.get(), world, entity, CartElectricalShowerAbility.INSTANCE);
        this.setMaxLife(40);
        this.setPassThroughEntities();
        this.setDamage(25);
        this.setEntityCollisionSize(1.5, 1.5, 1.5);
        this.onTickEvent = (AbilityProjectileEntity.IOnTick & Serializable) this::onTickEvent;
    }

    private void onTickEvent()
    {
        if (this.field_70173_aa >= 0)
        {
            WyHelper.spawnParticleEffect((ParticleEffect) ModParticleEffects.ELECTRICAL_LUNA.get(), this, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
        }
    }
}
