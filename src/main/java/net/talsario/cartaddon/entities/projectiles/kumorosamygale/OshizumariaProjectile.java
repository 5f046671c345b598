/*
 * Defines a projectile of 5 damage and a 15-tick life that applies the OSHIZUMARIA effect from
 * CartEffects to any living entity it hits. The ability constructor hooks the impact handler into
 * the base class's entity-impact callback.
 */
package net.talsario.cartaddon.entities.projectiles.kumorosamygale;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.server.SPlayEntityEffectPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartEffects;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class OshizumariaProjectile extends AbilityProjectileEntity
{

    public OshizumariaProjectile(final EntityType<? extends AbilityProjectileEntity> entityType, final World world) 
    {
        super(entityType, world);
    }

    public OshizumariaProjectile(final World world, final LivingEntity player, final Ability ability) 
    {
        super(RosamygaleProjectiles.OSHIZUMARIA.get(), world, player, ability);
        this.setDamage(5.0F);
        this.setMaxLife(15);
        this.onEntityImpactEvent = (IOnEntityImpact & Serializable)this::onEntityImpactEvent;
    }

    private void onEntityImpactEvent(LivingEntity target) 
    {
        // 80 ticks is four seconds at the standard 20 ticks per second, and amplifier 0 is the
        // effect's first level.
        EffectInstance instance = new EffectInstance(CartEffects.OSHIZUMARIA.get(), 80, 0);
        target.func_195064_c(instance);
        // When the shooter is a server player, the effect packet for the target is also sent
        // straight to that player's connection, so their client learns of the effect on the
        // target. Other shooters get no packet.
        if(this.func_234616_v_() instanceof ServerPlayerEntity)
        {
            ((ServerPlayerEntity)this.func_234616_v_()).field_71135_a.func_147359_a(new SPlayEntityEffectPacket(target.func_145782_y(), instance));
        }
    }
}
