/*
 * Tests the mod's challenges, which come from a challenge registry and spawn their enemies into
 * arenas in the shared test world. The helpers start a challenge either directly from its core or
 * on behalf of a player. The player path can return null when the challenge is still locked. The
 * tests check the enemy each difficulty spawns, its doriki, maximum health and faction, boss phase
 * changes as health falls, and unlocking through completion. The last test starts every registered
 * challenge of the mod and collects failures, so that one bad challenge does not hide the others.
 */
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
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.RegistryManager;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.challenges.marines.SmokerChallenge;
import net.talsario.cartaddon.entities.mobs.marines.SmokerEntity;
import net.talsario.cartaddon.entities.mobs.marines.worldboss.SSharkWorldBossEntity;
import net.talsario.cartaddon.entities.mobs.pirates.crossguild.worldboss.CrocodileWorldBossEntity;
import net.talsario.cartaddon.init.CartChallenges;
import net.talsario.cartaddon.init.CartEntities;
import xyz.pixelatedw.mineminenomi.api.challenges.ArenaStyle;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeArena;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeCore;
import xyz.pixelatedw.mineminenomi.api.challenges.InProgressChallenge;
import xyz.pixelatedw.mineminenomi.api.challenges.OPBossEntity;
import xyz.pixelatedw.mineminenomi.data.entity.challenges.ChallengesDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModValues;

class CartChallengesTest
{
    /**
     * Shared by every test in the class; each helper call takes the next value, so every arena
     * sits 1000 blocks further along x and no two arenas overlap.
     */
    private static int nextArena = 0;

    /**
     * Builds the challenge straight from its core, with no player and no unlock check, and returns
     * the list of enemies that start() spawned.
     */
    private static List<LivingEntity> start(ChallengeCore<?> core)
    {
        BlockPos arena = new BlockPos(20000 + 1000 * nextArena++, 100, -20000);
        return new InProgressChallenge(TestServer.WORLD, arena, core, ArenaStyle.SIMPLE).start();
    }

    /**
     * Looks the challenge up in the active challenge registry under the "mineminenomi" namespace,
     * not under the mod's own id.
     */
    private static ChallengeCore<?> registered(String id)
    {
        return RegistryManager.ACTIVE.<ChallengeCore<?>>getRegistry(ChallengeCore.class).getValue(new ResourceLocation("mineminenomi", id));
    }

    /**
     * Goes through the player-facing start, which applies unlock rules; a locked challenge yields
     * null.
     */
    private static InProgressChallenge startFor(ServerPlayerEntity player, String id)
    {
        return InProgressChallenge.start(player, registered(id), TestServer.WORLD, new BlockPos(20000 + 1000 * nextArena++, 100, -20000), ArenaStyle.SIMPLE);
    }

    @Test
    void aPlayerWinsSmokerAndSoUnlocksItsHardForm()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Challenger");
        // The hard form is still locked before the player has won the standard one, so no
        // challenge starts and the locked message names it.
        assertEquals(null, startFor(player, "smoker_hard"));
        assertEquals("challenge.mineminenomi.locked [Smoker (Hard)]", TestServer.lastMessage(player));

        InProgressChallenge challenge = startFor(player, "smoker");
        LivingEntity smoker = challenge.getEnemies().get(0);
        assertTrue(smoker instanceof SmokerEntity);
        // 40 * 40 = 1600 is the squared form of a 40-block bound, so the enemy has to be spawned
        // near the player.
        assertTrue(player.func_70092_e(smoker.func_226277_ct_(), smoker.func_226278_cu_(), smoker.func_226281_cx_()) < 40 * 40);
        // Health is set to zero and one tick is run so that the challenge notices the death and
        // records the win.
        smoker.func_70606_j(0.0F);
        TestServer.tick(1);

        assertEquals("challenge.mineminenomi.completed [Smoker]", TestServer.lastMessage(player));
        assertTrue(ChallengesDataCapability.get(player).getCompletedChallenges().get(0) instanceof SmokerChallenge);
        InProgressChallenge hard = startFor(player, "smoker_hard");
        // Once the win is recorded, the hard form starts, and its enemy has 21000 doriki against
        // 15000 on standard.
        assertEquals(21000.0D, EntityStatsCapability.get(hard.getEnemies().get(0)).getDoriki());
        // The player's health is now set to zero so that the hard attempt fails.
        player.func_70606_j(0.0F);
        TestServer.tick(1);
        assertEquals("challenge.mineminenomi.failed [Smoker (Hard)]", TestServer.lastMessage(player));
        // A failed challenge leaves its enemy no longer alive.
        assertFalse(hard.getEnemies().get(0).func_70089_S());
        // The failed hard attempt adds nothing to the completed list, so the single earlier win
        // remains the only entry.
        assertEquals(1, ChallengesDataCapability.get(player).getCompletedChallenges().size());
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
    void aChallengeBossMovesOnAPhaseAsItsHealthFallsAndOnlyOnHardReachesTheThird()
    {
        ServerPlayerEntity challenger = TestServer.joinPlayer("Challenger");
        SmokerEntity standard = (SmokerEntity) start(CartChallenges.SMOKER.get()).get(0);
        SmokerEntity hard = (SmokerEntity) start(CartChallenges.SMOKER_HARD.get()).get(0);
        // Each boss is given the player as its target before its health is changed, so both are in
        // combat when the next tick runs.
        standard.func_70624_b(challenger);
        hard.func_70624_b(challenger);
        // At 60% of maximum health, both difficulties have to be in their second phase after one
        // tick.
        standard.func_70606_j(standard.func_110138_aP() * 0.6F);
        hard.func_70606_j(hard.func_110138_aP() * 0.6F);
        TestServer.tick(1);
        assertTrue(standard.isSecondPhaseActive());
        assertTrue(hard.isSecondPhaseActive());

        // At 40% the standard boss stays in its second phase, while only the hard boss moves on to
        // the third.
        standard.func_70606_j(standard.func_110138_aP() * 0.4F);
        hard.func_70606_j(hard.func_110138_aP() * 0.4F);
        TestServer.tick(1);
        assertTrue(standard.isSecondPhaseActive());
        assertTrue(hard.isThirdPhaseActive());
    }

    @Test
    void sSharkFightsAsAMarineForItsChallengeDifficultyAndAsAPirateWorldBoss()
    {
        LivingEntity standard = start(CartChallenges.SSHARK.get()).get(0);
        LivingEntity hard = start(CartChallenges.SSHARK_HARD.get()).get(0);
        // The world boss is built and initialised without any challenge, to compare its setup with
        // both challenge forms.
        SSharkWorldBossEntity worldBoss = new SSharkWorldBossEntity(CartEntities.SSHARK_WORLD_BOSS.get(), TestServer.WORLD);
        worldBoss.initBoss();

        // Standard: marine, 19000 doriki, 650 maximum health. Hard: marine, 25000 doriki, 750
        // maximum health. The world boss shares the hard doriki of 25000 but fights as a pirate.
        assertEquals(ModValues.MARINE, EntityStatsCapability.get(standard).getFaction());
        assertEquals(19000.0D, EntityStatsCapability.get(standard).getDoriki());
        assertEquals(650.0D, standard.func_110138_aP());
        assertEquals(ModValues.MARINE, EntityStatsCapability.get(hard).getFaction());
        assertEquals(25000.0D, EntityStatsCapability.get(hard).getDoriki());
        assertEquals(750.0D, hard.func_110138_aP());
        assertEquals(ModValues.PIRATE, EntityStatsCapability.get(worldBoss).getFaction());
        assertEquals(25000.0D, EntityStatsCapability.get(worldBoss).getDoriki());
    }

    @Test
    void theCrocodileWorldBossFightsWithTheHardSetupAndSwitchesItsOwnPhases()
    {
        ServerPlayerEntity target = TestServer.joinPlayer("CrocodileTarget");
        // Target and boss are placed 3 blocks apart on x, at a position no other test uses.
        target.func_70634_a(-30000.0D, 64.0D, -30000.0D);
        CrocodileWorldBossEntity boss = new CrocodileWorldBossEntity(CartEntities.CROCODILE_WORLD_BOSS.get(), TestServer.WORLD);
        boss.func_70012_b(-30003.0D, 64.0D, -30000.0D, 0.0F, 0.0F);
        boss.initBoss();
        TestServer.WORLD.func_217376_c(boss);

        // The boss is already in its second phase right after initialisation, before it has taken
        // any damage.
        assertTrue(boss.isSecondPhaseActive());
        assertEquals(32000.0D, EntityStatsCapability.get(boss).getDoriki());
        // After initialisation the GCD attribute value is 15.
        assertEquals(15.0D, boss.func_110148_a(ModAttributes.GCD.get()).func_111126_e());

        boss.func_70624_b(target);
        // Dropping to 40% of maximum health with a target set moves the boss to its third phase
        // within one tick, with no challenge running it.
        boss.func_70606_j(boss.func_110138_aP() * 0.4F);
        TestServer.tick(1);
        assertTrue(boss.isThirdPhaseActive());
    }

    @Test
    void everyChallengeOfTheModSetsUpLivingEnemiesAtItsArenaSpawns() throws IllegalAccessException
    {
        // The server is started here before the registry objects are read through their fields.
        TestServer.start();
        List<String> failed = new ArrayList<>();
        int challenges = 0;
        // Only public fields whose declared type is exactly RegistryObject count as challenges;
        // any other field is skipped.
        for (Field field : CartChallenges.class.getFields())
        {
            if (field.getType() != RegistryObject.class)
                continue;
            challenges++;
            ChallengeCore<?> core = (ChallengeCore<?>) ((RegistryObject<?>) field.get(null)).get();
            try
            {
                // Every challenge is built at the same position here because its enemies are only
                // created, never spawned into the world.
                InProgressChallenge challenge = new InProgressChallenge(TestServer.WORLD, new BlockPos(0, 100, -20000), core, ArenaStyle.SIMPLE);
                // Only the first arena the map yields is checked.
                ChallengeCore.ArenaInfo arena = core.getArenas().values().iterator().next();
                Set<ChallengeArena.EnemySpawn> enemies = core.getEnemySpawns().get(challenge, arena.getEnemySpawnPos().get(challenge));
                for (ChallengeArena.EnemySpawn enemy : enemies)
                {
                    // Boss enemies are initialised first, as the boss tests above do, before their
                    // liveness is checked.
                    if (enemy.getEntity() instanceof OPBossEntity)
                        ((OPBossEntity<?>) enemy.getEntity()).initBoss();
                }
                // An empty spawn set counts as a failure too, not just a dead enemy.
                if (enemies.isEmpty() || !enemies.stream().allMatch(enemy -> enemy.getEntity().func_70089_S()))
                    failed.add(core.getId() + ": no living enemies");
            }
            catch (RuntimeException e)
            {
                failed.add(core.getId() + ": " + e);
            }
        }
        // The mod is expected to declare 38 challenge fields; adding or removing one means this
        // count must change as well.
        assertEquals(38, challenges);
        // The list of failures is the assertion message, so a failed run names every broken
        // challenge.
        assertTrue(failed.isEmpty(), failed.toString());
    }
}
