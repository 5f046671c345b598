/*
 * Defines a racial ability that, when used, runs a continuous hold of HOLD_TIME ticks. During the
 * hold it multiplies the user's jump height and cancels damage from one particular damage source.
 * The continuous component drives the flow: its start event clears hasFallDamage and applies the
 * jump modifier, and its end event restores the flag, removes the modifier and starts a cooldown
 * scaled by how long the hold lasted. hasFallDamage is the state shared between those events and
 * the damage hook, and it is saved and loaded with the ability's NBT.
 */
package net.talsario.cartaddon.abilities.tontatta;

import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartValues;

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
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class TontattaLeapingAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION =
            AbilityHelper.registerDescriptionText("cartaddon", "tontatta_leaping", ImmutablePair.of("The user increases the strength of their legs for a short while.", null));
    private static final int HOLD_TIME = 100;
    private static final int MIN_COOLDOWN = 100;
    private static final int MAX_COOLDOWN = 400;

    /**
     * Built from the same MIN_COOLDOWN, MAX_COOLDOWN and HOLD_TIME constants the code uses, so
     * changing a constant changes both the tooltip and the behaviour.
     */
    public static final AbilityCore<TontattaLeapingAbility> INSTANCE = new AbilityCore.Builder<>("Tontatta Leaping", AbilityCategory.RACIAL, TontattaLeapingAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN), ContinuousComponent.getTooltip(HOLD_TIME), ChangeStatsComponent.getTooltip())
            .setUnlockCheck(TontattaLeapingAbility::canUnlock)
            .build();
    /**
     * MULTIPLY_TOTAL with an amount of 2.0 scales the final jump height by 1 + 2.0, giving three
     * times the value. The fixed UUID identifies this modifier when it is removed again.
     */
    private static final AbilityAttributeModifier JUMP_MODIFIER = new AbilityAttributeModifier(UUID.fromString("f5f3d581-31c4-41b1-87f3-5f405be8753b"), INSTANCE, "Tontatta Jump Modifier",
            2.0D, AttributeModifier.Operation.MULTIPLY_TOTAL);

    private final ContinuousComponent continuousComponent;
    private final ChangeStatsComponent changeStatsComponent;
    private final DamageTakenComponent damageTakenComponent;

    /**
     * True outside the leap and false only between the start and end continuity events, which is
     * the only time onDamageTaken zeroes the matched damage.
     */
    private boolean hasFallDamage;

    public TontattaLeapingAbility(AbilityCore<TontattaLeapingAbility> core) {
        super(core);
        isNew = true;
        this.continuousComponent = new ContinuousComponent(this, true).addStartEvent(this::startContinuityEvent).addTickEvent(this::duringContinuityEvent).addEndEvent(this::endContinuityEvent);
        this.changeStatsComponent = new ChangeStatsComponent(this);
        this.damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);

        this.addComponents(this.continuousComponent, this.changeStatsComponent, this.damageTakenComponent);

        this.changeStatsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_MODIFIER);
        // Starts true, so a newly created ability blocks nothing until its first start event runs.
        this.hasFallDamage = true;

        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Only begins the hold. The flag and modifier changes happen later, when the component
        // fires startContinuityEvent.
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        this.hasFallDamage = false;
        this.changeStatsComponent.applyModifiers(entity);
    }

    private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        this.hasFallDamage = true;
        this.changeStatsComponent.removeModifiers(entity);

        // 100 ticks, rising in proportion to the ticks held. A full 100-tick hold gives 400,
        // matching the tooltip range.
        float cooldown = MIN_COOLDOWN + (MAX_COOLDOWN - MIN_COOLDOWN) * this.continuousComponent.getContinueTime() / HOLD_TIME;
        // Worked example: a hold that ends after 50 ticks gives 100 + 300 * 50 / 100 = 250, and
        // ending at 0 ticks gives the 100 minimum.
        this.cooldownComponent.startCooldown(entity, cooldown);
    }

    // Fall damage is ignored while the leap is active
    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
        // The source is compared by reference, so only that exact DamageSource instance is zeroed.
        // All other damage passes through unchanged, and so does any damage while hasFallDamage is
        // true.
        if (!this.hasFallDamage && damageSource == DamageSource.field_76379_h)
            return 0;
        return damage;
    }

    @Override
    public CompoundNBT save(CompoundNBT nbt) {
        nbt = super.save(nbt);
        // Stores the flag under the hasFallDamage key, after the superclass data, so a save taken
        // during the hold restores the cancelled-damage state on load.
        nbt.func_74757_a("hasFallDamage", this.hasFallDamage);
        return nbt;
    }

    @Override
    public void load(CompoundNBT nbt) {
        super.load(nbt);
        this.hasFallDamage = nbt.func_74767_n("hasFallDamage");
    }

    private static boolean canUnlock(LivingEntity entity) {
        IEntityStats props = EntityStatsCapability.get(entity);
        boolean race = props.getRace().equals(CartValues.TONTATTA);
        // Both conditions are required: a Tontatta with 4999 doriki cannot unlock this, and
        // neither can any other race.
        boolean doriki = props.getDoriki() >= 5000;
        return race && doriki;
    }

}
