// Stand-in for xyz.pixelatedw.mineminenomi.api.challenges.ArenaPart (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.challenges;

import java.util.Random;
import java.util.Set;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

/**
 * A piece of an arena, built at a position; it draws its random choices from the challenge.
 */
public abstract class ArenaPart
{
    private final InProgressChallenge challenge;

    public ArenaPart(InProgressChallenge challenge)
    {
        this.challenge = challenge;
    }

    public InProgressChallenge getChallenge()
    {
        return this.challenge;
    }

    public Random getRNG()
    {
        return this.challenge.getRNG();
    }

    public abstract Set<BlockPos> buildPart(ServerWorld world, BlockPos pos);
}
