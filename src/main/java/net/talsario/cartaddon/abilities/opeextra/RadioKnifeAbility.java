/*
 * Defines a sword slash that works only while a ROOM is active and the user can use swordsman
 * abilities. On use, the server hurts every living entity that the range component finds in a wide
 * line ahead. Each entity the hit lands on gets NO_HANDS. The static core holds the name, tooltip
 * and damage-source tags, while each instance owns its own range and damage components. The
 * cooldown starts on every use, whether or not anything was hit.
 */
package net.talsario.cartaddon.abilities.opeextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * A wide slash of the sword charged with radio waves: every target in front of the user inside the
 * ROOM is cut and left numb (no hands) for a moment.
 */
public class RadioKnifeAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "radio_knife",
            ImmutablePair.of("The user slashes with a sword charged with radio waves, numbing everyone cut within their ROOM.", null));

    /**
     * The tooltip and startCooldown both read this value, so changing it here keeps the displayed
     * cooldown and the real one in step.
     */
    private static final float COOLDOWN = 240;
    private static final float DAMAGE = 30;
    private static final float RANGE = 6;

    public static final AbilityCore<RadioKnifeAbility> INSTANCE = new AbilityCore.Builder<RadioKnifeAbility>("Radio Knife", AbilityCategory.DEVIL_FRUITS, RadioKnifeAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), DealDamageComponent.getTooltip(DAMAGE), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE))
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .build();

    /**
     * These components take part only because the constructor passes them to addComponents; a new
     * component needs the same step.
     */
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    public RadioKnifeAbility(AbilityCore<RadioKnifeAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.rangeComponent, this.dealDamageComponent);
        // Every check added here must pass before the use event runs, so the slash needs both an
        // open ROOM and a swordsman-capable user.
        this.addCanUseCheck(ReworkedOpeHelper::hasRoomActive);
        this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            // The line is RANGE (6) long with a width argument of 3, three times the 1.0 used by
            // the single-target Ope abilities, which gives the slash its spread.
            for (LivingEntity target : this.rangeComponent.getTargetsInLine(entity, RANGE, 3.0F)) {
                // The effect is added only when hurtTarget reports the hit landed, so a rejected
                // hit leaves no numbness; 60 ticks is three seconds at amplifier 0.
                if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE))
                    target.func_195064_c(new EffectInstance(ModEffects.NO_HANDS.get(), 60, 0));
            }
        }
        // This sits outside the server-side check, so it runs on both sides and even when the line
        // held no target.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
