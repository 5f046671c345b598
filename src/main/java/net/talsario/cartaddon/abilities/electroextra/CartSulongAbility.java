/*
 * Builds a toggled form on a ContinuousComponent that lasts at most HOLD_TIME. Its start event
 * applies a punch-damage bonus and the SPEED_MODIFIER bonus through ChangeStatsComponent. Its end
 * event removes both bonuses and starts a cooldown that grows with how long the form was held. For
 * players, a can-use check blocks the start and a tick check stops the form once
 * CartElectroHelper.canTransform turns false. The two modifiers are static, shared by every
 * instance, and carry fixed UUIDs.
 */
package net.talsario.cartaddon.abilities.electroextra;

import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

/**
 * The minks' Sulong form. A player can only take it while CartElectroHelper.canTransform allows
 * it (the same check that makes the Sulong check gauge show this icon), and it ends when that no
 * longer holds. While it lasts the user hits harder, moves faster and Eleclaw throws more sparks.
 */
public class CartSulongAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "sulong",
            ImmutablePair.of("Under the night sky the mink takes its Sulong form, greatly raising its strength and speed.", null));

    /**
     * The cooldown is MIN_COOLDOWN plus the time the form was held. The tooltip therefore spans
     * 200 (ended at once) to 1400 (held the full 1200).
     */
    private static final float HOLD_TIME = 1200;
    private static final float MIN_COOLDOWN = 200;

    /**
     * Unlike the other Mink abilities here, the core sets no haki nature or element.
     */
    public static final AbilityCore<CartSulongAbility> INSTANCE = new AbilityCore.Builder<CartSulongAbility>(
            "Sulong", AbilityCategory.RACIAL, CartSulongAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(MIN_COOLDOWN, MIN_COOLDOWN + HOLD_TIME),
                    ContinuousComponent.getTooltip(HOLD_TIME))
            .setUnlockCheck(CartSulongAbility::canUnlock)
            .build();

    /**
     * Must be declared after INSTANCE, because each modifier passes the core to its constructor.
     * With Operation.ADDITION the 8 is added flat to the punch damage value.
     */
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(UUID.fromString("5b1c4a0e-7a55-4c47-9f3e-3d6f0c1e8a21"), INSTANCE,
            "Sulong Attack Bonus", 8D, AttributeModifier.Operation.ADDITION);
    /**
     * Adds a flat 0.05 to the attribute it is attached to in the constructor.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(UUID.fromString("b8e2f6d4-2c1a-4f0e-8d7b-6a9c3e5f1b47"), INSTANCE,
            "Sulong Speed Bonus", 0.05D, AttributeModifier.Operation.ADDITION);

    /**
     * The start, tick and end events chained here drive the whole form: the bonuses go on at
     * start, the sky is checked each tick, and the bonuses come off and the cooldown starts at
     * end.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::startContinuityEvent).addTickEvent(this::tickContinuityEvent).addEndEvent(this::endContinuityEvent);
    private final ChangeStatsComponent statsComponent = new ChangeStatsComponent(this);

    public CartSulongAbility(AbilityCore<CartSulongAbility> core) {
        super(core);
        this.isNew = true;

        // Registered once per instance; applyModifiers and removeModifiers later add and take off
        // this same pair.
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER);
        this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER);

        this.addComponents(this.continuousComponent, this.statsComponent);

        // A failed check stops the use, so a player who fails canTransform gets the failure
        // message instead of starting the form.
        this.addCanUseCheck(CartSulongAbility::canTransform);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // A second use ends the form early.
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        this.statsComponent.applyModifiers(entity);
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
        // Checked on every tick, for players only. When canTransform turns false partway through,
        // the form is stopped before HOLD_TIME runs out.
        if (entity instanceof PlayerEntity && !CartElectroHelper.canTransform(entity.field_70170_p, (PlayerEntity) entity))
            this.continuousComponent.stopContinuity(entity);
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        // The bonuses are taken off here, on the same instance that applied them at start.
        this.statsComponent.removeModifiers(entity);
        // getContinueTime is read when the form ends. A form held for 300 gives a cooldown of 200
        // + 300 = 500.
        this.cooldownComponent.startCooldown(entity, MIN_COOLDOWN + this.continuousComponent.getContinueTime());
    }

    /**
     * The sky check is enforced only on players; mobs may take the form at any time.
     */
    private static AbilityUseResult canTransform(LivingEntity entity, IAbility ability) {
        // Non-players always pass. A player fails with the message below whenever canTransform
        // returns false.
        if (entity instanceof PlayerEntity && !CartElectroHelper.canTransform(entity.field_70170_p, (PlayerEntity) entity))
            return AbilityUseResult.fail(new StringTextComponent("Sulong needs the night sky above!"));
        return AbilityUseResult.success();
    }

    private static boolean canUnlock(LivingEntity entity) {
        IEntityStats props = EntityStatsCapability.get(entity);
        // Any Mink unlocks it; there is no doriki requirement.
        return props.isMink();
    }
}
