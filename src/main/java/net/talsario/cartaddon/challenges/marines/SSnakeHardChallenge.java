/*
 * Registers the hard S-Snake challenge. Its id, title, HARD difficulty and reward table are its
 * own, while the objective, enemy spawns and showcase are taken from SSnakeChallenge.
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

public class SSnakeHardChallenge extends Challenge {
	
	private static final String TITLE = WyRegistry.registerName("challenge.mineminenomi.marines.s_snake_hard", "S Snake (Hard)");
	public static final ResourceLocation REWARD = new ResourceLocation("mineminenomi", "rewards/s_snake_hard");

	public SSnakeHardChallenge(ChallengeCore core) {
		super(core);
	}

	/**
	 * Using SSnakeChallenge.OBJECTIVE triggers SSnakeChallenge's initialisation, so that INSTANCE
	 * is built before this one. TITLE and REWARD must remain above this line because static fields
	 * initialise in source order.
	 */
	public static final ChallengeCore<SSnakeHardChallenge> INSTANCE =
		new ChallengeCore.Builder<SSnakeHardChallenge>("s_snake_hard", SSnakeHardChallenge.TITLE, SSnakeChallenge.OBJECTIVE, ModNPCGroups.MARINES, SSnakeHardChallenge::new)
		.setDifficulty(ChallengeDifficulty.HARD)
		.setDifficultyStars(9)
		.setRewardsFactor(3F)
		.addArena(ArenaStyle.SIMPLE, EggHeadSimpleArena.INSTANCE, EggHeadSimpleArena::getChallengerSpawnPos, EggHeadSimpleArena::getEnemySpawnPos)
		.setEnemySpawns(SSnakeChallenge::setEnemeySpawns)
		.setTargetShowcase(SSnakeChallenge::createSSnakeShowcase)
		.setTimeLimit(10)
		.setOrder(ModChallenges.Order.MR_0)
		.setRewards(REWARD)
		.build();

}
