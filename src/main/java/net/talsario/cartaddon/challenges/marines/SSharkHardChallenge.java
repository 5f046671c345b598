/*
 * Registers the hard S-Shark challenge. It keeps the standard version's objective, spawn function,
 * showcase, arena and limits, and changes only the id, title, HARD difficulty and reward table.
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

public class SSharkHardChallenge extends Challenge {
	
	private static final String TITLE = WyRegistry.registerName("challenge.mineminenomi.marines.s_shark_hard", "S Shark (Hard)");
	public static final ResourceLocation REWARD = new ResourceLocation("mineminenomi", "rewards/s_shark_hard");

	public SSharkHardChallenge(ChallengeCore core) {
		super(core);
	}

	/**
	 * Referencing SSharkChallenge.OBJECTIVE forces SSharkChallenge to initialise, so its INSTANCE
	 * exists before this one is built. TITLE and REWARD above must keep their place for the same
	 * top-to-bottom initialisation order.
	 */
	public static final ChallengeCore<SSharkHardChallenge> INSTANCE =
		new ChallengeCore.Builder<SSharkHardChallenge>("s_shark_hard", SSharkHardChallenge.TITLE, SSharkChallenge.OBJECTIVE, ModNPCGroups.MARINES, SSharkHardChallenge::new)
		.setDifficulty(ChallengeDifficulty.HARD)
		.setDifficultyStars(9)
		.setRewardsFactor(3F)
		.addArena(ArenaStyle.SIMPLE, EggHeadSimpleArena.INSTANCE, EggHeadSimpleArena::getChallengerSpawnPos, EggHeadSimpleArena::getEnemySpawnPos)
		.setEnemySpawns(SSharkChallenge::setEnemeySpawns)
		.setTargetShowcase(SSharkChallenge::createSSharkShowcase)
		.setTimeLimit(10)
		.setOrder(ModChallenges.Order.MR_0)
		.setRewards(REWARD)
		.build();

}
