/*
 * Fires a physical bullet with 40 damage, a life of 30, armor piercing of 0.75 and imbuing, and
 * leaves a trail by spawning one SUSU2 particle from its tick callback. The two-argument
 * constructor passes a null ability core to the full one, whose parameter is marked @Nullable.
 */
package net.talsario.cartaddon.entities.projectiles.marksmen;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class DeathsPayloadProjectile extends AbilityProjectileEntity
{
    public DeathsPayloadProjectile(EntityType<Entity> type, World world)
    {
        super(type, world);
    }

    public DeathsPayloadProjectile(World world, LivingEntity entity)
    {
        this(world, entity, null);
    }

    public DeathsPayloadProjectile(World world, LivingEntity entity, @Nullable AbilityCore<? extends IAbility> core)
    {
        super(MarksmenProjectiles.DEATHS_PAYLOAD.get(), world, entity, core);
        this.setDamage(40.0F);
        this.setMaxLife(30);
        this.setArmorPiercing(0.75F);
        this.setPhysical();
        this.setAffectedByImbuing();
        this.onTickEvent = this::onTickEvent;
    }
    
    private void onTickEvent()
    {
        // Particles are spawned only from this server-side branch, which is what keeps the
        // ServerWorld cast below valid.
        if (!super.field_70170_p.field_72995_K)
        {
            // Dividing by 5 shrinks the random jitter on each axis to a fifth of randomDouble's
            // spread, so the trail stays close to the bullet.
            double offsetX = WyHelper.randomDouble() / 5.0;
            double offsetY = WyHelper.randomDouble() / 5.0;
            double offsetZ = WyHelper.randomDouble() / 5.0;
            SimpleParticleData data = new SimpleParticleData(CartParticleTypes.SUSU2.get());
            data.setLife(12);
            data.setSize(3.0F);
            // The 0.4 drop places the trail below the entity's reported Y position.
            WyHelper.spawnParticles(data, (ServerWorld) super.field_70170_p, super.func_226277_ct_() + offsetX, super.func_226278_cu_() - 0.4D + offsetY, super.func_226281_cx_() + offsetZ);
        }
    }
}
