/*
 * Defines the standard Krieg Pirates challenge as one static ChallengeCore, built when the class
 * loads. It ties together the title, objective, Baratie arena, enemy factory, showcase, limits and
 * reward. When a run starts, the arena's enemy positions go to setEnemySpawns, which creates the
 * three bosses and pairs each with a slot. KriegPiratesHardChallenge reuses OBJECTIVE and
 * setEnemySpawns from here, so editing either one changes both challenges.
 */
package net.talsario.cartaddon.challenges.kriegpirates;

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
import xyz.pixelatedw.mineminenomi.challenges.arenas.BaratieSimpleArena;
import xyz.pixelatedw.mineminenomi.entities.mobs.pirates.kriegpirates.DonKriegEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.pirates.kriegpirates.GinEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.pirates.kriegpirates.PearlEntity;
import xyz.pixelatedw.mineminenomi.init.ModChallenges;
import xyz.pixelatedw.mineminenomi.init.ModEntities;
import xyz.pixelatedw.mineminenomi.init.ModNPCGroups;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class KriegPiratesChallenge extends Challenge
{
	
	/**
	 * Registers the key with its default display name, and the returned string becomes the
	 * builder's title.
	 */
	private static final String TITLE = WyRegistry.registerName("challenge.mineminenomi.krieg_pirates.krieg_pirates", "Krieg Pirates");
	public static final String OBJECTIVE = WyRegistry.registerName("challenge.mineminenomi.krieg_pirates.krieg_pirates.objective", "Defeat Krieg Pirates");
    public static final ResourceLocation REWARD = new ResourceLocation("mineminenomi", "rewards/krieg_pirates");

	public KriegPiratesChallenge(ChallengeCore<KriegPiratesChallenge> core)
	{
		super(core);
	}
	
	/**
	 * Creates fresh Don Krieg, Gin and Pearl entities tied to this run and binds them to spawn
	 * slots 0, 1 and 2 in that order. The array must hold at least three positions. With only two,
	 * spawns[2] throws ArrayIndexOutOfBoundsException after two entities have already been built.
	 * Any positions past the third are ignored.
	 */
	public static Set<ChallengeArena.EnemySpawn> setEnemySpawns(InProgressChallenge challenge, ChallengeArena.SpawnPosition[] spawns)
	{
		Set<ChallengeArena.EnemySpawn> set = new HashSet<>();
    	DonKriegEntity buggy = new DonKriegEntity(challenge);
    	set.add(new ChallengeArena.EnemySpawn(buggy, spawns[0]));
    	GinEntity gin = new GinEntity(challenge);
    	set.add(new ChallengeArena.EnemySpawn(gin, spawns[1]));
    	PearlEntity pearl = new PearlEntity(challenge);
    	set.add(new ChallengeArena.EnemySpawn(pearl, spawns[2]));
		return set;
	}

	/**
	 * Static fields initialize in declaration order, so this builder must stay below TITLE,
	 * OBJECTIVE and REWARD, or it would read them as null. The showcase suppliers list the same
	 * three bosses that setEnemySpawns creates.
	 */
	public static final ChallengeCore<KriegPiratesChallenge> INSTANCE = new ChallengeCore.Builder<KriegPiratesChallenge>("krieg_pirates", TITLE, OBJECTIVE, ModNPCGroups.KRIEG_PIRATES.getName(), KriegPiratesChallenge::new)
			.setDifficulty(ChallengeDifficulty.STANDARD)
			.setDifficultyStars(4)
			.addArena(ArenaStyle.SIMPLE, BaratieSimpleArena.INSTANCE, BaratieSimpleArena::getChallengerSpawnPos, BaratieSimpleArena::getEnemySpawnPos)
			.setEnemySpawns(KriegPiratesChallenge::setEnemySpawns)
			.setTargetShowcase(new Supplier[] { ModEntities.DON_KRIEG, ModEntities.GIN, ModEntities.PEARL })
			.setTimeLimit(20)
			.setOrder(ModChallenges.Order.DON_KRIEG)
			.setRewards(REWARD)
			.build();

}
