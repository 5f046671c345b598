/*
 * Declares the hard Krieg Pirates challenge, which copies the standard setup except for its id,
 * title, reward and ChallengeDifficulty.HARD. It borrows the objective text and enemy factory from
 * KriegPiratesChallenge, so the same three bosses appear at the same Baratie slots.
 */
package net.talsario.cartaddon.challenges.kriegpirates;

import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;

import xyz.pixelatedw.mineminenomi.api.challenges.ArenaStyle;
import xyz.pixelatedw.mineminenomi.api.challenges.Challenge;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeCore;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeDifficulty;
import xyz.pixelatedw.mineminenomi.challenges.arenas.BaratieSimpleArena;
import xyz.pixelatedw.mineminenomi.init.ModChallenges;
import xyz.pixelatedw.mineminenomi.init.ModEntities;
import xyz.pixelatedw.mineminenomi.init.ModNPCGroups;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class KriegPiratesHardChallenge extends Challenge
{
	
	private static final String TITLE = WyRegistry.registerName("challenge.mineminenomi.krieg_pirates.krieg_pirates_hard", "Krieg Pirates (Hard)");
    public static final ResourceLocation REWARD = new ResourceLocation("mineminenomi", "rewards/krieg_pirates_hard");

	public KriegPiratesHardChallenge(ChallengeCore<KriegPiratesHardChallenge> core)
	{
		super(core);
	}

	/**
	 * OBJECTIVE comes from a method call, not a compile-time constant, so reading
	 * KriegPiratesChallenge.OBJECTIVE initializes that class first and registers its key before
	 * this builder uses it. Stars, time limit and order are the same as in the standard challenge.
	 */
	public static final ChallengeCore<KriegPiratesHardChallenge> INSTANCE = new ChallengeCore.Builder<KriegPiratesHardChallenge>("krieg_pirates_hard", TITLE, KriegPiratesChallenge.OBJECTIVE, ModNPCGroups.KRIEG_PIRATES.getName(), KriegPiratesHardChallenge::new)
			.setDifficulty(ChallengeDifficulty.HARD)
			.setDifficultyStars(4)
			.addArena(ArenaStyle.SIMPLE, BaratieSimpleArena.INSTANCE, BaratieSimpleArena::getChallengerSpawnPos, BaratieSimpleArena::getEnemySpawnPos)
			.setEnemySpawns(KriegPiratesChallenge::setEnemySpawns)
			.setTargetShowcase(new Supplier[] { ModEntities.DON_KRIEG, ModEntities.GIN, ModEntities.PEARL })
			.setTimeLimit(20)
			.setOrder(ModChallenges.Order.DON_KRIEG)
			.setRewards(REWARD)
			.build();

}
