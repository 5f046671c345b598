/*
 * Consumes one gauntlet and, for as long as continuity runs, keeps a visual-only ride-platform
 * gauntlet entity just under and ahead of the user's feet. A use toggles continuity. The start
 * event enables propelled flight for a player whose KoteFlightPassiveAbility exists and is not
 * paused, then spawns the gauntlet. Each tick respawns the gauntlet if it has died. The end event
 * disables flight, removes the gauntlet, refunds the consumed gauntlet and starts the cooldown.
 */
package net.talsario.cartaddon.abilities.kote;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.kote.KoteGauntletProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.PropelledFlightAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;

public class GauntletFlightAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "cartaddon",
            "gauntlet_flight",
            ImmutablePair.of(
                    "The user summons a forward-facing gauntlet and rides it through the air.",
                null)
    );

    /**
     * Applied on every end, whether the flight was stopped by a use or ended any other way.
     */
    private static final float COOLDOWN = 100.0F;
    /**
     * Used both for the ride offsets and for the spawn position, so the gauntlet starts where it
     * will be held.
     */
    private static final double FOOT_Y_OFFSET = -1.45D;
    private static final double FORWARD_OFFSET = 0.4D;

    public static final AbilityCore<GauntletFlightAbility> INSTANCE = new AbilityCore.Builder(
            "Gauntlet Flight",
            AbilityCategory.DEVIL_FRUITS,
            GauntletFlightAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN))
            .build();

    /**
     * Guards the single-gauntlet refund in onEnd, so it happens only after a successful consume.
     */
    private boolean consumedGauntlet = false;
    private KoteGauntletProjectile flightGauntlet;

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::onStart)
            .addTickEvent(this::onTick)
            .addEndEvent(this::onEnd);

    public GauntletFlightAbility(AbilityCore<GauntletFlightAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.continuousComponent);
        this.addUseEvent(this::onUseEvent);
    }

    /**
     * A use during flight stops continuity, which runs onEnd, so stopping always refunds the
     * gauntlet and starts the cooldown.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        if (this.continuousComponent.isContinuous()) {
            this.continuousComponent.stopContinuity(entity);
            return;
        }

        if (this.cooldownComponent.isOnCooldown())
            return;

        // On a failed consume, continuity is never triggered and nothing is refunded later.
        if (!KoteHelper.consumeGauntlets(entity, 1))
            return;

        this.consumedGauntlet = true;
        this.continuousComponent.triggerContinuity(entity);
    }

    /**
     * Both flight setup and the first spawn are skipped for non-player users and on the client
     * side; onTick then spawns the gauntlet for non-players.
     */
    private void onStart(LivingEntity entity, IAbility ability) {
        if (!(entity instanceof PlayerEntity) || entity.field_70170_p.field_72995_K)
            return;

        IAbilityData abilityData = AbilityDataCapability.get(entity);
        if (abilityData != null) {
            PropelledFlightAbility flightAbility = (PropelledFlightAbility) abilityData.getPassiveAbility(KoteFlightPassiveAbility.INSTANCE);
            // Flight is enabled only when the passive is present and not paused; the gauntlet
            // spawns either way.
            if (flightAbility != null && !flightAbility.isPaused())
                PropelledFlightAbility.enableFlight((PlayerEntity) entity);
        }
        this.spawnOrRefreshGauntlet(entity);
    }

    /**
     * Every tick resets the fall value, on both sides.
     */
    private void onTick(LivingEntity entity, IAbility ability) {
        entity.field_70143_R = 0.0F;
        // A max life of 20 * 60 = 1200 means a long flight outlives each gauntlet, so a new one
        // spawns as soon as the last dies.
        if (!entity.field_70170_p.field_72995_K && (this.flightGauntlet == null || !this.flightGauntlet.func_70089_S()))
            this.spawnOrRefreshGauntlet(entity);
    }

    private void spawnOrRefreshGauntlet(LivingEntity entity) {
        // The early return makes calls from onStart and onTick harmless while a live gauntlet
        // exists.
        if (this.flightGauntlet != null && this.flightGauntlet.func_70089_S())
            return;

        this.flightGauntlet = new KoteGauntletProjectile(entity.field_70170_p, entity, INSTANCE);
        this.flightGauntlet.useFistAnimation();
        this.flightGauntlet.setGauntletSide(KoteHelper.randomSingleSide(entity));
        this.flightGauntlet.setRideOffsets(FOOT_Y_OFFSET, FORWARD_OFFSET);
        this.flightGauntlet.setRidePlatform(true);
        this.flightGauntlet.setElectric(true);
        this.flightGauntlet.setMaxLife(20 * 60);
        this.flightGauntlet.setModelScale(1.0F);
        this.flightGauntlet.makeVisualOnly();

        // Place the gauntlet under the user's feet, nudged slightly forward
        Vector3d forward = getFlatForwardFromYaw(entity.field_70177_z);
        // Example: yaw 0 gives forward (0, 0, 1), so the spawn point is (x, y - 1.45, z + 0.4);
        // yaw 90 gives (-1, 0, 0), so x shifts by -0.4 instead.
        Vector3d pos = new Vector3d(
                entity.func_226277_ct_() + (forward.field_72450_a * FORWARD_OFFSET),
                entity.func_226278_cu_() + FOOT_Y_OFFSET,
                entity.func_226281_cx_() + (forward.field_72449_c * FORWARD_OFFSET)
        );
        this.flightGauntlet.func_70012_b(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, entity.field_70177_z, 0.0F);
        entity.field_70170_p.func_217376_c(this.flightGauntlet);
    }

    /**
     * Builds a horizontal unit vector from yaw alone, ignoring pitch, so looking up or down does
     * not move the gauntlet vertically.
     */
    private static Vector3d getFlatForwardFromYaw(float yaw) {
        double radians = Math.toRadians(yaw);
        Vector3d forward = new Vector3d(-Math.sin(radians), 0.0D, Math.cos(radians));
        // The sin/cos pair always has length 1, so this fallback to +Z only guards the normalize
        // call against a near-zero vector.
        if (forward.func_189985_c() <= 0.0001D)
            return new Vector3d(0.0D, 0.0D, 1.0D);
        return forward.func_72432_b();
    }

    private void onEnd(LivingEntity entity, IAbility ability) {
        entity.field_70143_R = 0.0F;

        if (!entity.field_70170_p.field_72995_K) {
            if (entity instanceof PlayerEntity) {
                PlayerEntity player = (PlayerEntity) entity;

                IAbilityData abilityData = AbilityDataCapability.get(entity);
                if (abilityData != null) {
                    PropelledFlightAbility flightAbility = (PropelledFlightAbility) abilityData.getPassiveAbility(KoteFlightPassiveAbility.INSTANCE);

                    // Flight is turned off only when the passive is present, but the two lines
                    // below run for every player.
                    if (flightAbility != null)
                        PropelledFlightAbility.disableFlight(player);
                }

                player.field_71075_bZ.field_75100_b = false;
                player.func_71016_p();
            }

            // The gauntlet is removed and the reference cleared only on the server side.
            if (this.flightGauntlet != null)
                this.flightGauntlet.func_70106_y();
            this.flightGauntlet = null;
        }

        // The refund and cooldown sit outside the side check, so they run on both sides whenever
        // continuity ends.
        if (this.consumedGauntlet) {
            KoteHelper.returnGauntlets(entity, 1);
            this.consumedGauntlet = false;
        }

        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
