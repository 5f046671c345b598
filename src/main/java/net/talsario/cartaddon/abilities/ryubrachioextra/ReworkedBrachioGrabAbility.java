/*
 * Drives a grab-and-throw through the continuous component. Use starts it, the start handler tries
 * to grab, each server tick checks that the grab can go on, and the end handler throws any held
 * target, releases it and sets the cooldown. The grab component is the shared state:
 * hasGrabbedEntity, read at the end, decides both whether a throw happens and which cooldown
 * applies. A can-use check ties use to the state of other abilities the user has equipped.
 */
package net.talsario.cartaddon.abilities.ryubrachioextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.abilities.ryubrachiosaurus.BrachiosaurusGuardPointAbility;
import xyz.pixelatedw.mineminenomi.abilities.ryubrachiosaurus.BrachiosaurusHeavyPointAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GrabEntityComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;

/**
 * Grabs the nearest target in front of the user in the jaws and lifts it up while the ability
 * lasts; using it again, or the time running out, throws the target the way the user looks. Needs
 * a brachiosaurus form.
 */
public class ReworkedBrachioGrabAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_brachio_grab",
            ImmutablePair.of("The user grabs their enemy in their jaws and lifts them up with their long neck, throwing them when released.", null));

    /**
     * Full cooldown after a throw; when nothing was grabbed the end handler applies a quarter of
     * it, 50.
     */
    private static final float COOLDOWN = 200;
    /**
     * Longest time a target can be held before continuity ends on its own and the throw happens.
     */
    private static final float HOLD_TIME = 100;
    /**
     * Reach handed to the grab component for finding the nearest target.
     */
    private static final float RANGE = 6;

    public static final AbilityCore<ReworkedBrachioGrabAbility> INSTANCE = new AbilityCore.Builder<ReworkedBrachioGrabAbility>("Brachio Grab", AbilityCategory.DEVIL_FRUITS, ReworkedBrachioGrabAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ContinuousComponent.getTooltip(HOLD_TIME))
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .build();

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::tickContinuityEvent)
            .addEndEvent(this::endContinuityEvent);
    private final GrabEntityComponent grabEntityComponent = new GrabEntityComponent(this, true, false, RANGE);

    public ReworkedBrachioGrabAbility(AbilityCore<ReworkedBrachioGrabAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.continuousComponent, this.grabEntityComponent);
        this.addCanUseCheck(this::requiresBrachioForm);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Only starts continuity; grabbing happens in the start handler, so a miss ends through
        // the same end handler as a throw.
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        // Nothing in reach: the ability ends at once and only a short cooldown applies.
        if (!this.grabEntityComponent.grabNearest(entity, false))
            this.continuousComponent.stopContinuity(entity);
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
        // The check runs only on the server side; the client never stops continuity from here.
        // Stopping runs the end handler, and so the throw.
        if (!entity.field_70170_p.field_72995_K && !this.grabEntityComponent.canContinueGrab(entity))
            this.continuousComponent.stopContinuity(entity);
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        // Read once and kept, because release runs before the cooldown is chosen; the same value
        // decides both the throw and the cooldown length.
        boolean grabbed = this.grabEntityComponent.hasGrabbedEntity();
        if (grabbed)
            this.grabEntityComponent.throwTarget(entity, 2.0D, 0.3D);
        // Called whether or not a target was held and thrown.
        this.grabEntityComponent.release(entity);
        // A throw gives a cooldown of 200; an empty grab gives 200 / 4 = 50.
        this.cooldownComponent.startCooldown(entity, grabbed ? COOLDOWN : COOLDOWN / 4);
    }

    /**
     * Usable only while the Brachiosaurus heavy or guard form is active.
     */
    private AbilityUseResult requiresBrachioForm(LivingEntity entity, IAbility ability) {
        // Looks up both Brachiosaurus abilities among the user's equipped abilities; one that is
        // not equipped comes back null and counts as inactive.
        IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
        IAbility heavy = abilityDataProps.getEquippedAbility(BrachiosaurusHeavyPointAbility.INSTANCE);
        IAbility guard = abilityDataProps.getEquippedAbility(BrachiosaurusGuardPointAbility.INSTANCE);
        if ((heavy != null && heavy.isContinuous()) || (guard != null && guard.isContinuous()))
            return AbilityUseResult.success();
        // Reached when neither ability is continuous, including when neither is equipped; the
        // failure carries a null argument.
        return AbilityUseResult.fail(null);
    }
}
