/*
 * Static helpers shared by the Uta abilities. One picks a random petal particle type and the other
 * spends a full harmony meter. tryHarmony changes the meter's state, so callers should call it
 * only when they mean to spend it.
 */
package net.talsario.cartaddon.abilities.uta;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleType;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;

public class UtaHelper {

    /**
     * Holds 15 suppliers that are resolved with get() only when a particle is picked.
     */
    public static final Supplier<ParticleType>[] UTA_PETALS = new Supplier[] { 
            CartParticleTypes.UTA1, CartParticleTypes.UTA2, CartParticleTypes.UTA3, 
            CartParticleTypes.UTA4, CartParticleTypes.UTA5, CartParticleTypes.UTA6, 
            CartParticleTypes.UTA7, CartParticleTypes.UTA8, CartParticleTypes.UTA9,
            CartParticleTypes.UTA10, CartParticleTypes.UTA11, CartParticleTypes.UTA12,
            CartParticleTypes.UTA13, CartParticleTypes.UTA14, CartParticleTypes.UTA15
            };

    public static ParticleType randomParticle(Random random) {
        // nextInt(15) yields 0 to 14, so each petal type is equally likely.
        return UTA_PETALS[random.nextInt(UTA_PETALS.length)].get();
    }
    
    /**
     * Returns true only when the meter exists, is not paused and is full. In that case it also
     * resets the energy, so a true result means the meter was consumed. A null entity, or one with
     * no meter, gives false without side effects.
     */
    public static boolean tryHarmony(LivingEntity entity) {
        if (entity == null) return false;
        IAbilityData abilityProps = AbilityDataCapability.get(entity);
        HarmonyMeterAbility harmonyMeterAbility = abilityProps.getPassiveAbility(HarmonyMeterAbility.INSTANCE);
        if (harmonyMeterAbility != null && !harmonyMeterAbility.isPaused()) { 
            if(harmonyMeterAbility.isFull()) {
                harmonyMeterAbility.resetEnergy();
                return true;
            }
        }
        return false;
    }

}
