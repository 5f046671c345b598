/*
 * Carries one target in the beak for up to HOLD_TIME. Use starts the continuous hold, and the
 * start event grabs the nearest entity within RANGE. Each server tick checks that the grab can go
 * on, and the end event throws and releases the target and then picks the cooldown. The continuous
 * and grab components share the grabbed entity as state, so the end event reads hasGrabbedEntity
 * before it calls release. Both pteranodon morphs, assault and fly, satisfy the morph requirement.
 */
package net.talsario.cartaddon.abilities.ryupteranodonextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GrabEntityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModMorphs;

/**
 * Snatches the nearest target in front of the user with the beak and carries it while the ability
 * lasts; using it again, or the time running out, throws the target the way the user looks. Needs
 * a pteranodon form.
 */
public class ReworkedBeakGrabAbility extends Ability {

    /**
     * The text is registered under the cartaddon namespace; INSTANCE's builder reads it, so it
     * must be declared above INSTANCE.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_beak_grab",
            ImmutablePair.of("The user grabs their enemy with their beak and carries them, throwing them when released.", null));

    /**
     * A successful grab gets the full cooldown; a miss gets a quarter of it, 200 / 4 = 50.
     */
    private static final float COOLDOWN = 200;
    private static final float HOLD_TIME = 100;
    private static final float RANGE = 3;

    public static final AbilityCore<ReworkedBeakGrabAbility> INSTANCE = new AbilityCore.Builder<ReworkedBeakGrabAbility>("Beak Grab", AbilityCategory.DEVIL_FRUITS, ReworkedBeakGrabAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ContinuousComponent.getTooltip(HOLD_TIME))
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .build();

    /**
     * The start, tick and end events are chained onto the component built here, so none of them
     * runs until useEvent triggers continuity.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::tickContinuityEvent)
            .addEndEvent(this::endContinuityEvent);
    /**
     * RANGE (3) is the reach that grabNearest searches; the two flags are passed as they stand.
     */
    private final GrabEntityComponent grabEntityComponent = new GrabEntityComponent(this, true, false, RANGE);
    /**
     * Either pteranodon form, assault or fly, lets the ability be used.
     */
    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, ModMorphs.PTERANODON_ASSAULT.get(), ModMorphs.PTERANODON_FLY.get());

    public ReworkedBeakGrabAbility(AbilityCore<ReworkedBeakGrabAbility> core) {
        super(core);
        this.isNew = true;
        // Registering the components lets the ability drive them, next to the inherited cooldown
        // component that the end event uses.
        this.addComponents(this.continuousComponent, this.grabEntityComponent, this.requireMorphComponent);
        this.addUseEvent(this::useEvent);
    }

    /**
     * triggerContinuity starts the hold for HOLD_TIME; by the class comment, a second use while
     * the target is held ends the hold early and throws the target.
     */
    private void useEvent(LivingEntity entity, IAbility ability) {
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        // Nothing in reach: the ability ends at once and only a short cooldown applies.
        if (!this.grabEntityComponent.grabNearest(entity, false))
            this.continuousComponent.stopContinuity(entity);
    }

    /**
     * Runs on the server only; as soon as canContinueGrab fails, continuity stops and the end
     * event does the throw and release.
     */
    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K && !this.grabEntityComponent.canContinueGrab(entity))
            this.continuousComponent.stopContinuity(entity);
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        // This is captured before release, so the cooldown choice below still knows whether
        // anything was held.
        boolean grabbed = this.grabEntityComponent.hasGrabbedEntity();
        if (grabbed)
            this.grabEntityComponent.throwTarget(entity, 2.0D, 0.3D);
        // Release runs even after a miss, so the grab component is empty for the next use.
        this.grabEntityComponent.release(entity);
        // Example: a held target gives a cooldown of 200, an empty hold gives 50.
        this.cooldownComponent.startCooldown(entity, grabbed ? COOLDOWN : COOLDOWN / 4);
    }
}
