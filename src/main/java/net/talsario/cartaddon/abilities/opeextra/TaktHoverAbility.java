/*
 * Lets the user float in place for a limited time, but only while their ROOM is active. Using the
 * ability starts a continuity of up to HOLD_TIME ticks. Each tick, the server ends the hover early
 * if the ROOM is gone; otherwise the user's vertical motion is overwritten and their fall distance
 * is cleared. Every way the continuity ends, whether by timeout or an early stop, runs the end
 * event, which starts the cooldown.
 */
package net.talsario.cartaddon.abilities.opeextra;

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
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * The user rides a chunk of earth lifted with Takt and hovers in the air while the ability lasts
 * (TaktHoverLayer draws the chunk). It ends when the user leaves the ROOM.
 */
public class TaktHoverAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "takt_hover",
            ImmutablePair.of("The user lifts a chunk of earth inside their ROOM and hovers on it.", null));

    private static final float COOLDOWN = 100;
    /**
     * Maximum hover length, passed to triggerContinuity. The continuity stops by itself once this
     * runs out.
     */
    private static final float HOLD_TIME = 300;

    public static final AbilityCore<TaktHoverAbility> INSTANCE = new AbilityCore.Builder<TaktHoverAbility>("Takt Hover", AbilityCategory.DEVIL_FRUITS, TaktHoverAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ContinuousComponent.getTooltip(HOLD_TIME))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();

    /**
     * The tick event runs once per tick of the hover, and the end event runs once when it stops
     * for any reason.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addTickEvent(this::tickContinuityEvent)
            .addEndEvent(this::endContinuityEvent);

    public TaktHoverAbility(AbilityCore<TaktHoverAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.continuousComponent);
        // The same ROOM check guards the first use here and each hover tick below, so the ability
        // can neither start nor keep going outside a ROOM.
        this.addCanUseCheck(ReworkedOpeHelper::hasRoomActive);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
        // Only the server decides to stop. The client keeps ticking until the stop reaches it.
        if (!entity.field_70170_p.field_72995_K && ReworkedOpeHelper.hasRoomActive(entity, this).isFail()) {
            this.continuousComponent.stopContinuity(entity);
            return;
        }
        // The first ticks lift the user off the ground, after that the height is held.
        double lift = this.continuousComponent.getContinueTime() < 10 ? 0.3D : 0.0D;
        // Horizontal motion is kept as it is, and only Y is replaced. For example, ten ticks at
        // 0.3 each lift the user by roughly three blocks, and then Y is pinned at 0 every tick, so
        // gravity never pulls them down.
        AbilityHelper.setDeltaMovement(entity, entity.func_213322_ci().field_72450_a, lift, entity.func_213322_ci().field_72449_c);
        // Clearing fall distance every tick means the height gained never counts as a fall when
        // the hover ends.
        entity.field_70143_R = 0;
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        // Cooldown starts here rather than on use, so it counts from the moment hovering stops.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
