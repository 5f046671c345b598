/*
 * A slashing arrow projectile with a 60-tick life that causes bleeding on impact.
 */
package net.talsario.cartaddon.entities.projectiles.aro;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class ArrowProjectile extends AbilityProjectileEntity
{
    public ArrowProjectile(EntityType type, World world)
    {
        super(type, world);
    }

    public ArrowProjectile(World world, LivingEntity player, Ability ability)
    {
        // Passes the Ability itself to the super constructor, not its core as the gatling arrow
        // does.
        super(AroProjectiles.ARROW.get(), world, player, ability);
        this.setDamage(15F);
        this.setMaxLife(60);
        this.setArmorPiercing(0.75F);
        // Marks the damage source as slash, so damage handling that checks for slash treats this
        // hit that way.
        this.setDamageSource(this.getDamageSource().setSlash());

        this.onEntityImpactEvent = (IOnEntityImpact & Serializable) this::onEntityImpactEvent;
    }

    private void onEntityImpactEvent(LivingEntity entity)
    {
        // Bleeding lasts 150 ticks, or 7.5 seconds, at amplifier 0.
        entity.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 150, 0));
    }
}
