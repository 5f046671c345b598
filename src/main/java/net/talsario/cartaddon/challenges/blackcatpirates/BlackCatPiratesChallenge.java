/*
 * Defines the standard Black Cat Pirates challenge: a static builder chain assembles one
 * ChallengeCore that ties together a key, title, objective, NPC group, Syrup Hill simple arena,
 * enemy spawn function, showcase entities, time limit, order and reward. The core receives
 * setEnemeySpawns as its spawn function, which takes the in-progress challenge and the arena's
 * spawn positions and returns four enemies placed at the first four positions. TITLE, OBJECTIVE
 * and REWARD must stay above INSTANCE, because Java initializes static fields in text order and
 * the builder reads them. OBJECTIVE and setEnemeySpawns are public because the hard variant reuses
 * both.
 */
package net.talsario.cartaddon.challenges.blackcatpirates;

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
import xyz.pixelatedw.mineminenomi.challenges.arenas.SyrupHillSimpleArena;
import xyz.pixelatedw.mineminenomi.entities.JangoEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.pirates.blackcatpirates.BuchiEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.pirates.blackcatpirates.KuroEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.pirates.blackcatpirates.ShamEntity;
import xyz.pixelatedw.mineminenomi.init.ModChallenges;
import xyz.pixelatedw.mineminenomi.init.ModEntities;
import xyz.pixelatedw.mineminenomi.init.ModNPCGroups;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class BlackCatPiratesChallenge extends Challenge {

    private static final String TITLE = WyRegistry.registerName("challenge.mineminenomi.black_cat_pirates.black_cat_pirates", "Black Cat Pirates");
    public static final String OBJECTIVE = WyRegistry.registerName("challenge.mineminenomi.black_cat_pirates.black_cat_pirates.objective", "Defeat Black Cat Pirates");
    public static final ResourceLocation REWARD = new ResourceLocation("mineminenomi", "rewards/black_cat_pirates");

    public BlackCatPiratesChallenge(ChallengeCore<BlackCatPiratesChallenge> core) {
        super(core);
    }

    /**
     * Creates a Sham, Buchi, Jango and Kuro, each bound to the given challenge, and pairs them in
     * that order with spawns[0] through spawns[3]. The array must hold at least four positions, or
     * an ArrayIndexOutOfBoundsException is thrown; any extra positions are ignored. The result is
     * a HashSet, so iterating it does not follow the order in which the enemies were created.
     */
    public static Set<ChallengeArena.EnemySpawn> setEnemeySpawns(InProgressChallenge challenge, ChallengeArena.SpawnPosition[] spawns) {
        Set<ChallengeArena.EnemySpawn> set = new HashSet<>();
        ShamEntity sham = new ShamEntity(challenge);
        set.add(new ChallengeArena.EnemySpawn(sham, spawns[0]));
        BuchiEntity buchi = new BuchiEntity(challenge);
        set.add(new ChallengeArena.EnemySpawn(buchi, spawns[1]));
        JangoEntity jangoEntity = new JangoEntity(challenge);
        set.add(new ChallengeArena.EnemySpawn(jangoEntity, spawns[2]));
        KuroEntity kuroEntity = new KuroEntity(challenge);
        set.add(new ChallengeArena.EnemySpawn(kuroEntity, spawns[3]));
        return set;
    }

    /**
     * Built once, when the class initializes. The constructor reference lets the builder create
     * challenge objects from this core. The showcase lists the same four entities, in the same
     * order as setEnemeySpawns creates them.
     */
    public static final ChallengeCore<BlackCatPiratesChallenge> INSTANCE = new ChallengeCore.Builder("black_cat_pirates", TITLE, OBJECTIVE,
            	ModNPCGroups.BLACK_CAT_PIRATES.getName(), BlackCatPiratesChallenge::new)
            .setDifficulty(ChallengeDifficulty.STANDARD)
            .setDifficultyStars(4)
            .addArena(ArenaStyle.SIMPLE, SyrupHillSimpleArena.INSTANCE, SyrupHillSimpleArena::getChallengerSpawnPos, SyrupHillSimpleArena::getEnemySpawnPos)
            .setEnemySpawns(BlackCatPiratesChallenge::setEnemeySpawns)
            .setTargetShowcase(new Supplier[]{ModEntities.SHAM, ModEntities.BUCHI, ModEntities.JANGO, ModEntities.KURO})
            .setTimeLimit(20)
            .setOrder(ModChallenges.Order.KURO)
            .setRewards(REWARD)
            .build();
}
