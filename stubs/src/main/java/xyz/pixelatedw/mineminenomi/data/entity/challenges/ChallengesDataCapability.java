// Stand-in for xyz.pixelatedw.mineminenomi.data.entity.challenges.ChallengesDataCapability (the host mod): the challenges a player has won.
package xyz.pixelatedw.mineminenomi.data.entity.challenges;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.player.PlayerEntity;

public class ChallengesDataCapability
{
    private static final Map<PlayerEntity, IChallengesData> DATA = new WeakHashMap<>();

    public static IChallengesData get(PlayerEntity player)
    {
        synchronized (DATA)
        {
            return DATA.computeIfAbsent(player, key -> new ChallengesDataBase());
        }
    }
}
