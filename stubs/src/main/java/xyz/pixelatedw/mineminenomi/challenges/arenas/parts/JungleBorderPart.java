// Stand-in for xyz.pixelatedw.mineminenomi.challenges.arenas.parts.JungleBorderPart (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.challenges.arenas.parts;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

import xyz.pixelatedw.mineminenomi.api.challenges.ArenaPart;
import xyz.pixelatedw.mineminenomi.api.challenges.InProgressChallenge;

public class JungleBorderPart extends ArenaPart
{
    private final int radius;

    public JungleBorderPart(InProgressChallenge challenge, int radius)
    {
        super(challenge);
        this.radius = radius;
    }

    @Override
    public Set<BlockPos> buildPart(ServerWorld world, BlockPos pos)
    {
        return new HashSet<>();
    }
}
