/*
 * Defines a hard-difficulty Crocodile challenge as a second ChallengeCore. It reuses
 * CrocodileChallenge's objective text, its one-boss spawn function and its showcase factory, and
 * keeps the same Cross Guild arena, star count, rewards factor, time limit and order. Only the id,
 * title, HARD difficulty and reward location differ.
 */
package net.talsario.cartaddon.challenges.crossguild;

import net.minecraft.util.ResourceLocation;
import net.talsario.cartaddon.challenges.arenas.CrossGuildArena;
import net.talsario.cartaddon.init.CartNPCGroups;

import xyz.pixelatedw.mineminenomi.api.challenges.ArenaStyle;
import xyz.pixelatedw.mineminenomi.api.challenges.Challenge;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeCore;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeDifficulty;
import xyz.pixelatedw.mineminenomi.init.ModChallenges;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class CroccodileHardChallenge extends Challenge
{
    /**
     * The string returned by WyRegistry.registerName for this key and default text becomes the
     * title passed to the builder below.
     */
    private static final String TITLE = WyRegistry.registerName("challenge.mineminenomi.cross_guild.crocodile_hard", "Crocodile (Hard)");
	public static final ResourceLocation REWARD = new ResourceLocation("mineminenomi", "rewards/crocodile_hard");
	
	public CroccodileHardChallenge(ChallengeCore core)
    {
        super(core);
    }

	/**
	 * Declared after TITLE and REWARD, which the builder reads, because Java initializes static
	 * fields in textual order.
	 */
	public static final ChallengeCore<CroccodileHardChallenge> INSTANCE = new ChallengeCore.Builder(
    		"crocodile_hard",
            TITLE,
            CrocodileChallenge.OBJECTIVE,
            CartNPCGroups.CROSS_GUILD.getName(), CroccodileHardChallenge::new)
            .setDifficulty(ChallengeDifficulty.HARD)
            .setDifficultyStars(8)
            .setRewardsFactor((float) 3)
            .addArena(ArenaStyle.SIMPLE, CrossGuildArena.INSTANCE, CrossGuildArena::getChallengerSpawnPos, CrossGuildArena::getEnemySpawnPos)
            .setEnemySpawns(CrocodileChallenge::setEnemeySpawns)
            .setTargetShowcase(CrocodileChallenge::createCrocodileShowcase)
            .setTimeLimit(10)
            .setOrder(ModChallenges.Order.MR_0)
            .setRewards(REWARD)
            .build();
}
