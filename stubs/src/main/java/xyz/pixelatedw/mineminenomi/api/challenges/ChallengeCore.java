// Stand-in for xyz.pixelatedw.mineminenomi.api.challenges.ChallengeCore (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.challenges;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.init.ModChallenges;

/**
 * The registered kind of a challenge: its texts, difficulty, the arenas it can be fought in and
 * the enemies it sets up there.
 */
public class ChallengeCore<T extends Challenge>
{
    private final String id;
    private final String title;
    private final String objective;
    private final String group;
    private final IFactory<T> factory;
    private ChallengeDifficulty difficulty = ChallengeDifficulty.STANDARD;
    private int difficultyStars;
    private float rewardsFactor = 1.0F;
    private final Map<ArenaStyle, ArenaInfo> arenas = new LinkedHashMap<>();
    private IEnemySpawns enemySpawns;
    private final List<ITargetShowcase> targetShowcases = new ArrayList<>();
    private int timeLimit;
    private ModChallenges.Order order;
    private ResourceLocation rewards;

    private ChallengeCore(String id, String title, String objective, String group, IFactory<T> factory)
    {
        this.id = id;
        this.title = title;
        this.objective = objective;
        this.group = group;
        this.factory = factory;
    }

    public String getId()
    {
        return this.id;
    }

    public String getTitle()
    {
        return this.title;
    }

    public String getObjective()
    {
        return this.objective;
    }

    public String getGroup()
    {
        return this.group;
    }

    public ChallengeDifficulty getDifficulty()
    {
        return this.difficulty;
    }

    public int getDifficultyStars()
    {
        return this.difficultyStars;
    }

    public float getRewardsFactor()
    {
        return this.rewardsFactor;
    }

    public int getTimeLimit()
    {
        return this.timeLimit;
    }

    public ModChallenges.Order getOrder()
    {
        return this.order;
    }

    public ResourceLocation getRewards()
    {
        return this.rewards;
    }

    public Map<ArenaStyle, ArenaInfo> getArenas()
    {
        return this.arenas;
    }

    public IEnemySpawns getEnemySpawns()
    {
        return this.enemySpawns;
    }

    public List<ITargetShowcase> getTargetShowcases()
    {
        return this.targetShowcases;
    }

    public T createChallenge()
    {
        return this.factory.create(this);
    }

    @FunctionalInterface
    public interface IFactory<T extends Challenge>
    {
        T create(ChallengeCore<T> core);
    }

    @FunctionalInterface
    public interface ITargetShowcase
    {
        LivingEntity create(World world);
    }

    @FunctionalInterface
    public interface IChallengerSpawnPos
    {
        ChallengeArena.SpawnPosition get(int posId, InProgressChallenge challenge);
    }

    @FunctionalInterface
    public interface IEnemySpawnPos
    {
        ChallengeArena.SpawnPosition[] get(InProgressChallenge challenge);
    }

    @FunctionalInterface
    public interface IEnemySpawns
    {
        Set<ChallengeArena.EnemySpawn> get(InProgressChallenge challenge, ChallengeArena.SpawnPosition[] spawns);
    }

    public static class ArenaInfo
    {
        private final ChallengeArena arena;
        private final IChallengerSpawnPos challengerSpawnPos;
        private final IEnemySpawnPos enemySpawnPos;

        public ArenaInfo(ChallengeArena arena, IChallengerSpawnPos challengerSpawnPos, IEnemySpawnPos enemySpawnPos)
        {
            this.arena = arena;
            this.challengerSpawnPos = challengerSpawnPos;
            this.enemySpawnPos = enemySpawnPos;
        }

        public ChallengeArena getArena()
        {
            return this.arena;
        }

        public IChallengerSpawnPos getChallengerSpawnPos()
        {
            return this.challengerSpawnPos;
        }

        public IEnemySpawnPos getEnemySpawnPos()
        {
            return this.enemySpawnPos;
        }
    }

    public static class Builder<T extends Challenge>
    {
        private final ChallengeCore<T> core;

        public Builder(String id, String title, String objective, String group, IFactory<T> factory)
        {
            this.core = new ChallengeCore<>(id, title, objective, group, factory);
        }

        public Builder<T> setDifficulty(ChallengeDifficulty difficulty)
        {
            this.core.difficulty = difficulty;
            return this;
        }

        public Builder<T> setDifficultyStars(int stars)
        {
            this.core.difficultyStars = stars;
            return this;
        }

        public Builder<T> setRewardsFactor(float factor)
        {
            this.core.rewardsFactor = factor;
            return this;
        }

        public Builder<T> addArena(ArenaStyle style, ChallengeArena arena, IChallengerSpawnPos challengerSpawnPos, IEnemySpawnPos enemySpawnPos)
        {
            this.core.arenas.put(style, new ArenaInfo(arena, challengerSpawnPos, enemySpawnPos));
            return this;
        }

        public Builder<T> setEnemySpawns(IEnemySpawns enemySpawns)
        {
            this.core.enemySpawns = enemySpawns;
            return this;
        }

        public Builder<T> setTargetShowcase(ITargetShowcase... showcases)
        {
            this.core.targetShowcases.addAll(Arrays.asList(showcases));
            return this;
        }

        @SafeVarargs
        public final Builder<T> setTargetShowcase(Supplier<? extends EntityType<?>>... types)
        {
            for (Supplier<? extends EntityType<?>> type : types)
                this.core.targetShowcases.add(world -> (LivingEntity) type.get().func_200721_a(world));
            return this;
        }

        public Builder<T> setTimeLimit(int minutes)
        {
            this.core.timeLimit = minutes;
            return this;
        }

        public Builder<T> setOrder(ModChallenges.Order order)
        {
            this.core.order = order;
            return this;
        }

        public Builder<T> setRewards(ResourceLocation rewards)
        {
            this.core.rewards = rewards;
            return this;
        }

        public ChallengeCore<T> build()
        {
            return this.core;
        }
    }
}
