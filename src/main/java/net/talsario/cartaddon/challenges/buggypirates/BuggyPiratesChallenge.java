/*
 * Defines the standard Buggy Pirates challenge: a static builder chain assembles one ChallengeCore
 * that joins its key, title, objective, NPC group, circus arena, spawn function, showcase, time
 * limit, order and reward. setEnemeySpawns creates the three enemies for a run and places them at
 * the arena's first three spawn positions. OBJECTIVE is public because the hard variant uses it as
 * its own objective text. The static fields must stay above INSTANCE, since Java initializes them
 * in text order.
 */
package net.talsario.cartaddon.challenges.buggypirates;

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
import xyz.pixelatedw.mineminenomi.challenges.arenas.CircusArena;
import xyz.pixelatedw.mineminenomi.entities.mobs.pirates.AlvidaEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.pirates.buggypirates.BuggyEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.pirates.buggypirates.CabajiEntity;
import xyz.pixelatedw.mineminenomi.init.ModChallenges;
import xyz.pixelatedw.mineminenomi.init.ModEntities;
import xyz.pixelatedw.mineminenomi.init.ModNPCGroups;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class BuggyPiratesChallenge extends Challenge {

    private static final String TITLE = WyRegistry.registerName("challenge.mineminenomi.buggy_pirates.buggy_pirates", "Buggy Pirates");
    public static final String OBJECTIVE = WyRegistry.registerName("challenge.mineminenomi.buggy_pirates.buggy_pirates.objective", "Defeat Buggy Pirates");
    public static final ResourceLocation REWARD = new ResourceLocation("mineminenomi", "rewards/buggy_pirates");

    public BuggyPiratesChallenge(ChallengeCore<BuggyPiratesChallenge> core) {
        super(core);
    }

    /**
     * Creates Buggy, Cabaji and Alvida bound to the running challenge and pairs them with
     * spawns[0], spawns[1] and spawns[2]. Alvida's constructor also takes an entity type; here it
     * gets ModEntities.ALVIDA, the same supplier the showcase lists, while the hard variant passes
     * a different type. Fewer than three positions throws ArrayIndexOutOfBoundsException, and the
     * returned HashSet has no fixed order.
     */
    public static Set<ChallengeArena.EnemySpawn> setEnemeySpawns(InProgressChallenge challenge, ChallengeArena.SpawnPosition[] spawns) {
        Set<ChallengeArena.EnemySpawn> set = new HashSet<>();
        BuggyEntity buggy = new BuggyEntity(challenge);
        set.add(new ChallengeArena.EnemySpawn(buggy, spawns[0]));
        CabajiEntity cabaji = new CabajiEntity(challenge);
        set.add(new ChallengeArena.EnemySpawn(cabaji, spawns[1]));
        AlvidaEntity alvida = new AlvidaEntity(ModEntities.ALVIDA.get(), challenge);
        set.add(new ChallengeArena.EnemySpawn(alvida, spawns[2]));
        return set;
    }

    /**
     * The four stars, time limit and BUGGY order are the same in the hard variant. Only the
     * difficulty, key, title, reward and Alvida's entity type differ between the two.
     */
    public static final ChallengeCore<BuggyPiratesChallenge> INSTANCE = new ChallengeCore.Builder("buggy_pirates", TITLE, OBJECTIVE,
            	ModNPCGroups.BUGGY_PIRATES.getName(), BuggyPiratesChallenge::new)
            .setDifficulty(ChallengeDifficulty.STANDARD)
            .setDifficultyStars(4)
            .addArena(ArenaStyle.SIMPLE, CircusArena.INSTANCE, CircusArena::getChallengerSpawnPos, CircusArena::getEnemySpawnPos)
            .setEnemySpawns(BuggyPiratesChallenge::setEnemeySpawns)
            .setTargetShowcase(new Supplier[]{ModEntities.BUGGY, ModEntities.CABAJI, ModEntities.ALVIDA})
            .setTimeLimit(20)
            .setOrder(ModChallenges.Order.BUGGY)
            .setRewards(REWARD)
            .build();
}
