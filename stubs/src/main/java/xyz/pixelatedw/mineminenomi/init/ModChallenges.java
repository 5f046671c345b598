// Stand-in for xyz.pixelatedw.mineminenomi.init.ModChallenges (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeCore;

public class ModChallenges
{
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static final DeferredRegister<ChallengeCore<?>> CHALLENGES = DeferredRegister.create((Class) ChallengeCore.class, "mineminenomi");

    public static void register(IEventBus bus)
    {
        CHALLENGES.register(bus);
    }

    public static <T extends ChallengeCore<?>> RegistryObject<T> registerChallenge(T challenge)
    {
        return CHALLENGES.register(challenge.getId(), () -> challenge);
    }

    public enum Order
    {
        KURO, BUGGY, DON_KRIEG, ARLONG, MR_5_MISS_VALENTINE, MR_3, MR_0
    }
}
