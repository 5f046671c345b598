package net.talsario.cartaddon.entities.projectiles.electro;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * The electrical luna: a large sphere of lightning, bigger and slower than the shower, that passes
 * through entities and shocks every one it touches.
 */
public class CartElectricalLunaProjectile extends AbilityProjectileEntity
{

    public CartElectricalLunaProjectile(EntityType entityType, World world)
    {
        super(entityType, world);
    }

    public CartElectricalLunaProjectile(World world, LivingEntity entity, IAbility ability)
    {
        super((EntityType<? extends AbilityProjectileEntity>) CartElectroProjectiles.ELECTRICAL_LUNA.get(), world, entity, ability);
        this.setMaxLife(60);
        this.setPassThroughEntities();
        this.setDamage(40);
        // The collision box matches the 2x2 size registered for ELECTRICAL_LUNA plus a margin.
        this.setEntityCollisionSize(2.5, 2.5, 2.5);
        this.onTickEvent = (AbilityProjectileEntity.IOnTick & Serializable) this::onTickEvent;
    }

    /**
     * Spawns the ELECTRICAL_LUNA particle effect on the projectile's position every tick.
     */
    private void onTickEvent()
    {
        WyHelper.spawnParticleEffect((ParticleEffect) ModParticleEffects.ELECTRICAL_LUNA.get(), this, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
    }
}
