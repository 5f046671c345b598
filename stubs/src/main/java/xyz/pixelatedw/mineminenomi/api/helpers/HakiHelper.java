// Stand-in for xyz.pixelatedw.mineminenomi.api.helpers.HakiHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.helpers;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiEmissionAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiFullBodyHardeningAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiHardeningAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiInternalDestructionAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.HaoshokuHakiInfusionAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.haki.HakiDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.haki.IHakiData;

public class HakiHelper
{
    public static boolean checkForHakiOveruse(LivingEntity entity, int limit)
    {
        IHakiData props = HakiDataCapability.get(entity);
        return props.getHakiOveruse() >= limit;
    }

    public static boolean hasInfusionActive(LivingEntity entity)
    {
        HaoshokuHakiInfusionAbility ability = AbilityDataCapability.get(entity).getEquippedAbility(HaoshokuHakiInfusionAbility.INSTANCE);
        return ability != null && ability.isContinuous();
    }

    public static boolean hasHardeningActive(LivingEntity entity)
    {
        BusoshokuHakiHardeningAbility hardening = AbilityDataCapability.get(entity).getEquippedAbility(BusoshokuHakiHardeningAbility.INSTANCE);
        BusoshokuHakiFullBodyHardeningAbility fullBody = AbilityDataCapability.get(entity).getEquippedAbility(BusoshokuHakiFullBodyHardeningAbility.INSTANCE);
        return (hardening != null && hardening.isContinuous()) || (fullBody != null && fullBody.isContinuous());
    }

    public static boolean hasAdvancedBusoActive(LivingEntity entity)
    {
        BusoshokuHakiEmissionAbility emission = AbilityDataCapability.get(entity).getEquippedAbility(BusoshokuHakiEmissionAbility.INSTANCE);
        BusoshokuHakiInternalDestructionAbility internal = AbilityDataCapability.get(entity).getEquippedAbility(BusoshokuHakiInternalDestructionAbility.INSTANCE);
        return (emission != null && emission.isContinuous()) || (internal != null && internal.isContinuous());
    }

    public static int getHaoshokuColour(LivingEntity entity)
    {
        return HakiDataCapability.get(entity).getHaoshokuHakiColour();
    }

    public static boolean isHaoshokuBorn(PlayerEntity player)
    {
        return false;
    }

    public static float getKenbunshokuFutureSightExpNeeded(PlayerEntity player)
    {
        return 0.0F;
    }
}
