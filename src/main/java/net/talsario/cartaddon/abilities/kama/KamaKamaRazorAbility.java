/*
 * Defines a toggled ability. Each use flips continuousComponent on or off; its start event applies
 * the modifiers of statsComponent, and its end event removes them and starts the cooldown. The one
 * modifier adds 6 to PUNCH_DAMAGE, and it is registered with a predicate that requires continuity
 * to be on and the held-item test to pass. Both components are fields registered in the
 * constructor, and the cooldown is started only from the end event.
 */
package net.talsario.cartaddon.abilities.kama;

import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

/**
 * Turns the user's arms into sickle blades. While it is continuous and the main hand is empty,
 * SwordsmanCheckMixin lets the user use swordsman abilities, and punches deal extra damage.
 */
public class KamaKamaRazorAbility extends Ability
{

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "kama_kama_razor",
            (Pair) ImmutablePair.of("Turns the user's arms into sharp sickle blades, which count as swords while the user's hand is empty.", null));
    /**
     * COOLDOWN is written as an int literal and widened to 100.0F; it feeds the tooltip and
     * onContinuityEnd.
     */
    private static final float COOLDOWN = 100;

    public static final AbilityCore<KamaKamaRazorAbility> INSTANCE = new AbilityCore.Builder<KamaKamaRazorAbility>("Kama Kama Razor", AbilityCategory.DEVIL_FRUITS, KamaKamaRazorAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(), CooldownComponent.getTooltip(COOLDOWN), ChangeStatsComponent.getTooltip())
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceType(SourceType.SLASH)
            .setSourceElement(SourceElement.AIR).build();

    /**
     * STRENGTH_MODIFIER must stay below INSTANCE, which it receives as an argument; above it,
     * static initialisation would hand it a null core.
     */
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(UUID.fromString("3f8a1c52-9d6e-4b27-8e41-6a0c5d2f7b94"), INSTANCE,
            "Kama Kama Razor Strength Modifier", 6D, AttributeModifier.Operation.ADDITION);

    /**
     * The start and end events are chained onto the component when it is created, so they are
     * wired before any use can start continuity.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::onContinuityStart)
            .addEndEvent(this::onContinuityEnd);
    /**
     * The stats component holds the single modifier registered in the constructor and is driven
     * only by the continuity events.
     */
    private final ChangeStatsComponent statsComponent = new ChangeStatsComponent(this);

    public KamaKamaRazorAbility(AbilityCore<KamaKamaRazorAbility> core)
    {
        super(core);

        isNew = true;

        // The bonus only counts while the blades are out and the main hand is empty.
        Predicate<LivingEntity> isActive = e -> this.continuousComponent.isContinuous() && e.func_184614_ca().func_190926_b();
        // The predicate is handed to statsComponent together with the modifier, so the condition
        // is evaluated there rather than in this class.
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER, isActive);

        // Both components are registered before the use event is added, so they are in place
        // whenever onUseEvent runs.
        this.addComponents(this.continuousComponent, this.statsComponent);

        this.addUseEvent(this::onUseEvent);
    }

    /**
     * Works as a toggle: a second use puts the blades away.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // isContinuous decides the branch: from off, the component starts continuity, whose start
        // event is onContinuityStart; from on, it stops continuity, whose end event is
        // onContinuityEnd.
        if (!this.continuousComponent.isContinuous())
            this.continuousComponent.startContinuity(entity);
        else
            this.continuousComponent.stopContinuity(entity);
    }

    private void onContinuityStart(LivingEntity entity, IAbility ability)
    {
        // Applying the modifiers here and removing them in onContinuityEnd ties the modifier's
        // presence to the span of continuity.
        this.statsComponent.applyModifiers(entity);
    }

    private void onContinuityEnd(LivingEntity entity, IAbility ability)
    {
        this.statsComponent.removeModifiers(entity);
        // Because the cooldown starts only here, time spent with the blades out does not count
        // toward it; it begins once continuity ends.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
