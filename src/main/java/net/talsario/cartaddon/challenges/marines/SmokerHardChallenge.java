/*
 * Registers a hard-difficulty Smoker challenge that reuses the objective text, enemy-spawn
 * callback and showcase factory from SmokerChallenge. The player therefore fights the same single
 * Smoker boss in the same arena with the same stars and limits. Only the id, title, HARD
 * difficulty and reward table belong to this class.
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

public class SmokerHardChallenge extends Challenge
{
    private static final String TITLE = WyRegistry.registerName("challenge.mineminenomi.marines.smoker_hard", "Smoker (Hard)");
    public static final ResourceLocation REWARD = new ResourceLocation("mineminenomi", "rewards/smoker_hard");

    public SmokerHardChallenge(ChallengeCore core) { super(core); }


    /**
     * Reading SmokerChallenge.OBJECTIVE forces SmokerChallenge to initialise first. OBJECTIVE is
     * set by a method call, not a constant, so its name is registered before this builder uses it.
     */
    public static final ChallengeCore<SmokerHardChallenge> INSTANCE = new ChallengeCore.Builder<SmokerHardChallenge>("smoker_hard", TITLE, SmokerChallenge.OBJECTIVE, ModNPCGroups.MARINES, SmokerHardChallenge::new)
        .setDifficulty(ChallengeDifficulty.HARD).setDifficultyStars(5).setRewardsFactor(3.0F)
        .addArena(ArenaStyle.SIMPLE, MarineSmallBaseSimpleArena.INSTANCE, MarineSmallBaseSimpleArena::getChallengerSpawnPos, MarineSmallBaseSimpleArena::getEnemySpawnPos)
        .setEnemySpawns(SmokerChallenge::setEnemeySpawns)
        .setTargetShowcase(SmokerChallenge::createSmokerShowcase)
        .setTimeLimit(10).setOrder(ModChallenges.Order.MR_0).setRewards(REWARD)
    .build();
}
