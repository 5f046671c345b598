/*
 * Manages the ROOM that the other Ope abilities depend on, in two phases. A use starts a charge,
 * and when the charge ends, the continuous phase opens the ROOM and records its centre. A later
 * use while it is open stops continuity. Ending continuity clears the centre and starts a cooldown
 * that grows with how long the ROOM stayed open. Other abilities read the shared centre through
 * isPositionInRoom and isEntityInRoom, which both answer false unless a centre is set and
 * continuity is running.
 */
package net.talsario.cartaddon.abilities.opeextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

/**
 * Charges, then opens a spherical ROOM of ROOM_SIZE blocks around the spot where the user stood.
 * The other Ope abilities work only while the user is inside it (ReworkedOpeHelper.hasRoomActive),
 * and their projectiles vanish once they leave it (isPositionInRoom). Using it again closes it.
 */
public class ReworkedRoomAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "room",
            ImmutablePair.of("Creates a spherical space around the user, in which they can manipulate anything with their other abilities.", null));

    /**
     * This is the charge length passed to startCharging; the ROOM opens only when it runs out.
     */
    private static final int CHARGE_TIME = 20;
    /**
     * This is the length handed to startContinuity, the longest the ROOM can stay open without
     * being closed by hand.
     */
    private static final int HOLD_TIME = 1200;
    private static final float MIN_COOLDOWN = 100;
    private static final float MAX_COOLDOWN = 400;
    /**
     * This is the ROOM's radius in blocks; the membership checks compare squared distances against
     * its square, 900.
     */
    private static final double ROOM_SIZE = 30.0D;

    public static final AbilityCore<ReworkedRoomAbility> INSTANCE = new AbilityCore.Builder<ReworkedRoomAbility>("Room", AbilityCategory.DEVIL_FRUITS, ReworkedRoomAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN),
                    ChargeComponent.getTooltip(CHARGE_TIME),
                    ContinuousComponent.getTooltip(HOLD_TIME),
                    RangeComponent.getTooltip((float) ROOM_SIZE, RangeComponent.RangeType.AOE))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();

    /**
     * The charge end event is what opens the ROOM, chaining the two phases without any extra call
     * in useEvent.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addEndEvent(this::endChargeEvent);
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(this::startContinuityEvent)
            .addEndEvent(this::endContinuityEvent);

    /**
     * The centre of the open ROOM; null while no ROOM is open.
     */
    private Vector3d center;

    public ReworkedRoomAbility(AbilityCore<ReworkedRoomAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.chargeComponent, this.continuousComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // A second use closes an open ROOM; otherwise the ROOM starts charging.
        if (this.continuousComponent.isContinuous()) {
            this.continuousComponent.stopContinuity(entity);
            return;
        }
        // Returning here keeps a second use during the charge from restarting the charge or its
        // sound.
        if (this.chargeComponent.isCharging())
            return;
        // The null player means the sound is not withheld from anyone, including the user.
        entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.ROOM_CHARGE_SFX.get(), SoundCategory.PLAYERS, 1.0F, 1.0F);
        this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability) {
        // The ROOM opens only after a completed charge, and HOLD_TIME caps how long it stays open.
        this.continuousComponent.startContinuity(entity, HOLD_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        // The centre is captured once, at opening, so the ROOM stays where the user stood even if
        // the user walks away.
        this.center = entity.func_213303_ch();
        entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.ROOM_CREATE_SFX.get(), SoundCategory.PLAYERS, 1.0F, 1.0F);
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        // Clearing the centre first makes both membership checks return false from here on.
        this.center = null;
        // The longer the ROOM stayed open, the longer the cooldown: 100 ticks plus a quarter of the
        // time it was held, at most 400.
        float cooldown = Math.min(MAX_COOLDOWN, MIN_COOLDOWN + this.continuousComponent.getContinueTime() / 4.0F);
        // For example, a ROOM closed after 600 ticks gives 100 + 600 / 4 = 250; one held for 1200
        // ticks gives 100 + 300 = 400, exactly the cap.
        this.cooldownComponent.startCooldown(entity, cooldown);
    }

    /**
     * Shambles uses this value to size its ray and Takt uses it for its area search, so both
     * follow any change to ROOM_SIZE.
     */
    public double getROOMSize() {
        return ROOM_SIZE;
    }

    /**
     * The test measures from the block's centre (+0.5 on each axis); for example, with the centre
     * at (0, 64, 0), block (20, 64, 20) gives 20.5² × 2 = 840.5 ≤ 900 and is inside, while (21,
     * 64, 21) gives 924.5 and is outside.
     */
    public boolean isPositionInRoom(BlockPos pos) {
        if (this.center == null || !this.continuousComponent.isContinuous())
            return false;
        double dx = pos.func_177958_n() + 0.5D - this.center.field_72450_a;
        double dy = pos.func_177956_o() + 0.5D - this.center.field_72448_b;
        double dz = pos.func_177952_p() + 0.5D - this.center.field_72449_c;
        return dx * dx + dy * dy + dz * dz <= ROOM_SIZE * ROOM_SIZE;
    }

    /**
     * This test uses the entity's exact position rather than a block centre, so near the edge it
     * can differ from isPositionInRoom for the same spot.
     */
    public boolean isEntityInRoom(LivingEntity entity) {
        if (this.center == null || !this.continuousComponent.isContinuous())
            return false;
        return entity.func_213303_ch().func_72436_e(this.center) <= ROOM_SIZE * ROOM_SIZE;
    }
}
