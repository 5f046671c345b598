/*
 * A piercing arrow projectile that passes through entities and leaves bleeding on each one it
 * hits.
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

public class ArrowGatlingProjectile extends AbilityProjectileEntity
{

    public ArrowGatlingProjectile(EntityType type, World world)
    {
        super(type, world);
    }

    public ArrowGatlingProjectile(World world, LivingEntity player, Ability ability)
    {
        // Takes the ability's core rather than the ability itself, unlike ArrowProjectile. It sets
        // 15 damage, 0.75 armor piercing and a 30-tick life.
        super(AroProjectiles.ARROW_GATLING.get(), world, player, ability.getCore());
        this.setDamage(15F);
        this.setArmorPiercing(0.75F);
        this.setMaxLife(30);
        this.setPassThroughEntities();
        this.setHurtTime(10);

        // The intersection cast makes the method reference serializable as well as an
        // IOnEntityImpact.
        this.onEntityImpactEvent = (IOnEntityImpact & Serializable) this::onEntityImpactEvent;
    }

    private void onEntityImpactEvent(LivingEntity entity)
    {
        // Bleeding lasts 100 ticks, which is 5 seconds at 20 ticks per second, at amplifier 0
        // (level I).
        entity.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 100, 0));
    }

}
