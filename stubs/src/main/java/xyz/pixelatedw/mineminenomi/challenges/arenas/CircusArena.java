// Stand-in for xyz.pixelatedw.mineminenomi.challenges.arenas.CircusArena (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.challenges.arenas;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;

import xyz.pixelatedw.mineminenomi.api.challenges.ArenaStyle;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeArena;
import xyz.pixelatedw.mineminenomi.api.challenges.InProgressChallenge;

/**
 * Builds no blocks in this stand-in; challengers stand west of the arena position and the four
 * enemy positions east of it.
 */
public class CircusArena extends ChallengeArena
{
    public static final CircusArena INSTANCE = new CircusArena();
    private static final int RADIUS = 40;

    private CircusArena()
    {
        super(ArenaStyle.SIMPLE);
    }

    @Override
    public Set<BlockPos> buildArena(InProgressChallenge challenge)
    {
        return new HashSet<>();
    }

    @Override
    public MutableBoundingBox getArenaLimits()
    {
        return new MutableBoundingBox(-RADIUS, -RADIUS, -RADIUS, RADIUS, RADIUS, RADIUS);
    }

    public static ChallengeArena.SpawnPosition getChallengerSpawnPos(int posId, InProgressChallenge challenge)
    {
        BlockPos pos = challenge.getArenaPos();
        return new ChallengeArena.SpawnPosition(new BlockPos(pos.func_177958_n() - 10 - posId, pos.func_177956_o(), pos.func_177952_p()), -90.0F, 0.0F);
    }

    public static ChallengeArena.SpawnPosition[] getEnemySpawnPos(InProgressChallenge challenge)
    {
        BlockPos pos = challenge.getArenaPos();
        ChallengeArena.SpawnPosition[] spawns = new ChallengeArena.SpawnPosition[4];
        for (int i = 0; i < spawns.length; i++)
            spawns[i] = new ChallengeArena.SpawnPosition(new BlockPos(pos.func_177958_n() + 10, pos.func_177956_o(), pos.func_177952_p() - 3 + i * 2), 90.0F, 0.0F);
        return spawns;
    }
}
