/*
 * Defines a long-lived projectile that passes through entities and stacks several effects on each
 * living entity it hits, with no block-impact behaviour. Its damage 30 and max life 40 match the
 * flaming serpent, so the two differ only in what a hit does.
 */
package net.talsario.cartaddon.entities.projectiles.torinue;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartEffects;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class ImperialVenomSerpentProjectile extends AbilityProjectileEntity {

    public ImperialVenomSerpentProjectile(EntityType type, World world) {
        super(type, world);
    }
    
    public ImperialVenomSerpentProjectile(World world, LivingEntity player, Ability ability) {
        super(NueProjectiles.IMPERIAL_VENOM_SERPENT.get(), world, player, ability);
        this.setDamage(30);
        this.setMaxLife(40);
        this.setPassThroughEntities();
        this.onEntityImpactEvent = this::onEntityImpactEvent;
    }

    private void onEntityImpactEvent(LivingEntity hitEntity) {
        // Applies the mod's venom for 100 ticks at amplifier 0, then four vanilla effects for 400
        // ticks each at amplifier 1, which is level II. Each call builds a fresh EffectInstance.
        hitEntity.func_195064_c(new EffectInstance(CartEffects.HEBI_VENOM.get(), 100, 0));
        hitEntity.func_195064_c(new EffectInstance(Effects.field_76421_d, 400, 1));
        hitEntity.func_195064_c(new EffectInstance(Effects.field_76419_f, 400, 1));
        hitEntity.func_195064_c(new EffectInstance(Effects.field_76431_k, 400, 1));
        hitEntity.func_195064_c(new EffectInstance(Effects.field_76440_q, 400, 1));
    }

}
