/*
 * Registers the hard Seraphims challenge. It keeps the standard version's four-boss spawn
 * function, objective, arena, 10-star rating, time limit of 60 and showcase, and changes only the
 * id, title, HARD difficulty and reward table.
 */
package net.talsario.cartaddon.challenges.marines;

import net.minecraft.util.ResourceLocation;
import net.talsario.cartaddon.challenges.arenas.EggHeadSimpleArena;
import net.talsario.cartaddon.init.CartEntities;

import xyz.pixelatedw.mineminenomi.api.challenges.ArenaStyle;
import xyz.pixelatedw.mineminenomi.api.challenges.Challenge;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeCore;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeDifficulty;
import xyz.pixelatedw.mineminenomi.init.ModChallenges;
import xyz.pixelatedw.mineminenomi.init.ModNPCGroups;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class SeraphimsHardChallenge extends Challenge {
	
	/**
	 * A separate title key lets the hard entry show its own name while sharing the standard
	 * objective text.
	 */
	private static final String TITLE = WyRegistry.registerName("challenge.mineminenomi.marines.seraphims_hard", "Seraphims (Hard)");
	public static final ResourceLocation REWARD = new ResourceLocation("mineminenomi", "rewards/seraphims_hard");

	public SeraphimsHardChallenge(ChallengeCore<SeraphimsHardChallenge> core) {
		super(core);
	}

	/**
	 * Touching SeraphimsChallenge.OBJECTIVE and its spawn function initialises that class first,
	 * so the standard INSTANCE is built before this one. TITLE and REWARD must be declared above
	 * this field because static initialisers run in textual order.
	 */
	public static final ChallengeCore<SeraphimsHardChallenge> INSTANCE =
		new ChallengeCore.Builder<SeraphimsHardChallenge>("seraphims_hard", SeraphimsHardChallenge.TITLE, SeraphimsChallenge.OBJECTIVE, ModNPCGroups.MARINES, SeraphimsHardChallenge::new)
		.setDifficulty(ChallengeDifficulty.HARD)
		.setDifficultyStars(10)
		.addArena(ArenaStyle.SIMPLE, EggHeadSimpleArena.INSTANCE, EggHeadSimpleArena::getChallengerSpawnPos, EggHeadSimpleArena::getEnemySpawnPos)
		.setEnemySpawns(SeraphimsChallenge::setEnemeySpawns)
		.setTargetShowcase(CartEntities.SSNAKE, CartEntities.SHAWK, CartEntities.SSHARK, CartEntities.SBEAR)
		.setTimeLimit(60)
		.setOrder(ModChallenges.Order.MR_0)
		.setRewards(REWARD)
		.build();

}
