/*
 * Builds the Arlong Pirates challenge as one ChallengeCore while the class initializes. The
 * builder gets the title and objective keys, the NPC group, four difficulty stars, a time limit of
 * 20, the reward table, and the simple Arlong Park arena with that arena's spawn methods. When a
 * challenge runs, the core creates the instance through the constructor and fills the enemies
 * through setEnemeySpawns.
 */
package net.talsario.cartaddon.challenges.arlongpirates;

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
import xyz.pixelatedw.mineminenomi.challenges.arenas.ArlongParkSimpleArena;
import xyz.pixelatedw.mineminenomi.entities.mobs.pirates.arlongpirates.ArlongEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.pirates.arlongpirates.ChewEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.pirates.arlongpirates.KuroobiEntity;
import xyz.pixelatedw.mineminenomi.init.ModChallenges;
import xyz.pixelatedw.mineminenomi.init.ModEntities;
import xyz.pixelatedw.mineminenomi.init.ModNPCGroups;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

/**
 * Standard-difficulty challenge against Arlong, Chew and Kuroobi in Arlong Park.
 * ArlongPiratesHardChallenge reuses its objective text and enemy spawns.
 */
public class ArlongPiratesChallenge extends Challenge {
    /**
     * registerName receives the translation key and its default English text, and the string it
     * returns is what the builder takes as the title.
     */
    private static final String TITLE = WyRegistry.registerName("challenge.mineminenomi.arlong_pirates.arlong_pirates", "Arlong Pirates");
    public static final String OBJECTIVE = WyRegistry.registerName("challenge.mineminenomi.arlong_pirates.arlong_pirates.objective", "Defeat Arlong Pirates");
    /**
     * Names the loot table at rewards/arlong_pirates in the mineminenomi namespace; setRewards in
     * the builder below receives it.
     */
    public static final ResourceLocation REWARD = new ResourceLocation("mineminenomi", "rewards/arlong_pirates");

    /**
     * The builder holds this as ArlongPiratesChallenge::new, so the core can create instances from
     * itself without knowing this class.
     */
    public ArlongPiratesChallenge(ChallengeCore<ArlongPiratesChallenge> core) {
        super(core);
    }

    /**
     * Needs at least three spawn positions: Arlong takes the first, Chew the second and Kuroobi
     * the third.
     */
    public static Set<ChallengeArena.EnemySpawn> setEnemeySpawns(InProgressChallenge challenge, ChallengeArena.SpawnPosition[] spawns) {
        // Each call constructs three new entities bound to the given challenge, so no boss is
        // shared between runs. If the array has only two positions, spawns[2] throws after Arlong
        // and Chew have already been created.
        Set<ChallengeArena.EnemySpawn> set = new HashSet<>();
        ArlongEntity arlong = new ArlongEntity(challenge);
        set.add(new ChallengeArena.EnemySpawn(arlong, spawns[0]));
        ChewEntity chew = new ChewEntity(challenge);
        set.add(new ChallengeArena.EnemySpawn(chew, spawns[1]));
        KuroobiEntity kuroobi = new KuroobiEntity(challenge);
        set.add(new ChallengeArena.EnemySpawn(kuroobi, spawns[2]));
        return set;
    }

    /**
     * Must stay below TITLE and OBJECTIVE, which static initialisation runs first.
     */
    public static final ChallengeCore<ArlongPiratesChallenge> INSTANCE = new ChallengeCore.Builder<ArlongPiratesChallenge>("arlong_pirates", TITLE, OBJECTIVE, ModNPCGroups.ARLONG_PIRATES.getName(), ArlongPiratesChallenge::new)
            .setDifficulty(ChallengeDifficulty.STANDARD)
            .setDifficultyStars(4)
            .addArena(ArenaStyle.SIMPLE, ArlongParkSimpleArena.INSTANCE, ArlongParkSimpleArena::getChallengerSpawnPos, ArlongParkSimpleArena::getEnemySpawnPos)
            .setEnemySpawns(ArlongPiratesChallenge::setEnemeySpawns)
            .setTargetShowcase(new Supplier[] { ModEntities.ARLONG, ModEntities.CHEW, ModEntities.KUROOBI })
            .setTimeLimit(20)
            .setOrder(ModChallenges.Order.ARLONG)
            .setRewards(REWARD)
            .build();
}
