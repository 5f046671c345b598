/*
 * Defines the standard Baroque Works challenge and the enemy spawn routine that both it and
 * BaroqueWorksHardChallenge use. The static INSTANCE is assembled by ChallengeCore.Builder when
 * the class loads and points back at setEnemySpawns. The challenge system calls that routine with
 * the running challenge and an array of spawn positions, and it returns the bosses to place.
 * OBJECTIVE is public because the hard variant shows the same objective text.
 */
package net.talsario.cartaddon.challenges.baroqueworks;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;

import xyz.pixelatedw.mineminenomi.api.challenges.ArenaStyle;
import xyz.pixelatedw.mineminenomi.api.challenges.Challenge;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeArena;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeCore;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeDifficulty;
import xyz.pixelatedw.mineminenomi.api.challenges.InProgressChallenge;
import xyz.pixelatedw.mineminenomi.challenges.arenas.AlabastaDesertSimpleArena;
import xyz.pixelatedw.mineminenomi.entities.mobs.pirates.baroqueworks.Mr0Entity;
import xyz.pixelatedw.mineminenomi.entities.mobs.pirates.baroqueworks.Mr1Entity;
import xyz.pixelatedw.mineminenomi.entities.mobs.pirates.baroqueworks.Mr3Entity;
import xyz.pixelatedw.mineminenomi.entities.mobs.pirates.baroqueworks.Mr5Entity;
import xyz.pixelatedw.mineminenomi.init.ModChallenges;
import xyz.pixelatedw.mineminenomi.init.ModEntities;
import xyz.pixelatedw.mineminenomi.init.ModNPCGroups;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class BaroqueWorksChallenge extends Challenge {
    /**
     * TITLE, OBJECTIVE and REWARD are declared above INSTANCE because static fields initialise in
     * textual order; the builder reads all three, and would see null if they came later.
     */
    private static final String TITLE = WyRegistry.registerName("challenge.mineminenomi.baroque_works.baroque_works", "Baroque Works");
    public static final String OBJECTIVE = WyRegistry.registerName("challenge.mineminenomi.baroque_works.baroque_works.objective", "Defeat Baroque Works");
    public static final ResourceLocation REWARD = new ResourceLocation("mineminenomi", "rewards/baroque_works");

    public BaroqueWorksChallenge(ChallengeCore<BaroqueWorksChallenge> core) {
        super(core);
    }

    /**
     * Pairs Mr0, Mr1, Mr3 and Mr5 with spawns[0] to spawns[3] in that order, and builds each
     * entity around the in-progress challenge it belongs to. The array must hold at least four
     * positions; with only three, creating the Mr5 entry throws ArrayIndexOutOfBoundsException
     * after three entities have already been built. Any positions past index 3 are ignored.
     * Because the hard variant calls this same method, editing the list changes both tiers.
     */
    public static Set<ChallengeArena.EnemySpawn> setEnemySpawns(InProgressChallenge challenge, ChallengeArena.SpawnPosition[] spawns) {
        Set<ChallengeArena.EnemySpawn> set = new HashSet<>();
        Mr0Entity mr0 = new Mr0Entity(challenge);
        set.add(new ChallengeArena.EnemySpawn(mr0, spawns[0]));
        Mr1Entity mr1 = new Mr1Entity(challenge);
        set.add(new ChallengeArena.EnemySpawn(mr1, spawns[1]));
        Mr3Entity mr3 = new Mr3Entity(challenge);
        set.add(new ChallengeArena.EnemySpawn(mr3, spawns[2]));
        Mr5Entity mr5 = new Mr5Entity(challenge);
        set.add(new ChallengeArena.EnemySpawn(mr5, spawns[3]));
        return set;
    }

    /**
     * The showcase array lists the same four entity suppliers that setEnemySpawns spawns, so a
     * boss added to or removed from one list should be matched in the other.
     */
    public static final ChallengeCore<BaroqueWorksChallenge> INSTANCE = new ChallengeCore.Builder<>("baroque_works", TITLE, OBJECTIVE, ModNPCGroups.BAROQUE_WORKS.getName(), BaroqueWorksChallenge::new)
            .setDifficulty(ChallengeDifficulty.STANDARD)
            .setDifficultyStars(6)
            .addArena(ArenaStyle.SIMPLE, AlabastaDesertSimpleArena.INSTANCE, AlabastaDesertSimpleArena::getChallengerSpawnPos, AlabastaDesertSimpleArena::getEnemySpawnPos)
            .setEnemySpawns(BaroqueWorksChallenge::setEnemySpawns)
            .setTargetShowcase(new Supplier[]{ModEntities.MR0, ModEntities.MR1, ModEntities.MR3, ModEntities.MR5})
            .setTimeLimit(20)
            .setOrder(ModChallenges.Order.MR_0)
            .setRewards(REWARD)
            .build();
}
