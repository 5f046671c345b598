/*
 * Registers a hard-difficulty Tashigi challenge. It borrows the objective, enemy-spawn callback
 * and showcase factory from TashigiChallenge, so the same single Tashigi boss fights in the same
 * arena with the same four stars and limits. Only the id, title, HARD difficulty and reward table
 * are its own.
 */
package net.talsario.cartaddon.challenges.marines;

import net.minecraft.util.ResourceLocation;

import xyz.pixelatedw.mineminenomi.api.challenges.ArenaStyle;
import xyz.pixelatedw.mineminenomi.api.challenges.Challenge;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeCore;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeDifficulty;
import xyz.pixelatedw.mineminenomi.challenges.arenas.MarineSmallBaseSimpleArena;
import xyz.pixelatedw.mineminenomi.init.ModChallenges;
import xyz.pixelatedw.mineminenomi.init.ModNPCGroups;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class TashigiHardChallenge extends Challenge
{
    private static final String TITLE = WyRegistry.registerName("challenge.mineminenomi.marines.tashigi_hard", "Tashigi (Hard)");
    public static final ResourceLocation REWARD = new ResourceLocation("mineminenomi", "rewards/tashigi_hard");

    public TashigiHardChallenge(ChallengeCore core) { super(core); }


    /**
     * Using TashigiChallenge.OBJECTIVE here triggers TashigiChallenge's static initialisation. Its
     * objective name is therefore registered before this builder reads it.
     */
    public static final ChallengeCore<TashigiHardChallenge> INSTANCE = new ChallengeCore.Builder<TashigiHardChallenge>("tashigi_hard", TITLE, TashigiChallenge.OBJECTIVE, ModNPCGroups.MARINES, TashigiHardChallenge::new)
        .setDifficulty(ChallengeDifficulty.HARD).setDifficultyStars(4).setRewardsFactor(3.0F)
        .addArena(ArenaStyle.SIMPLE, MarineSmallBaseSimpleArena.INSTANCE, MarineSmallBaseSimpleArena::getChallengerSpawnPos, MarineSmallBaseSimpleArena::getEnemySpawnPos)
        .setEnemySpawns(TashigiChallenge::setEnemeySpawns)
        .setTargetShowcase(TashigiChallenge::createTashigiShowcase)
        .setTimeLimit(10).setOrder(ModChallenges.Order.MR_0).setRewards(REWARD)
    .build();

}
