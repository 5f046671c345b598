/*
 * Declares the hard S-Bear challenge, which matches the standard one in arena, stars, reward
 * factor, time limit, spawns and showcase. It differs only in its id, title, reward and HARD
 * difficulty.
 */
package net.talsario.cartaddon.challenges.marines;

import net.minecraft.util.ResourceLocation;
import net.talsario.cartaddon.challenges.arenas.EggHeadSimpleArena;

import xyz.pixelatedw.mineminenomi.api.challenges.ArenaStyle;
import xyz.pixelatedw.mineminenomi.api.challenges.Challenge;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeCore;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeDifficulty;
import xyz.pixelatedw.mineminenomi.init.ModChallenges;
import xyz.pixelatedw.mineminenomi.init.ModNPCGroups;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class SBearHardChallenge extends Challenge
{
	
	private static final String TITLE = WyRegistry.registerName("challenge.mineminenomi.marines.s_bear_hard", "S Bear (Hard)");
    public static final ResourceLocation REWARD = new ResourceLocation("mineminenomi", "rewards/s_bear_hard");

	public SBearHardChallenge(ChallengeCore core)
	{
		super(core);
	}

	/**
	 * Reading SBearChallenge.OBJECTIVE initializes SBearChallenge first, so its key is registered
	 * before this builder uses it. Any edits to that class's spawn or showcase methods also change
	 * this challenge.
	 */
	public static final ChallengeCore<SBearHardChallenge> INSTANCE = new ChallengeCore.Builder<SBearHardChallenge>("s_bear_hard", TITLE, SBearChallenge.OBJECTIVE, ModNPCGroups.MARINES, SBearHardChallenge::new)
		.setDifficulty(ChallengeDifficulty.HARD)
		.setDifficultyStars(9)
		.setRewardsFactor(3.0F)
		.addArena(ArenaStyle.SIMPLE, EggHeadSimpleArena.INSTANCE, EggHeadSimpleArena::getChallengerSpawnPos, EggHeadSimpleArena::getEnemySpawnPos)
		.setEnemySpawns(SBearChallenge::setEnemeySpawns)
		.setTargetShowcase(new ChallengeCore.ITargetShowcase[] { SBearChallenge::createSBearShowcase })
		.setTimeLimit(10)
		.setOrder(ModChallenges.Order.MR_0)
		.setRewards(REWARD)
		.build();

}
