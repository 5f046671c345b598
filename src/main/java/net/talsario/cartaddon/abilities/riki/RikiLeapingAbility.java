/*
 * Raises jump height and movement speed for a short leap window and cancels one damage source
 * during it. useEvent starts a HOLD_TIME continuity and clears hasFallDamage. The start event
 * applies both modifiers, and the end event restores the flag, removes the modifiers and starts a
 * cooldown. onDamageTaken, called through damageTakenComponent, reads that shared flag. save and
 * load carry the flag across reloads, so a leap in progress keeps its protection.
 */
package net.talsario.cartaddon.abilities.riki;

import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;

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
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class RikiLeapingAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "riki_leaping",
            ImmutablePair.of("The user increases the strength of their legs for a short while.", null));
    private static final int HOLD_TIME = 100;
    private static final int MIN_COOLDOWN = 100;
    private static final int MAX_COOLDOWN = 300;
    public static final AbilityCore<RikiLeapingAbility> INSTANCE = new AbilityCore.Builder<>("Riki Leaping", AbilityCategory.DEVIL_FRUITS, RikiLeapingAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN),
                    ContinuousComponent.getTooltip(HOLD_TIME),
                    ChangeStatsComponent.getTooltip())
            .build();
    /**
     * MULTIPLY_TOTAL scales the final ModAttributes.JUMP_HEIGHT value by 1 + 8. A jump height of
     * 1.0 therefore becomes 9.0 while the modifier is applied.
     */
    private static final AbilityAttributeModifier JUMP_MODIFIER
            = new AbilityAttributeModifier(UUID.fromString("547a5eaa-a969-4328-9364-a40638876d54"),
            INSTANCE, "Riki Jump Modifier", 8, AttributeModifier.Operation.MULTIPLY_TOTAL);
    /**
     * Adds a flat 0.1 to Attributes.field_233821_d_ for the length of the leap.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER
            = new AbilityAttributeModifier(UUID.fromString("547a5eaa-a969-4328-9364-a40638876d54"),
            INSTANCE, "Riki Speed Modifier", 0.1, AttributeModifier.Operation.ADDITION);
    private final DamageTakenComponent damageTakenComponent;
    private final ContinuousComponent continuousComponent
            = new ContinuousComponent(this, true)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::duringContinuityEvent)
            .addEndEvent(this::endContinuityEvent);
    private final ChangeStatsComponent changeStatsComponent;
    /**
     * True outside a leap. It is false from use until the continuity ends, and onDamageTaken reads
     * it to decide whether to cancel damage.
     */
    private boolean hasFallDamage;
    public RikiLeapingAbility(AbilityCore<RikiLeapingAbility> core)
    {
        super(core);
        this.isNew = true;
        // Sends damage at the ATTACK stage through onDamageTaken, whose returned float stands in
        // for the incoming amount.
        this.damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);
        this.changeStatsComponent = new ChangeStatsComponent(this);
        this.addComponents(
                this.continuousComponent,
                this.changeStatsComponent,
                this.damageTakenComponent
        );
        this.changeStatsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER);
        // Starts as true, so a fresh ability cancels nothing until it is used.
        this.hasFallDamage = true;
        this.addUseEvent(this::useEvent);
    }
    private void useEvent(LivingEntity entity, IAbility ability)
    {
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
        // Cleared right after triggering, so the cancellation window opens together with the
        // continuity.
        this.hasFallDamage = false;
    }
    private void startContinuityEvent(LivingEntity entity, IAbility ability)
    {
        this.changeStatsComponent.applyModifiers(entity);
    }
    private void duringContinuityEvent(LivingEntity entity, IAbility ability)
    {
    }
    private void endContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // Restored before the modifiers come off, which closes the cancellation window as the leap
        // ends.
        this.hasFallDamage = true;
        this.changeStatsComponent.removeModifiers(entity);
        // If getContinueTime reports a full 100-tick hold, the cooldown is 200 + 100 = 300, the
        // MAX_COOLDOWN shown in the tooltip. A shorter hold gives a shorter cooldown.
        float cooldown = 200.0F + this.continuousComponent.getContinueTime();
        this.cooldownComponent.startCooldown(entity, cooldown);
    }
    // Cancels fall damage while the leap is active
    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage)
    {
        // The source is compared by reference, so only the shared DamageSource.field_76379_h
        // instance matches. Every other source passes through unchanged, as does any damage once
        // hasFallDamage is true again.
        if(!this.hasFallDamage && damageSource == DamageSource.field_76379_h)
        {
            return 0;
        }
        return damage;
    }
    @Override
    public CompoundNBT save(CompoundNBT nbt) {
        // The base state is written first, so the flag goes into the same compound the superclass
        // filled.
        nbt = super.save(nbt);
        nbt.func_74757_a("hasFallDamage", this.hasFallDamage);
        return nbt;
    }

    @Override
    public void load(CompoundNBT nbt) {
        super.load(nbt);
        // Restores the flag, so a leap saved in the middle of its continuity still cancels that
        // damage after loading.
        this.hasFallDamage = nbt.func_74767_n("hasFallDamage");
    }
}
