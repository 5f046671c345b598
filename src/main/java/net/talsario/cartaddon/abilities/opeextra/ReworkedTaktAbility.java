/*
 * Defines a lift-and-throw hold that works only while a ROOM is active. Starting the hold collects
 * the living entities near the user that are inside the ROOM into a list. Each tick then pushes
 * everything in the list upward for a short rise and holds it in place afterwards. Ending the hold
 * throws every entity still alive along the user's look, clears the list and starts the cooldown.
 * The list is the state shared by the start, tick and end events. If the ROOM check fails on the
 * server during the hold, the hold is stopped early, which leads to the end event.
 */
package net.talsario.cartaddon.abilities.opeextra;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;

/**
 * Lifts every target inside the user's ROOM into the air and holds it there while the ability
 * lasts. Using it again, or the ROOM closing, throws them the way the user looks.
 */
public class ReworkedTaktAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "takt",
            ImmutablePair.of("The user lifts the entities within their ROOM into the air, then launches them.", null));

    private static final float COOLDOWN = 200;
    /**
     * This is the hold length passed to triggerContinuity and shown in the tooltip.
     */
    private static final float HOLD_TIME = 100;
    /**
     * This value is not a distance passed to the game; the tick event turns it into a rise time of
     * 4 × 5 = 20 ticks.
     */
    private static final double LIFT_HEIGHT = 4.0D;

    public static final AbilityCore<ReworkedTaktAbility> INSTANCE = new AbilityCore.Builder<ReworkedTaktAbility>("Takt", AbilityCategory.DEVIL_FRUITS, ReworkedTaktAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ContinuousComponent.getTooltip(HOLD_TIME))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();

    /**
     * The three events form the hold's lifecycle: start fills the list, tick lifts and holds it,
     * and end throws and empties it.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::tickContinuityEvent)
            .addEndEvent(this::endContinuityEvent);
    private final RangeComponent rangeComponent = new RangeComponent(this);

    /**
     * The list is filled at start, read every tick and at the end, and cleared at both start and
     * end, so it holds entities only while a hold is running.
     */
    private final List<LivingEntity> lifted = new ArrayList<>();

    public ReworkedTaktAbility(AbilityCore<ReworkedTaktAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.continuousComponent, this.rangeComponent);
        this.addCanUseCheck(ReworkedOpeHelper::hasRoomActive);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Every use goes through triggerContinuity, with HOLD_TIME as the length of the hold.
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        // The list is cleared first so that entities from an earlier hold are never lifted again.
        this.lifted.clear();
        ReworkedRoomAbility room = AbilityDataCapability.get(entity).getEquippedAbility(ReworkedRoomAbility.INSTANCE);
        // With no equipped ROOM the list stays empty, so the hold still runs but lifts and throws
        // nothing.
        if (room == null)
            return;
        // The area search is centred on the user, while the ROOM is centred where it was opened,
        // so the isEntityInRoom filter keeps only entities inside both.
        for (LivingEntity target : this.rangeComponent.getTargetsInArea(entity, (float) room.getROOMSize())) {
            if (room.isEntityInRoom(target))
                this.lifted.add(target);
        }
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
        // Only the server stops the hold early; stopping it leads to the end event, so losing the
        // ROOM throws the lifted entities at once.
        if (!entity.field_70170_p.field_72995_K && ReworkedOpeHelper.hasRoomActive(entity, this).isFail()) {
            this.continuousComponent.stopContinuity(entity);
            return;
        }
        // Each target rises for the first ticks, then hangs in the air.
        for (LivingEntity target : this.lifted) {
            // While the hold has run fewer than 20 ticks, each target gets 0.2 upward per tick,
            // roughly four blocks in all, after which its vertical speed is set to zero.
            double rise = this.continuousComponent.getContinueTime() < LIFT_HEIGHT * 5 ? 0.2D : 0.0D;
            // Setting x and z to zero every tick cancels any sideways motion, so the targets
            // cannot drift or be knocked away while they are held.
            AbilityHelper.setDeltaMovement(target, 0, rise, 0);
            // The fall distance is reset every tick so that the rise and hover do not build up
            // fall damage.
            target.field_70143_R = 0;
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        // The full look vector is scaled by 2.5, so looking upward also throws the targets upward.
        Vector3d look = entity.func_70040_Z().func_186678_a(2.5D);
        for (LivingEntity target : this.lifted) {
            // Entities that died during the hold are skipped.
            if (target.func_70089_S())
                AbilityHelper.setDeltaMovement(target, look);
        }
        // The list is cleared after the throw so that no entity references are kept between holds.
        this.lifted.clear();
        // The cooldown starts when the hold ends, however it ended, not when it began.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
