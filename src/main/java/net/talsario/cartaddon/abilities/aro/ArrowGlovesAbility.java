/*
 * Toggles a timed glove form: a use starts a continuous phase of DURATION (600), or stops the
 * phase if one is running. Starting the phase applies the CartMorphs.ARROW_GLOVES morph and two
 * attribute modifiers through the stats component. Ending it removes both and starts the COOLDOWN
 * (200) cooldown. The continuous component's isContinuous flag is the single state that onUse and
 * isGlovesActive read.
 */
package net.talsario.cartaddon.abilities.aro;

import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class ArrowGlovesAbility extends Ability {

	private static final float DURATION = 600.0F;
	private static final float COOLDOWN = 200.0F;
	
	/**
	 * Registered under the cartaddon namespace with the key arrow_gloves, before INSTANCE, which
	 * reads it.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "cartaddon", "arrow_gloves",
            ImmutablePair.of("The user equips powerful arrow gloves, increasing attack damage and punching speed.", null));

    /**
     * The advanced tooltip is built from DURATION and COOLDOWN, followed by the stats component's
     * own tooltip line.
     */
    public static final AbilityCore<ArrowGlovesAbility> INSTANCE = new AbilityCore.Builder<>("Arrow Gloves", AbilityCategory.DEVIL_FRUITS, ArrowGlovesAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    ContinuousComponent.getTooltip(DURATION),
                    CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ChangeStatsComponent.getTooltip())
            .build();

    /**
     * Adds 6 to field_233823_f_ while applied, under a fixed UUID, so the modifier has the same
     * identity on every apply and remove; it must stay after INSTANCE, which it reads during
     * static initialization.
     */
    private static final AbilityAttributeModifier DAMAGE_MODIFIER = new AbilityAttributeModifier(
            UUID.fromString("0b50f97a-7d62-4c0f-8f75-911eadc2f6d1"),
            INSTANCE, "Arrow Gloves Damage", 6D, AttributeModifier.Operation.ADDITION);

    /**
     * Adds 1.5 to field_233825_h_ under its own fixed UUID, kept distinct from the damage
     * modifier's.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(
            UUID.fromString("1439e5fa-5b98-4541-a4b5-6d1f3d757e41"),
            INSTANCE, "Arrow Gloves Attack Speed", 1.5D, AttributeModifier.Operation.ADDITION);

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::onStart)
            .addEndEvent(this::onEnd);

    private final ChangeStatsComponent statsComponent = new ChangeStatsComponent(this);

    private final MorphComponent morphComponent = new MorphComponent(this);

    public ArrowGlovesAbility(AbilityCore<ArrowGlovesAbility> core) {
        super(core);
        this.isNew = true;
        // Both modifiers are registered once, here; onStart and onEnd only apply and remove this
        // fixed set.
        this.statsComponent.addAttributeModifier(Attributes.field_233823_f_, DAMAGE_MODIFIER);
        this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, SPEED_MODIFIER);
        this.addComponents(this.continuousComponent, this.statsComponent, this.morphComponent);
        this.addUseEvent(this::onUse);
    }

    private void onUse(LivingEntity entity, IAbility ability) {
        // Toggle: if active, stop; otherwise start.
        if (this.continuousComponent.isContinuous()) {
            this.continuousComponent.stopContinuity(entity);
            return;
        }
        // With no phase running, a new one of DURATION starts.
        this.continuousComponent.triggerContinuity(entity, DURATION);
    }

    private void onStart(LivingEntity entity, IAbility ability) {
        // The morph is started before the modifiers are applied, and onEnd undoes the two in the
        // same order.
        this.morphComponent.startMorph(entity, CartMorphs.ARROW_GLOVES.get());
        this.statsComponent.applyModifiers(entity);
    }

    private void onEnd(LivingEntity entity, IAbility ability) {
        this.morphComponent.stopMorph(entity);
        this.statsComponent.removeModifiers(entity);
        // Start the cooldown only when the ability ends (duration expired or toggled off).
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /** Query helper for other systems to check whether the gloves are active. */
    public boolean isGlovesActive() {
        return this.continuousComponent.isContinuous();
    }
	
}
