/*
 * Racial Lunarian toggle that, while held, adds flat movement speed, jump height and attack speed,
 * and cancels damage from one specific DamageSource. useEvent starts continuity for up to 300. The
 * start event then applies the three modifiers, and the tick event stops continuity once
 * AbilityLimits.isDry reports the user is not dry. The end event removes the modifiers and starts
 * a 200 cooldown. A PoolComponent places the ability in the Lunarian flames ability pool, and the
 * ability unlocks for Lunarians with at least 3000 doriki.
 */
package net.talsario.cartaddon.abilities.lunarian;

import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartValues;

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
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class FlameOffAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "flame_off",
            ImmutablePair.of("The user at the cost of their flames being off, increases their speed.", null));
    /**
     * Passed to triggerContinuity in useEvent, so it caps how long the bonuses last, and it is
     * shown in the tooltip.
     */
    private static final int HOLD_TIME = 300;
    private static final int MIN_COOLDOWN = 200;
    /**
     * This is the cooldown actually started in endContinuityEvent and shown in the tooltip.
     */
    private static final int MAX_COOLDOWN = 200;

    public static final AbilityCore<FlameOffAbility> INSTANCE = new AbilityCore.Builder<>("Flame Off", AbilityCategory.RACIAL, FlameOffAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    ContinuousComponent.getTooltip(HOLD_TIME),
                    CooldownComponent.getTooltip(MAX_COOLDOWN),
                    ChangeStatsComponent.getTooltip())
            .setUnlockCheck(FlameOffAbility::canUnlock)
            .build();

    /**
     * A fixed UUID per modifier lets removeModifiers find the same instances that applyModifiers
     * added; each amount is a flat ADDITION, e.g. 0.195 added straight to movement speed.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER
            = new AbilityAttributeModifier(UUID.fromString("9733dd0b-c55d-4720-9428-8b87100ef8a4"), INSTANCE,
            "Flame Off Movement Speed Modifier", 0.195, AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER
            = new AbilityAttributeModifier(UUID.fromString("4dd91d70-7ec8-4eb9-af1a-9f44b0772ecf"), INSTANCE,
            "Flame Off Jump Boost Modifier", 3.5, AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER
            = new AbilityAttributeModifier(UUID.fromString("dae288c0-8df5-4ebe-937c-6dbf0dd223dd"), INSTANCE,
            "Flame Off Attack Speed Modifier", 0.9, AttributeModifier.Operation.ADDITION);

    private final ContinuousComponent continuousComponent;
    private final ChangeStatsComponent changeStatsComponent;
    private final DamageTakenComponent damageTakenComponent;
    private final PoolComponent poolComponent;


    public FlameOffAbility(AbilityCore<FlameOffAbility> core) {
        super(core);

        // Start, tick and end events are chained here, so the modifiers are applied when
        // continuity starts and removed when it ends.
        this.continuousComponent = new ContinuousComponent(this, true)
                .addStartEvent(this::startContinuityEvent)
                .addTickEvent(this::duringContinuityEvent)
                .addEndEvent(this::endContinuityEvent);

        this.changeStatsComponent = new ChangeStatsComponent(this);

        // onDamageTaken is registered for the ATTACK state and returns either 0 or the unchanged
        // damage.
        this.damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);
        this.poolComponent = new PoolComponent(this, CartAbilityPools.LUNARIAN_FLAMES_ABILITY);

        this.isNew = true;

        this.addComponents(this.damageTakenComponent, this.poolComponent, this.continuousComponent, this.changeStatsComponent);

        // All three modifiers are registered in the constructor, before any use, so each apply or
        // remove call acts on the whole set together.
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER);

        // The use check comes from AbilityHelper, while dryness during the hold is re-checked
        // through AbilityLimits.isDry.
        this.addCanUseCheck(AbilityHelper::requiresDryUser);
        this.addUseEvent(this::useEvent);

    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }
    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        this.changeStatsComponent.applyModifiers(entity);
    }

    private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
        // Dryness is checked on every tick, so getting wet part way through ends continuity early
        // instead of waiting out the 300 limit.
        if(!AbilityLimits.isDry(entity, this)) {
            this.continuousComponent.stopContinuity(entity);
            return;
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        this.changeStatsComponent.removeModifiers(entity);
        // Because the cooldown starts here rather than in useEvent, the 200 is counted from the
        // end of the active phase, not from activation.
        this.cooldownComponent.startCooldown(entity, MAX_COOLDOWN);
    }

    /**
     * Returns 0 only while continuity is active and the source is the DamageSource.field_76379_h
     * instance itself, compared by reference. Any other source, or any damage taken while
     * inactive, passes through unchanged.
     */
    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
        if(this.continuousComponent.isContinuous()) {
            if(damageSource == DamageSource.field_76379_h) {
                return 0;
            }
        }
        return damage;
    }

    /**
     * The 3000 doriki threshold is the highest of the three Lunarian abilities here, which ask for
     * 1000, 2000 and 3000.
     */
    private static boolean canUnlock(LivingEntity entity) {
        IEntityStats props = EntityStatsCapability.get(entity);
        boolean race = props.getRace().equals(CartValues.LUNARIAN);
        return (race) && props.getDoriki() >= 3000;
    }
}
