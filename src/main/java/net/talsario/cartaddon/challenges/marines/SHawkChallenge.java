/*
 * Defines the standard S-Hawk boss challenge for the Marines group. A static builder chain
 * assembles INSTANCE from the title, objective and reward declared above it, plus two static
 * helpers. setEnemeySpawns puts one new S-Hawk on the first enemy position of the arena, and
 * createSHawkShowcase makes a display copy of the same entity from its registered type.
 * SHawkHardChallenge reuses both helpers and OBJECTIVE, so a change here also changes the hard
 * version.
 */
package net.talsario.cartaddon.challenges.marines;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.talsario.cartaddon.challenges.arenas.EggHeadSimpleArena;
import net.talsario.cartaddon.entities.mobs.marines.SHawkEntity;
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

public class SHawkChallenge extends Challenge {
	
	/**
	 * Name key and display text handed to WyRegistry.registerName; it is read only by the builder
	 * below.
	 */
	private static final String TITLE = WyRegistry.registerName("challenge.mineminenomi.marines.s_hawk", "S-Hawk");
	public static final String OBJECTIVE = WyRegistry.registerName("challenge.mineminenomi.marines.s_hawk.objective", "Defeat S-Hawk");
	public static final ResourceLocation REWARD = new ResourceLocation("mineminenomi", "rewards/s_hawk");

	public SHawkChallenge(ChallengeCore core) {
		super(core);
	}

	/**
	 * The builder is given this function for the arena's enemy positions. Each call builds a new
	 * boss tied to the given challenge, so no entity carries over between runs.
	 */
	public static Set<ChallengeArena.EnemySpawn> setEnemeySpawns(InProgressChallenge challenge, ChallengeArena.SpawnPosition[] spawns) {
		Set<ChallengeArena.EnemySpawn> set = new HashSet<ChallengeArena.EnemySpawn>();

		SHawkEntity boss = new SHawkEntity(challenge);
		// Only the first position is used, and an empty spawns array throws
		// ArrayIndexOutOfBoundsException.
		set.add(new ChallengeArena.EnemySpawn(boss, spawns[0]));

		return set;
	}

	public static LivingEntity createSHawkShowcase(World world) {
		return CartEntities.SHAWK.get().func_200721_a(world);
	}

	/**
	 * Keep this below TITLE, OBJECTIVE and REWARD. Static fields initialise in textual order, and
	 * those values come from method calls rather than compile-time constants, so moving this field
	 * up would hand nulls to the builder.
	 */
	public static final ChallengeCore<SHawkChallenge> INSTANCE =
		new ChallengeCore.Builder<SHawkChallenge>("s_hawk", SHawkChallenge.TITLE, SHawkChallenge.OBJECTIVE, ModNPCGroups.MARINES, SHawkChallenge::new)
		.setDifficulty(ChallengeDifficulty.STANDARD)
		.setDifficultyStars(9)
		.setRewardsFactor(3F)
		.addArena(ArenaStyle.SIMPLE, EggHeadSimpleArena.INSTANCE, EggHeadSimpleArena::getChallengerSpawnPos, EggHeadSimpleArena::getEnemySpawnPos)
		.setEnemySpawns(SHawkChallenge::setEnemeySpawns)
		.setTargetShowcase(SHawkChallenge::createSHawkShowcase)
		.setTimeLimit(10)
		.setOrder(ModChallenges.Order.MR_0)
		.setRewards(REWARD)
		.build();

}
