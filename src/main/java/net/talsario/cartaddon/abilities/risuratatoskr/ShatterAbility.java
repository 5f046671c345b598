/*
 * Implements an ice-element devil-fruit ability that can be used only in one of two morphs. The
 * constructor attaches the morph requirement and registers the use handler. The handler runs three
 * independent passes in order: nearby targets under FLASH_FREEZE, the user's own FROZEN effect,
 * then the user's FROSTBITE. Each pass that acts sets a shared flag, and the cooldown starts only
 * when that flag is set. The static INSTANCE carries the name, category, tooltips, haki nature and
 * element.
 */
package net.talsario.cartaddon.abilities.risuratatoskr;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ShatterAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "shatter",
            ImmutablePair.of("The user shatters all ice afflictions in the area. Nearby Flash Frozen targets are freed but take massive damage, the user's own Frozen state breaks at a health cost, and any Frostbite stacks burst away dealing damage per stack.", null)
    );

    /**
     * Passed unchanged both to the cooldown start and to the tooltip, so the shown value matches
     * the real one.
     */
    private static final float COOLDOWN = 800.0F;
    private static final int RANGE = 25;
    private static final float FLASH_FREEZE_SHATTER_DAMAGE = 30.0F;
    private static final float SELF_FROZEN_SHATTER_DAMAGE = 15.0F;
    private static final float FROSTBITE_DAMAGE_PER_STACK = 5.0F;

    /**
     * Assigns the final requireMorphComponent before addComponents, so the component being
     * registered is never null.
     */
    public ShatterAbility(AbilityCore<ShatterAbility> core) {
        super(core);
        super.isNew = true;
        this.requireMorphComponent = new RequireMorphComponent(this,
                CartMorphs.RATATOSKR_BRAIN.get(),
                CartMorphs.RATATOSKR_HEAVY.get());
        this.addComponents(requireMorphComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Returns before any effect or damage when this world flag is set, so none of the three
        // passes run in that case.
        if (entity.field_70170_p.field_72995_K) return;

        boolean didSomething = false;

        // Nearby Flash Frozen targets shatter
        Predicate<Entity> filter = e -> e != entity && e instanceof LivingEntity && e.func_70089_S();
        List<LivingEntity> nearby = WyHelper.getNearbyLiving(entity.func_213303_ch(), entity.field_70170_p, RANGE, filter);
        for (LivingEntity target : nearby) {
            // For each match, both FLASH_FREEZE and FROZEN are passed to func_195063_d before 30
            // damage is dealt and particles spawn at the target's coordinates.
            if (target.func_70644_a(CartEffects.FLASH_FREEZE.get())) {
                target.func_195063_d(CartEffects.FLASH_FREEZE.get());
                target.func_195063_d(ModEffects.FROZEN.get());
                target.func_70097_a(DamageSource.field_76376_m, FLASH_FREEZE_SHATTER_DAMAGE);
                WyHelper.spawnParticleEffect((ParticleEffect) ModParticleEffects.ICE_AGE.get(),
                        entity,
                        target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());

                didSomething = true;
            }
        }

        // Own Frozen state breaks
        if (entity.func_70644_a(ModEffects.FROZEN.get())) {
            entity.func_195063_d(ModEffects.FROZEN.get());
            entity.func_70097_a(DamageSource.field_76376_m, SELF_FROZEN_SHATTER_DAMAGE);
            WyHelper.spawnParticleEffect((ParticleEffect) ModParticleEffects.ICE_AGE.get(),
                    entity,
                    entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
            didSomething = true;
        }

        // Frostbite burst
        EffectInstance frostbite = entity.func_70660_b(ModEffects.FROSTBITE.get());
        if (frostbite != null) {
            // The read value counts from zero, hence the plus one: a reading of 2 gives 3 stacks
            // and 5 × 3 = 15 damage.
            int stacks = frostbite.func_76458_c() + 1;
            entity.func_195063_d(ModEffects.FROSTBITE.get());
            // The damage is computed from stacks read before func_195063_d is called.
            entity.func_70097_a(DamageSource.field_76376_m, FROSTBITE_DAMAGE_PER_STACK * stacks);
            WyHelper.spawnParticleEffect((ParticleEffect) ModParticleEffects.ICE_AGE.get(),
                    entity,
                    entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
            didSomething = true;
        }

        // Cooldown only starts when something was actually shattered
        if (didSomething) {
            this.cooldownComponent.startCooldown(entity, COOLDOWN);
        }
    }

    /**
     * Declared after DESCRIPTION, so static initialisation runs in textual order and DESCRIPTION
     * is already set when the builder reads it.
     */
    public static final AbilityCore<ShatterAbility> INSTANCE = new AbilityCore.Builder(
            "Shatter", AbilityCategory.DEVIL_FRUITS, ShatterAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN),
                    RequireMorphComponent.getTooltip()
            )
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.ICE)
            .build();

    /**
     * Set only in the constructor and kept final.
     */
    private final RequireMorphComponent requireMorphComponent;
}
