/*
 * Defines the standard S-Snake boss challenge for the Marines group. INSTANCE is assembled by a
 * builder chain from the title, objective and reward fields and two static helpers.
 * setEnemeySpawns places one new S-Snake on the first arena enemy position, and
 * createSSnakeShowcase produces a display entity from the registered S-Snake type.
 * SSnakeHardChallenge reuses both helpers and OBJECTIVE, so changes made here also carry into the
 * hard variant.
 */
package net.talsario.cartaddon.challenges.marines;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.talsario.cartaddon.challenges.arenas.EggHeadSimpleArena;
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

public class SSnakeChallenge extends Challenge {

	/**
	 * Registers the title key with its default text through WyRegistry; the builder is its only
	 * reader.
	 */
	private static final String TITLE = WyRegistry.registerName("challenge.mineminenomi.marines.s_snake", "S-Snake");
	public static final String OBJECTIVE = WyRegistry.registerName("challenge.mineminenomi.marines.s_snake.objective", "Defeat S-Snake");
	public static final ResourceLocation REWARD = new ResourceLocation("mineminenomi", "rewards/s_snake");

	public SSnakeChallenge(ChallengeCore core) {
		super(core);
	}

	/**
	 * This is handed to the builder as the spawn callback. Every call constructs a new boss
	 * attached to the given challenge, giving a set with one spawn entry.
	 */
	public static Set<ChallengeArena.EnemySpawn> setEnemeySpawns(InProgressChallenge challenge, ChallengeArena.SpawnPosition[] spawns) {
		Set<ChallengeArena.EnemySpawn> set = new HashSet<ChallengeArena.EnemySpawn>();

		SSnakeEntity boss = new SSnakeEntity(challenge);
		// Depends on the arena giving at least one position; with an empty array, spawns[0] throws
		// ArrayIndexOutOfBoundsException.
		set.add(new ChallengeArena.EnemySpawn(boss, spawns[0]));

		return set;
	}

	public static LivingEntity createSSnakeShowcase(World world) {
		return CartEntities.SSNAKE.get().func_200721_a(world);
	}

	/**
	 * Keep this after TITLE, OBJECTIVE and REWARD. Static initialisers run top to bottom and those
	 * values are not compile-time constants, so the builder would otherwise receive nulls.
	 */
	public static final ChallengeCore<SSnakeChallenge> INSTANCE =
		new ChallengeCore.Builder<SSnakeChallenge>("s_snake", SSnakeChallenge.TITLE, SSnakeChallenge.OBJECTIVE, ModNPCGroups.MARINES, SSnakeChallenge::new)
		.setDifficulty(ChallengeDifficulty.STANDARD)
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
