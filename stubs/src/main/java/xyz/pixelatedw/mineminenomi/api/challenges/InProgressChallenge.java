// Stand-in for xyz.pixelatedw.mineminenomi.api.challenges.InProgressChallenge (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.challenges;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.Util;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import xyz.pixelatedw.mineminenomi.data.entity.challenges.ChallengesDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.challenges.IChallengesData;

/**
 * A challenge being fought: the world (shard) and position of its arena. start() builds the arena
 * and sets up and places the enemies the challenge's core gives. start(player, ...) is a player's
 * way in: a locked challenge is refused; otherwise the player is placed at the arena's first
 * challenger position and, at the end of each server tick (watched once this class is loaded), the
 * challenge is lost when the player is dead or its time limit has passed, and won when every enemy
 * is dead: the core makes the challenge (its factory), which goes to the player's completed
 * challenges. Either end removes the enemies left.
 */
public class InProgressChallenge
{
    private static final List<InProgressChallenge> RUNNING = new ArrayList<>();

    static
    {
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, TickEvent.ServerTickEvent.class, InProgressChallenge::onServerTick);
    }

    private final ServerWorld shard;
    private final BlockPos arenaPos;
    private final ChallengeCore<?> core;
    private final ArenaStyle style;
    private final Random random = new Random();
    private final List<LivingEntity> enemies = new ArrayList<>();
    private ServerPlayerEntity challenger;
    private int ticksLeft;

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
        ChallengeCore.ArenaInfo info = this.getArenaInfo();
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

    private ChallengeCore.ArenaInfo getArenaInfo()
    {
        ChallengeCore.ArenaInfo info = this.core.getArenas().get(this.style);
        if (info == null && !this.core.getArenas().isEmpty())
            info = this.core.getArenas().values().iterator().next();
        return info;
    }

    /**
     * A hard challenge stays locked until the player has won a standard challenge of the same group
     * with the same objective (the standard one it is the hard form of).
     */
    public static boolean isLocked(ServerPlayerEntity player, ChallengeCore<?> core)
    {
        if (core.getDifficulty() != ChallengeDifficulty.HARD)
            return false;
        return ChallengesDataCapability.get(player).getCompletedChallenges().stream().map(Challenge::getCore).noneMatch(done -> done.getDifficulty() == ChallengeDifficulty.STANDARD && Objects.equals(done.getGroup(), core.getGroup()) && Objects.equals(done.getObjective(), core.getObjective()));
    }

    /**
     * The player starts the challenge in the shard's arena at the position; null (and the player
     * told why) when the challenge is locked or the player is in a challenge already.
     */
    public static InProgressChallenge start(ServerPlayerEntity player, ChallengeCore<?> core, ServerWorld shard, BlockPos arenaPos, ArenaStyle style)
    {
        if (RUNNING.stream().anyMatch(running -> running.challenger == player))
        {
            player.func_145747_a(new TranslationTextComponent("challenge.mineminenomi.already_in_progress"), Util.field_240973_b_);
            return null;
        }
        if (isLocked(player, core))
        {
            player.func_145747_a(new TranslationTextComponent("challenge.mineminenomi.locked", new TranslationTextComponent(core.getTitle())), Util.field_240973_b_);
            return null;
        }
        InProgressChallenge challenge = new InProgressChallenge(shard, arenaPos, core, style);
        challenge.start();
        ChallengeCore.ArenaInfo info = challenge.getArenaInfo();
        if (info != null && info.getChallengerSpawnPos() != null)
        {
            ChallengeArena.SpawnPosition pos = info.getChallengerSpawnPos().get(0, challenge);
            player.func_70012_b(pos.getPos().func_177958_n() + 0.5D, pos.getPos().func_177956_o(), pos.getPos().func_177952_p() + 0.5D, pos.getYaw(), pos.getPitch());
        }
        challenge.challenger = player;
        challenge.ticksLeft = core.getTimeLimit() > 0 ? core.getTimeLimit() * 60 * 20 : Integer.MAX_VALUE;
        RUNNING.add(challenge);
        return challenge;
    }

    private static void onServerTick(TickEvent.ServerTickEvent event)
    {
        if (event.phase != TickEvent.Phase.END)
            return;
        for (InProgressChallenge challenge : new ArrayList<>(RUNNING))
        {
            challenge.ticksLeft--;
            if (!challenge.challenger.func_70089_S() || challenge.ticksLeft <= 0)
                challenge.end(false);
            else if (challenge.enemies.stream().noneMatch(LivingEntity::func_70089_S))
                challenge.end(true);
        }
    }

    private void end(boolean won)
    {
        RUNNING.remove(this);
        this.enemies.forEach(LivingEntity::func_70106_y);
        if (won)
        {
            IChallengesData data = ChallengesDataCapability.get(this.challenger);
            data.addCompletedChallenge(this.core.createChallenge());
        }
        this.challenger.func_145747_a(new TranslationTextComponent(won ? "challenge.mineminenomi.completed" : "challenge.mineminenomi.failed", new TranslationTextComponent(this.core.getTitle())), Util.field_240973_b_);
    }
}
