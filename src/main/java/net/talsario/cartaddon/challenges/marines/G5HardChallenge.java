/*
 * Declares the hard G-5 challenge, which matches the standard one apart from its id, title, reward
 * and HARD difficulty. Enemy creation and the objective come from G5Challenge, so Smoker and
 * Tashigi spawn at the same small-base positions.
 */
package net.talsario.cartaddon.challenges.marines;

import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.talsario.cartaddon.init.CartEntities;

import xyz.pixelatedw.mineminenomi.api.challenges.ArenaStyle;
import xyz.pixelatedw.mineminenomi.api.challenges.Challenge;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeCore;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeDifficulty;
import xyz.pixelatedw.mineminenomi.challenges.arenas.MarineSmallBaseSimpleArena;
import xyz.pixelatedw.mineminenomi.init.ModChallenges;
import xyz.pixelatedw.mineminenomi.init.ModNPCGroups;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class G5HardChallenge extends Challenge
{
	
	private static final String TITLE = WyRegistry.registerName("challenge.mineminenomi.marines.g5_hard", "G-5 (Hard)");
    public static final ResourceLocation REWARD = new ResourceLocation("mineminenomi", "rewards/g5_hard");

	public G5HardChallenge(ChallengeCore<G5HardChallenge> core)
	{
		super(core);
	}

	/**
	 * G5Challenge.OBJECTIVE is not a compile-time constant, so reading it initializes G5Challenge
	 * first and registers its key before this builder runs.
	 */
	public static final ChallengeCore<G5HardChallenge> INSTANCE = new ChallengeCore.Builder<G5HardChallenge>("g5_hard", TITLE, G5Challenge.OBJECTIVE, ModNPCGroups.MARINES, G5HardChallenge::new)
			.setDifficulty(ChallengeDifficulty.HARD)
			.setDifficultyStars(7)
			.addArena(ArenaStyle.SIMPLE, MarineSmallBaseSimpleArena.INSTANCE, MarineSmallBaseSimpleArena::getChallengerSpawnPos, MarineSmallBaseSimpleArena::getEnemySpawnPos)
			.setEnemySpawns(G5Challenge::setEnemeySpawns)
			.setTargetShowcase(new Supplier[] { CartEntities.SMOKER, CartEntities.TASHIGI })
			.setTimeLimit(10)
			.setOrder(ModChallenges.Order.MR_0)
			.setRewards(REWARD)
			.build();

}
