/*
 * Defines the hard Buggy Pirates challenge. It matches the standard one in arena, stars, time
 * limit and order, but uses HARD difficulty, its own key, title and reward, and a spawn function
 * of its own. Of BuggyPiratesChallenge it reuses only the objective text.
 */
package net.talsario.cartaddon.challenges.buggypirates;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;

import xyz.pixelatedw.mineminenomi.api.challenges.ArenaStyle;
import xyz.pixelatedw.mineminenomi.api.challenges.Challenge;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeArena;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeCore;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeDifficulty;
import xyz.pixelatedw.mineminenomi.api.challenges.InProgressChallenge;
import xyz.pixelatedw.mineminenomi.challenges.arenas.CircusArena;
import xyz.pixelatedw.mineminenomi.entities.mobs.pirates.AlvidaEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.pirates.buggypirates.BuggyEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.pirates.buggypirates.CabajiEntity;
import xyz.pixelatedw.mineminenomi.init.ModChallenges;
import xyz.pixelatedw.mineminenomi.init.ModEntities;
import xyz.pixelatedw.mineminenomi.init.ModNPCGroups;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class BuggyPiratesHardChallenge extends Challenge {

	private static final String TITLE = WyRegistry.registerName("challenge.mineminenomi.buggy_pirates.buggy_pirates_hard", "Buggy Pirates (Hard)");
	public static final ResourceLocation REWARD = new ResourceLocation("mineminenomi", "rewards/buggy_pirates_hard");

	public BuggyPiratesHardChallenge(ChallengeCore<BuggyPiratesHardChallenge> core) {
		super(core);
	}

	/**
	 * Spawns the same three enemies at the same positions as the standard version, with one
	 * change: Alvida is built with the ALVIDA_SLIM entity type. That type is fetched by calling
	 * get on the supplier each time this method runs. Like the standard version, it needs at least
	 * three spawn positions and returns an unordered HashSet.
	 */
	public static Set<ChallengeArena.EnemySpawn> setEnemeySpawns(InProgressChallenge challenge, ChallengeArena.SpawnPosition[] spawns) {
		Set<ChallengeArena.EnemySpawn> set = new HashSet<>();
		BuggyEntity buggy = new BuggyEntity(challenge);
		set.add(new ChallengeArena.EnemySpawn(buggy, spawns[0]));
		CabajiEntity cabaji = new CabajiEntity(challenge);
		set.add(new ChallengeArena.EnemySpawn(cabaji, spawns[1]));
		AlvidaEntity alvida = new AlvidaEntity(ModEntities.ALVIDA_SLIM.get(), challenge);
		set.add(new ChallengeArena.EnemySpawn(alvida, spawns[2]));
		return set;
	}

	/**
	 * Reading BuggyPiratesChallenge.OBJECTIVE makes that class initialize first if it has not
	 * already. The showcase lists ALVIDA_SLIM so it matches the enemy that setEnemeySpawns
	 * actually creates; keep the two in step if that type changes.
	 */
	public static final ChallengeCore<BuggyPiratesHardChallenge> INSTANCE = new ChallengeCore.Builder("buggy_pirates_hard", TITLE, BuggyPiratesChallenge.OBJECTIVE,
			ModNPCGroups.BUGGY_PIRATES.getName(), BuggyPiratesHardChallenge::new)
			.setDifficulty(ChallengeDifficulty.HARD)
			.setDifficultyStars(4)
			.addArena(ArenaStyle.SIMPLE, CircusArena.INSTANCE, CircusArena::getChallengerSpawnPos, CircusArena::getEnemySpawnPos)
			.setEnemySpawns(BuggyPiratesHardChallenge::setEnemeySpawns)
			.setTargetShowcase(new Supplier[]{ModEntities.BUGGY, ModEntities.CABAJI, ModEntities.ALVIDA_SLIM})
			.setTimeLimit(20)
			.setOrder(ModChallenges.Order.BUGGY)
			.setRewards(REWARD)
			.build();
}
