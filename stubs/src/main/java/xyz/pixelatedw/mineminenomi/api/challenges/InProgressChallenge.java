// Stand-in for xyz.pixelatedw.mineminenomi.api.challenges.InProgressChallenge (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.challenges;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

/**
 * A challenge being fought: the world (shard) and position of its arena. start() builds the arena
 * and sets up and places the enemies the challenge's core gives.
 */
public class InProgressChallenge
{
    private final ServerWorld shard;
    private final BlockPos arenaPos;
    private final ChallengeCore<?> core;
    private final ArenaStyle style;
    private final Random random = new Random();
    private final List<LivingEntity> enemies = new ArrayList<>();

    public InProgressChallenge(ServerWorld shard, BlockPos arenaPos, ChallengeCore<?> core, ArenaStyle style)
    {
        this.shard = shard;
        this.arenaPos = arenaPos;
        this.core = core;
        this.style = style;
    }

    public ServerWorld getShard()
    {
        return this.shard;
    }

    public BlockPos getArenaPos()
    {
        return this.arenaPos;
    }

    public ChallengeCore<?> getCore()
    {
        return this.core;
    }

    public Random getRNG()
    {
        return this.random;
    }

    public boolean isDifficultyStandard()
    {
        return this.core.getDifficulty() == ChallengeDifficulty.STANDARD;
    }

    public boolean isDifficultyHard()
    {
        return this.core.getDifficulty() == ChallengeDifficulty.HARD;
    }

    public List<LivingEntity> getEnemies()
    {
        return this.enemies;
    }

    /**
     * Builds the arena, then asks the core for its enemies at the arena's enemy positions: bosses
     * run initBoss, and every enemy is placed at its position and added to the shard. Returns the
     * enemies.
     */
    public List<LivingEntity> start()
    {
        ChallengeCore.ArenaInfo info = this.core.getArenas().get(this.style);
        if (info == null && !this.core.getArenas().isEmpty())
            info = this.core.getArenas().values().iterator().next();
        if (info == null)
            return this.enemies;
        info.getArena().buildArena(this);
        ChallengeArena.SpawnPosition[] positions = info.getEnemySpawnPos() == null ? new ChallengeArena.SpawnPosition[0] : info.getEnemySpawnPos().get(this);
        if (this.core.getEnemySpawns() == null)
            return this.enemies;
        Set<ChallengeArena.EnemySpawn> spawns = this.core.getEnemySpawns().get(this, positions);
        for (ChallengeArena.EnemySpawn spawn : spawns)
        {
            LivingEntity entity = spawn.getEntity();
            if (entity instanceof OPBossEntity)
                ((OPBossEntity<?>) entity).initBoss();
            ChallengeArena.SpawnPosition pos = spawn.getPosition();
            if (pos != null)
                entity.func_70012_b(pos.getPos().func_177958_n() + 0.5D, pos.getPos().func_177956_o(), pos.getPos().func_177952_p() + 0.5D, pos.getYaw(), pos.getPitch());
            this.shard.func_217376_c(entity);
            this.enemies.add(entity);
        }
        return this.enemies;
    }
}
