package net.talsario.cartaddon.challenges;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.RegistryObject;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.entities.mobs.marines.SmokerEntity;
import net.talsario.cartaddon.init.CartChallenges;
import xyz.pixelatedw.mineminenomi.api.challenges.ArenaStyle;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeArena;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeCore;
import xyz.pixelatedw.mineminenomi.api.challenges.InProgressChallenge;
import xyz.pixelatedw.mineminenomi.api.challenges.OPBossEntity;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;

class CartChallengesTest
{
    private static int nextArena = 0;

    private static List<LivingEntity> start(ChallengeCore<?> core)
    {
        BlockPos arena = new BlockPos(20000 + 1000 * nextArena++, 100, -20000);
        return new InProgressChallenge(TestServer.WORLD, arena, core, ArenaStyle.SIMPLE).start();
    }

    @Test
    void theSmokerChallengeSetsUpSmokerForItsDifficulty()
    {
        List<LivingEntity> standard = start(CartChallenges.SMOKER.get());
        List<LivingEntity> hard = start(CartChallenges.SMOKER_HARD.get());

        assertEquals(1, standard.size());
        assertTrue(standard.get(0) instanceof SmokerEntity);
        assertSame(TestServer.WORLD, standard.get(0).field_70170_p);
        assertEquals(15000.0D, EntityStatsCapability.get(standard.get(0)).getDoriki());
        assertEquals(1, hard.size());
        assertEquals(21000.0D, EntityStatsCapability.get(hard.get(0)).getDoriki());
        assertEquals(500.0D, hard.get(0).func_110138_aP());
    }

    @Test
    void smokerTurnsToHisSecondPhaseOnceHisHealthFallsUnderSeventyPercent()
    {
        SmokerEntity smoker = (SmokerEntity) start(CartChallenges.SMOKER.get()).get(0);
        ServerPlayerEntity challenger = TestServer.joinPlayer("Challenger");
        challenger.func_70634_a(smoker.func_226277_ct_() + 6.0D, smoker.func_226278_cu_(), smoker.func_226281_cx_());
        smoker.func_70624_b(challenger);

        smoker.func_70606_j(smoker.func_110138_aP() * 0.75F);
        TestServer.tick(1);
        assertTrue(smoker.isFirstPhaseActive());

        smoker.func_70606_j(smoker.func_110138_aP() * 0.65F);
        TestServer.tick(1);
        assertFalse(smoker.isFirstPhaseActive());
        assertTrue(smoker.isSecondPhaseActive());
    }

    @Test
    void everyChallengeOfTheModSetsUpLivingEnemiesAtItsArenaSpawns() throws IllegalAccessException
    {
        TestServer.start();
        List<String> failed = new ArrayList<>();
        int challenges = 0;
        for (Field field : CartChallenges.class.getFields())
        {
            if (field.getType() != RegistryObject.class)
                continue;
            challenges++;
            ChallengeCore<?> core = (ChallengeCore<?>) ((RegistryObject<?>) field.get(null)).get();
            try
            {
                InProgressChallenge challenge = new InProgressChallenge(TestServer.WORLD, new BlockPos(0, 100, -20000), core, ArenaStyle.SIMPLE);
                ChallengeCore.ArenaInfo arena = core.getArenas().values().iterator().next();
                Set<ChallengeArena.EnemySpawn> enemies = core.getEnemySpawns().get(challenge, arena.getEnemySpawnPos().get(challenge));
                for (ChallengeArena.EnemySpawn enemy : enemies)
                {
                    if (enemy.getEntity() instanceof OPBossEntity)
                        ((OPBossEntity<?>) enemy.getEntity()).initBoss();
                }
                if (enemies.isEmpty() || !enemies.stream().allMatch(enemy -> enemy.getEntity().func_70089_S()))
                    failed.add(core.getId() + ": no living enemies");
            }
            catch (RuntimeException e)
            {
                failed.add(core.getId() + ": " + e);
            }
        }
        assertEquals(38, challenges);
        assertTrue(failed.isEmpty(), failed.toString());
    }
}
