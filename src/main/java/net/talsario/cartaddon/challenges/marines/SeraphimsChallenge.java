/*
 * Defines the standard Seraphims challenge, in which the challenger faces four Marine bosses at
 * once. setEnemeySpawns places S-Snake, S-Hawk, S-Shark and S-Bear on the first four arena enemy
 * positions. INSTANCE wires that function into a builder along with a showcase of the same four
 * entity types. Compared with the single-boss challenges, it rates 10 stars, uses a time limit of
 * 60 instead of 10, and sets no rewards factor. SeraphimsHardChallenge reuses the spawn function
 * and OBJECTIVE.
 */
package net.talsario.cartaddon.challenges.marines;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.util.ResourceLocation;
import net.talsario.cartaddon.challenges.arenas.EggHeadSimpleArena;
import net.talsario.cartaddon.entities.mobs.marines.SBearEntity;
import net.talsario.cartaddon.entities.mobs.marines.SHawkEntity;
import net.talsario.cartaddon.entities.mobs.marines.SSharkEntity;
import net.talsario.cartaddon.entities.mobs.marines.SSnakeEntity;
import net.talsario.cartaddon.init.CartEntities;

import xyz.pixelatedw.mineminenomi.api.challenges.ArenaStyle;
import xyz.pixelatedw.mineminenomi.api.challenges.Challenge;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeArena;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeCore;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeDifficulty;
import xyz.pixelatedw.mineminenomi.api.challenges.InProgressChallenge;
import xyz.pixelatedw.mineminenomi.init.ModChallenges;
import xyz.pixelatedw.mineminenomi.init.ModNPCGroups;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class SeraphimsChallenge extends Challenge {
	
	private static final String TITLE = WyRegistry.registerName("challenge.mineminenomi.marines.seraphims", "Seraphims");
	public static final String OBJECTIVE = WyRegistry.registerName("challenge.mineminenomi.marines.seraphims.objective", "Defeat Seraphims");
	public static final ResourceLocation REWARD = new ResourceLocation("mineminenomi", "rewards/seraphims");

	public SeraphimsChallenge(ChallengeCore<SeraphimsChallenge> core) {
		super(core);
	}

	/**
	 * The arena must supply at least four positions. With fewer, one of the indexed reads throws
	 * ArrayIndexOutOfBoundsException, and any positions beyond the fourth are ignored. Each call
	 * creates four new entities tied to the given challenge.
	 */
	public static Set<ChallengeArena.EnemySpawn> setEnemeySpawns(InProgressChallenge challenge, ChallengeArena.SpawnPosition[] spawns) {
		Set<ChallengeArena.EnemySpawn> set = new HashSet<ChallengeArena.EnemySpawn>();

		// The array index decides which boss takes each position: snake at 0, hawk at 1, shark at
		// 2 and bear at 3.
		SSnakeEntity sSnake = new SSnakeEntity(challenge);
		set.add(new ChallengeArena.EnemySpawn(sSnake, spawns[0]));
		
		SHawkEntity sHawk = new SHawkEntity(challenge);
		set.add(new ChallengeArena.EnemySpawn(sHawk, spawns[1]));
		
		SSharkEntity sShark = new SSharkEntity(challenge);
		set.add(new ChallengeArena.EnemySpawn(sShark, spawns[2]));

		SBearEntity sBear = new SBearEntity(challenge);
		set.add(new ChallengeArena.EnemySpawn(sBear, spawns[3]));
		
		return set;
	}

	/**
	 * Placed after TITLE, OBJECTIVE and REWARD because static initialisers run top to bottom and
	 * those values are computed at run time.
	 */
	public static final ChallengeCore<SeraphimsChallenge> INSTANCE =
		new ChallengeCore.Builder<SeraphimsChallenge>("seraphims", SeraphimsChallenge.TITLE, SeraphimsChallenge.OBJECTIVE, ModNPCGroups.MARINES, SeraphimsChallenge::new)
		.setDifficulty(ChallengeDifficulty.STANDARD)
		.setDifficultyStars(10)
		.addArena(ArenaStyle.SIMPLE, EggHeadSimpleArena.INSTANCE, EggHeadSimpleArena::getChallengerSpawnPos, EggHeadSimpleArena::getEnemySpawnPos)
		.setEnemySpawns(SeraphimsChallenge::setEnemeySpawns)
		.setTargetShowcase(CartEntities.SSNAKE, CartEntities.SHAWK, CartEntities.SSHARK, CartEntities.SBEAR)
		.setTimeLimit(60)
		.setOrder(ModChallenges.Order.MR_0)
		.setRewards(REWARD)
		.build();

}
