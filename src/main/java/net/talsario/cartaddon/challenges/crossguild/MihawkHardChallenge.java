/*
 * Defines the hard Mihawk challenge as a second ChallengeCore. It borrows MihawkChallenge's
 * objective, spawn function and showcase factory, and keeps its arena, ten stars, rewards factor,
 * time limit and order. Only the id, title, HARD difficulty and reward location differ.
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

public class MihawkHardChallenge extends Challenge
{
    private static final String TITLE = WyRegistry.registerName("challenge.mineminenomi.cross_guild.mihawk_hard", "Mihawk (Hard)");
	/**
	 * This challenge points to its own reward location rather than to the standard Mihawk one.
	 */
	public static final ResourceLocation REWARD = new ResourceLocation("mineminenomi", "rewards/mihawk_hard");
	
	public MihawkHardChallenge(ChallengeCore core)
    {
        super(core);
    }

	/**
	 * Declared after TITLE and REWARD, which this builder reads, because Java initializes static
	 * fields in textual order.
	 */
	public static final ChallengeCore<MihawkHardChallenge> INSTANCE =  new ChallengeCore.Builder(
    		"mihawk_hard",
            TITLE,
            MihawkChallenge.OBJECTIVE,
            CartNPCGroups.CROSS_GUILD.getName(), MihawkHardChallenge::new)
            .setDifficulty(ChallengeDifficulty.HARD)
            .setDifficultyStars(10)
            .setRewardsFactor((float) 3)
            .addArena(ArenaStyle.SIMPLE, CrossGuildArena.INSTANCE, CrossGuildArena::getChallengerSpawnPos, CrossGuildArena::getEnemySpawnPos)
            .setEnemySpawns(MihawkChallenge::setEnemeySpawns)
            .setTargetShowcase(MihawkChallenge::createMhawkShowcase)
            .setTimeLimit(10)
            .setOrder(ModChallenges.Order.MR_0)
            .setRewards(REWARD)
            .build();
}
