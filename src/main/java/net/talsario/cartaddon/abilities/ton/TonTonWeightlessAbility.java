/*
 * Defines a devil-fruit ability that, once used, runs a continuous phase lasting up to HOLD_TIME.
 * Starting the phase records the entity's UUID in a shared static set and calls
 * func_189654_d(true). Ending it reverses both and starts a cooldown that grows with how long the
 * phase ran. While the phase runs, a jump-height modifier applies and damage from field_76379_h
 * becomes zero; interruptIfActive lets other code undo the start effects.
 */
package net.talsario.cartaddon.abilities.ton;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class TonTonWeightlessAbility extends Ability {

    /**
     * Shared by every instance, filled by the start event and emptied by the end event or
     * interruptIfActive; being public, other code can check it by UUID.
     */
    public static final Set<UUID> ACTIVE_PLAYERS = new HashSet<>();

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon",
            "ton_ton_weightless",
            new Pair[]{ImmutablePair.of("Reduces the user's weight to nothing, boosting their jump height and letting them float in the air. Using another Ton Ton ability ends the float early.", null)});
    private static final float HOLD_TIME = 500F;

    private static final float MIN_COOLDOWN = 20F;
    /**
     * The cooldown is clamped to this ceiling, so any phase longer than MAX_COOLDOWN minus
     * MIN_COOLDOWN costs the same.
     */
    private static final float MAX_COOLDOWN = 220F;

    public static final AbilityCore<TonTonWeightlessAbility> INSTANCE = new AbilityCore.Builder<>("Ton Ton Weightless",
            AbilityCategory.DEVIL_FRUITS,
            TonTonWeightlessAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN),
                    ContinuousComponent.getTooltip(HOLD_TIME),
                    ChangeStatsComponent.getTooltip())
            .build();

    /**
     * A fixed UUID keeps this modifier identifiable across uses, so it can be added and removed as
     * one entry; 4.8 is added to the jump-height attribute.
     */
    private static final AbilityAttributeModifier TON_TON_JUMP_MODIFIER = new AbilityAttributeModifier(
            UUID.fromString("3e7a1c4d-89f2-41bc-b053-6d4e2a98f701"),
            INSTANCE,
            "Ton Ton Weightless Jump Modifier",
            4.8,
            AttributeModifier.Operation.ADDITION);

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(100, this::startContinuityEvent)
            .addEndEvent(100, this::endContinuityEvent);

    private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this)
            .addOnAttackEvent(this::onDamageTaken);

    private final ChangeStatsComponent statsComponent = new ChangeStatsComponent(this);

    public TonTonWeightlessAbility(AbilityCore<TonTonWeightlessAbility> core) {
        super(core);
        this.isNew = true;

        // The predicate ties the modifier to the continuous phase, so the jump boost exists only
        // while the ability is active.
        this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, TON_TON_JUMP_MODIFIER,
                entity -> this.continuousComponent.isContinuous());

        this.addComponents(new AbilityComponent[]{this.continuousComponent, this.statsComponent, this.damageTakenComponent});
        // Use is refused whenever AbilityHelper.canUseMomentumAbilities rejects the entity.
        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Use only starts the timed phase; all entity changes happen in the start and end events.
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        ACTIVE_PLAYERS.add(entity.func_110124_au());
        entity.func_189654_d(true);
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        ACTIVE_PLAYERS.remove(entity.func_110124_au());
        entity.func_189654_d(false);

        // The longer the float lasted, the longer the cooldown
        float cooldown = Math.min(MAX_COOLDOWN, MIN_COOLDOWN + this.continuousComponent.getContinueTime());
        this.cooldownComponent.startCooldown(entity, cooldown);
    }

    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource source, float damage) {
        // Identity comparison matches only that exact shared source instance, and zero damage
        // applies only while the phase runs.
        if (this.continuousComponent.isContinuous() && source == DamageSource.field_76379_h)
            return 0F;

        return damage;
    }

    /**
     * Undoes the start event's effects without ending the continuous phase or starting a cooldown;
     * removing an absent UUID does nothing.
     */
    public static void interruptIfActive(LivingEntity entity) {
        ACTIVE_PLAYERS.remove(entity.func_110124_au());
        entity.func_189654_d(false);
    }
}
