/*
 * Defines a short-lived fist-type projectile that gives the mod's bleeding effect to any living
 * entity it hits. TogeProjectiles builds it through the two-argument constructor, while ability
 * code spawns it through the three-argument one, which looks up the registered type and sets the
 * combat values.
 */
package net.talsario.cartaddon.entities.projectiles.toge;

import java.util.ArrayList;
import java.util.Arrays;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class DoubleStringerProjectile extends AbilityProjectileEntity {

    public DoubleStringerProjectile(EntityType<Entity> type, World world) {
        super(type, world);
    }

    /**
     * Uses the type registered as DOUBLE_STRINGER, so that registration must have run first. The
     * hit is tagged as fist damage with hardening haki and no element.
     */
    public DoubleStringerProjectile(World world, LivingEntity player, Ability abl) {
        super(TogeProjectiles.DOUBLE_STRINGER.get(), world, player, abl.getCore()
                , SourceElement.NONE, SourceHakiNature.HARDENING, new ArrayList<SourceType>(Arrays.asList(SourceType.FIST)));
        super.setDamage(8);
        super.setMaxLife(2);
        super.setHurtTime(5);
        onEntityImpactEvent = this::onEntityImpactEvent;
    }

    private void onEntityImpactEvent(LivingEntity entity) {
        // Runs for 100 ticks at amplifier 1, which is level II.
        entity.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 100, 1));
    }

}
