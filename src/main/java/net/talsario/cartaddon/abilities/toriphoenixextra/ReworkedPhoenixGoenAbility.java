/*
 * Performs an instant ranged strike. On use, on the server side, it hurts every living target that
 * getTargetsInLine returns for a long, wide line, and marks each target actually hurt with
 * blue-flame particles. It then starts the cooldown on both sides. Use is allowed in any of the
 * three phoenix morphs listed in the constructor, and INSTANCE sets up the damage as fire element
 * with SPECIAL haki nature.
 */
package net.talsario.cartaddon.abilities.toriphoenixextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Beats the wings and sends a wave of blue flames the way the user looks, burning through every
 * target in the line. Needs a phoenix form.
 */
public class ReworkedPhoenixGoenAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "phoenix_goen",
            ImmutablePair.of("The user beats their wings, sending a wave of blue flames at their enemies.", null));

    /**
     * COOLDOWN, RANGE and DAMAGE feed both the tooltip and useEvent, so the shown values match
     * play; the 2.5F line width is set only in useEvent.
     */
    private static final float COOLDOWN = 160;
    private static final float RANGE = 20;
    private static final float DAMAGE = 25;

    public static final AbilityCore<ReworkedPhoenixGoenAbility> INSTANCE = new AbilityCore.Builder<ReworkedPhoenixGoenAbility>("Phoenix Goen", AbilityCategory.DEVIL_FRUITS, ReworkedPhoenixGoenAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), DealDamageComponent.getTooltip(DAMAGE), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.FIRE)
            .build();

    private final RequireMorphComponent requireMorphComponent;
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    public ReworkedPhoenixGoenAbility(AbilityCore<ReworkedPhoenixGoenAbility> core) {
        super(core);
        this.isNew = true;
        // All three phoenix morphs are listed, so unlike Blue Bird this works in the ground
        // assault form, and unlike Fujiazami it works in PHOENIX_FLY.
        this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.PHOENIX_FLY.get(), CartMorphs.PHOENIX_ASSAULT.get(), CartMorphs.PHOENIX_ASSAULT_GROUND.get());
        this.addComponents(this.requireMorphComponent, this.rangeComponent, this.dealDamageComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            // Unlike Fujiazami, no knockback is applied; targets are only hurt.
            for (LivingEntity target : this.rangeComponent.getTargetsInLine(entity, RANGE, 2.5F)) {
                // Particles appear at a target only when hurtTarget returns true.
                if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE))
                    WyHelper.spawnParticleEffect(ModParticleEffects.BLUE_FLAMES.get(), entity, target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
            }
        }
        // The cooldown starts outside the side check and regardless of hits, so a miss still costs
        // the full COOLDOWN.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
