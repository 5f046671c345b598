/*
 * Defines the standard G-5 challenge, where two marine bosses fight in the small Marine base
 * arena. The static builder uses setEnemeySpawns as the enemy factory: it creates Smoker and
 * Tashigi for each run and places them at the first two enemy positions. G5HardChallenge reuses
 * both that factory and OBJECTIVE.
 */
package net.talsario.cartaddon.challenges.marines;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.talsario.cartaddon.entities.mobs.marines.SmokerEntity;
import net.talsario.cartaddon.entities.mobs.marines.TashigiEntity;
import net.talsario.cartaddon.init.CartEntities;

import xyz.pixelatedw.mineminenomi.api.challenges.ArenaStyle;
import xyz.pixelatedw.mineminenomi.api.challenges.Challenge;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeArena;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeCore;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeDifficulty;
import xyz.pixelatedw.mineminenomi.api.challenges.InProgressChallenge;
import xyz.pixelatedw.mineminenomi.challenges.arenas.MarineSmallBaseSimpleArena;
import xyz.pixelatedw.mineminenomi.init.ModChallenges;
import xyz.pixelatedw.mineminenomi.init.ModNPCGroups;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class G5Challenge extends Challenge
{
	
	private static final String TITLE = WyRegistry.registerName("challenge.mineminenomi.marines.g5", "G-5");
	public static final String OBJECTIVE = WyRegistry.registerName("challenge.mineminenomi.marines.g5.objective", "Defeat G-5");
    public static final ResourceLocation REWARD = new ResourceLocation("mineminenomi", "rewards/g5");

	public G5Challenge(ChallengeCore<G5Challenge> core)
	{
		super(core);
	}
	
	/**
	 * Builds new Smoker and Tashigi entities bound to this run and pairs them with spawns[0] and
	 * spawns[1]. The array needs at least two entries; with fewer, indexing throws. Extra
	 * positions are left unused.
	 */
	public static Set<ChallengeArena.EnemySpawn> setEnemeySpawns(InProgressChallenge challenge, ChallengeArena.SpawnPosition[] spawns)
	{
		Set<ChallengeArena.EnemySpawn> set = new HashSet<>();
    	SmokerEntity smokerEntity = new SmokerEntity(challenge);
    	set.add(new ChallengeArena.EnemySpawn(smokerEntity, spawns[0]));
    	TashigiEntity tashigiEntity = new TashigiEntity(challenge);
    	set.add(new ChallengeArena.EnemySpawn(tashigiEntity, spawns[1]));
		return set;
	}

	/**
	 * This builder must stay after the static fields it reads, because class initialization runs
	 * from top to bottom. The NPC group is passed as ModNPCGroups.MARINES itself, while the Krieg
	 * challenges pass the result of getName(). The showcase suppliers come from this addon's
	 * CartEntities and match the two spawned bosses.
	 */
	public static final ChallengeCore<G5Challenge> INSTANCE = new ChallengeCore.Builder<G5Challenge>("g5", TITLE, OBJECTIVE, ModNPCGroups.MARINES, G5Challenge::new)
			.setDifficulty(ChallengeDifficulty.STANDARD)
			.setDifficultyStars(7)
			.addArena(ArenaStyle.SIMPLE, MarineSmallBaseSimpleArena.INSTANCE, MarineSmallBaseSimpleArena::getChallengerSpawnPos, MarineSmallBaseSimpleArena::getEnemySpawnPos)
			.setEnemySpawns(G5Challenge::setEnemeySpawns)
			.setTargetShowcase(new Supplier[] { CartEntities.SMOKER, CartEntities.TASHIGI })
			.setTimeLimit(10)
			.setOrder(ModChallenges.Order.MR_0)
			.setRewards(REWARD)
			.build();

}
