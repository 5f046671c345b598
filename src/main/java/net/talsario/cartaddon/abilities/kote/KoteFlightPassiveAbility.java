/*
 * Grants or removes player flight on every passive tick, depending on whether the user's equipped
 * Gauntlet Flight ability has its continuous component running. It also drives the inherited
 * propelled-flight movement with speeds that drop to zero when that ability is off.
 * isGauntletFlightActive is the one check shared by the passive event and the speed and
 * acceleration overrides.
 */
package net.talsario.cartaddon.abilities.kote;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.PropelledFlightAbility;
import xyz.pixelatedw.mineminenomi.api.IPlayerAbilities;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class KoteFlightPassiveAbility extends PropelledFlightAbility {

    public static final AbilityCore<KoteFlightPassiveAbility> INSTANCE;

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "kote_flight",
            ImmutablePair.of("Displays how many gauntlets the user currently has available.", null));

    static {
        INSTANCE = new AbilityCore.Builder<>("Kote Flight",
                AbilityCategory.DEVIL_FRUITS,
                AbilityType.PASSIVE,
                KoteFlightPassiveAbility::new)
                .addDescriptionLine(DESCRIPTION)
                .build();
    }

    public KoteFlightPassiveAbility(AbilityCore<KoteFlightPassiveAbility> abilityCore) {
        super(abilityCore);
        super.addDuringPassiveEvent(this::onDuringPassive);
    }

    /**
     * Non-players are ignored. While inactive, players who are neither creative nor spectator have
     * any custom flight disabled and their flying flag cleared, and the abilities are sent to the
     * client; creative and spectator players keep their own flight. While active, any
     * non-spectator gets flight enabled and flying set. Fall distance is reset every active tick,
     * so ending a flight does not count the height flown as a fall.
     */
    private void onDuringPassive(LivingEntity entity) {
        if (!(entity instanceof PlayerEntity)) {
            return;
        }

        PlayerEntity player = (PlayerEntity) entity;
        boolean active = isGauntletFlightActive(player);

        // Flight is only granted while Gauntlet Flight is running
        if (!active) {
            if (!player.func_184812_l_() && !player.func_175149_v()) {
                if (((IPlayerAbilities) player.field_71075_bZ).hasCustomFlight()) {
                    PropelledFlightAbility.disableFlight(player);
                }

                player.field_71075_bZ.field_75100_b = false;
                player.func_71016_p();
            }

            return;
        }

        if (!player.func_175149_v()) {
            PropelledFlightAbility.enableFlight(player);
            player.field_71075_bZ.field_75100_b = true;
            player.func_71016_p();
        }

        player.field_70143_R = 0.0F;
    }

    /**
     * Returns false when the user has no ability data, has not equipped Gauntlet Flight, or that
     * ability has no continuous component. Otherwise it returns whether that component is
     * currently running.
     */
    private static boolean isGauntletFlightActive(LivingEntity entity) {
        IAbilityData abilityData = AbilityDataCapability.get(entity);

        if (abilityData == null) {
            return false;
        }

        GauntletFlightAbility flightAbility = abilityData.getEquippedAbility(GauntletFlightAbility.INSTANCE);

        if (flightAbility == null) {
            return false;
        }

        return flightAbility.getComponent(ModAbilityKeys.CONTINUOUS)
                .map(component -> component.isContinuous())
                .orElse(false);
    }

    /**
     * Zero while Gauntlet Flight is off; otherwise 0.75 when sprinting and 0.55 when not.
     */
    @Override
    public float getMaxSpeed(LivingEntity entity) {
        if (!isGauntletFlightActive(entity)) {
            return 0.0F;
        }

        return entity.func_70051_ag() ? 0.75F : 0.55F;
    }

    @Override
    protected float getAcceleration(LivingEntity entity) {
        if (!isGauntletFlightActive(entity)) {
            return 0.0F;
        }

        return entity.func_70051_ag() ? 0.007F : 0.006F;
    }

    @Override
    protected int getHeightDifference(LivingEntity entity) {
        return 64;
    }

    @Override
    public float getSpeed(LivingEntity entity) {
        return this.speed;
    }
}
