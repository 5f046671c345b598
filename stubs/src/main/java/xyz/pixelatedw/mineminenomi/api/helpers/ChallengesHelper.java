// Stand-in for xyz.pixelatedw.mineminenomi.api.helpers.ChallengesHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.helpers;

import net.minecraft.util.math.BlockPos;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeArena;

public class ChallengesHelper
{
    public static ChallengeArena.SpawnPosition[] get4DefaultSpawnPoints(BlockPos pos, float yaw)
    {
        return get4DefaultSpawnPoints(pos, yaw, 0.0F);
    }

    public static ChallengeArena.SpawnPosition[] get4DefaultSpawnPoints(BlockPos pos, float yaw, float pitch)
    {
        return new ChallengeArena.SpawnPosition[] {
            new ChallengeArena.SpawnPosition(pos.func_177982_a(1, 0, 0), yaw, pitch),
            new ChallengeArena.SpawnPosition(pos.func_177982_a(-1, 0, 0), yaw, pitch),
            new ChallengeArena.SpawnPosition(pos.func_177982_a(0, 0, 1), yaw, pitch),
            new ChallengeArena.SpawnPosition(pos.func_177982_a(0, 0, -1), yaw, pitch) };
    }
}
