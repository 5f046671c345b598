/*
 * Defines the hard tier of the Arlong Pirates challenge as one static ChallengeCore built when the
 * class loads. It takes its objective text and enemy spawn routine from ArlongPiratesChallenge, so
 * changes there also change this tier. Only the id, title, reward and the settings chained onto
 * the builder below belong to this class.
 */
package net.talsario.cartaddon.challenges.arlongpirates;

import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;

import xyz.pixelatedw.mineminenomi.api.challenges.ArenaStyle;
import xyz.pixelatedw.mineminenomi.api.challenges.Challenge;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeCore;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeDifficulty;
import xyz.pixelatedw.mineminenomi.challenges.arenas.ArlongParkSimpleArena;
import xyz.pixelatedw.mineminenomi.init.ModChallenges;
import xyz.pixelatedw.mineminenomi.init.ModEntities;
import xyz.pixelatedw.mineminenomi.init.ModNPCGroups;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class ArlongPiratesHardChallenge extends Challenge {
    /**
     * Static fields initialise from top to bottom, so TITLE and REWARD must stay above INSTANCE;
     * if they were moved below it, the builder would receive null for both.
     */
    private static final String TITLE = WyRegistry.registerName("challenge.mineminenomi.arlong_pirates.arlong_pirates_hard", "Arlong Pirates (Hard)");
    public static final ResourceLocation REWARD = new ResourceLocation("mineminenomi", "rewards/arlong_pirates_hard");

    public ArlongPiratesHardChallenge(ChallengeCore<ArlongPiratesHardChallenge> core) {
        super(core);
    }

    /**
     * The spawn routine is used under the name ArlongPiratesChallenge declares, setEnemeySpawns,
     * and the constructor reference lets the core create ArlongPiratesHardChallenge objects from
     * itself.
     */
    public static final ChallengeCore<ArlongPiratesHardChallenge> INSTANCE = new ChallengeCore.Builder<>("arlong_pirates_hard", TITLE, ArlongPiratesChallenge.OBJECTIVE, ModNPCGroups.ARLONG_PIRATES.getName(), ArlongPiratesHardChallenge::new)
            .setDifficulty(ChallengeDifficulty.HARD)
            .setDifficultyStars(5)
            .addArena(ArenaStyle.SIMPLE, ArlongParkSimpleArena.INSTANCE, ArlongParkSimpleArena::getChallengerSpawnPos, ArlongParkSimpleArena::getEnemySpawnPos)
            .setEnemySpawns(ArlongPiratesChallenge::setEnemeySpawns)
            .setTargetShowcase(new Supplier[]{ModEntities.ARLONG, ModEntities.CHEW, ModEntities.KUROOBI})
            .setTimeLimit(20)
            .setOrder(ModChallenges.Order.ARLONG)
            .setRewards(REWARD)
            .build();
}
