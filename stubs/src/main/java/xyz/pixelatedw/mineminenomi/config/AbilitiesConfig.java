// Stand-in for xyz.pixelatedw.mineminenomi.config.AbilitiesConfig (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.config;

import java.util.function.Supplier;

public class AbilitiesConfig
{
    public static final Supplier<CommonConfig.HaoshokuUnlockLogic> HAOSHOKU_HAKI_UNLOCK_LOGIC = () -> CommonConfig.HaoshokuUnlockLogic.TRUE_RANDOM;
}
