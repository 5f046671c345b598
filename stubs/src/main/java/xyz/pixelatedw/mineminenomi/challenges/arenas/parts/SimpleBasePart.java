// Stand-in for xyz.pixelatedw.mineminenomi.challenges.arenas.parts.SimpleBasePart (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.challenges.arenas.parts;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

import xyz.pixelatedw.mineminenomi.api.challenges.ArenaPart;
import xyz.pixelatedw.mineminenomi.api.challenges.InProgressChallenge;

public class SimpleBasePart extends ArenaPart
{
    public SimpleBasePart(InProgressChallenge challenge)
    {
        super(challenge);
    }

    @Override
    public Set<BlockPos> buildPart(ServerWorld world, BlockPos pos)
    {
        return new HashSet<>();
    }
}
