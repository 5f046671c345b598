package net.talsario.cartaddon.abilities.ryukirin;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.init.CartAbilities;

import xyz.pixelatedw.mineminenomi.abilities.PropelledFlightAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.IDevilFruit;

public class KirinHelper {

    /**
     * True only for a living entity that holds the RYU_RYU_NO_MI_MODEL_KIRIN fruit. The nightmare
     * holes and the creatures they summon use it to check that their owner still has the fruit; a
     * null or non-living owner gives false.
     */
    public static boolean hasKirin(Entity entity) {
        if (!(entity instanceof LivingEntity)) {
            return false;
        }
        IDevilFruit fruitCapability = DevilFruitCapability.get((LivingEntity) entity);
        return fruitCapability != null && fruitCapability.hasDevilFruit(CartAbilities.RYU_RYU_NO_MI_MODEL_KIRIN);
    }

    /**
     * Start event of the Kirin points: flight is enabled only when field_72995_K on the entity's
     * field_70170_p is false, ability data exists and the KirinFlightAbility passive is present and
     * not paused. The entity must be a PlayerEntity; the cast throws for any other LivingEntity.
     */
    public static void startFlight(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) {
            return;
        }
        IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
        if (abilityDataProps == null) {
            return;
        }
        PropelledFlightAbility flightAbility = (PropelledFlightAbility)abilityDataProps.getPassiveAbility(KirinFlightAbility.INSTANCE);
        if (flightAbility == null || flightAbility.isPaused()) {
            return;
        }
        PropelledFlightAbility.enableFlight((PlayerEntity) entity);
    }

    /**
     * End event of the Kirin points. Unlike the start event, this has no pause check: flight is
     * disabled whenever the passive exists, even if it is paused.
     */
    public static void endFlight(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) {
            return;
        }
        IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
        if (abilityDataProps == null) {
            return;
        }
        PropelledFlightAbility flightAbility = (PropelledFlightAbility)abilityDataProps.getPassiveAbility(KirinFlightAbility.INSTANCE);
        if (flightAbility == null) {
            return;
        }
        PropelledFlightAbility.disableFlight((PlayerEntity) entity);
    }
}
