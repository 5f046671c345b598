/*
 * Declares the hard Garp challenge, with the same Hachinosu arena, ten stars, reward factor of 3,
 * time limit of 10 and order as the standard challenge.
 */
package net.talsario.cartaddon.challenges.marines;

import net.minecraft.util.ResourceLocation;
import net.talsario.cartaddon.challenges.arenas.HachinosuArena;

import xyz.pixelatedw.mineminenomi.api.challenges.ArenaStyle;
import xyz.pixelatedw.mineminenomi.api.challenges.Challenge;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeCore;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeDifficulty;
import xyz.pixelatedw.mineminenomi.init.ModChallenges;
import xyz.pixelatedw.mineminenomi.init.ModNPCGroups;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class GarpHardChallenge extends Challenge
{
	
	private static final String TITLE = WyRegistry.registerName("challenge.mineminenomi.marines.garp_hard", "Garp (Hard)");
    public static final ResourceLocation REWARD = new ResourceLocation("mineminenomi", "rewards/garp_hard");

	public GarpHardChallenge(ChallengeCore core)
	{
		super(core);
	}

	/**
	 * Spawning, showcase and objective all come from GarpChallenge, so the hard fight has the same
	 * lone Garp and the same caped preview. Only the difficulty, id, title and reward differ.
	 * Reading GarpChallenge.OBJECTIVE initializes that class first.
	 */
	public static final ChallengeCore<GarpHardChallenge> INSTANCE = new ChallengeCore.Builder<GarpHardChallenge>("garp_hard", TITLE, GarpChallenge.OBJECTIVE, ModNPCGroups.MARINES, GarpHardChallenge::new)
			.setDifficulty(ChallengeDifficulty.HARD)
			.setDifficultyStars(10)
			.setRewardsFactor(3.0F)
			.addArena(ArenaStyle.SIMPLE, HachinosuArena.INSTANCE, HachinosuArena::getChallengerSpawnPos, HachinosuArena::getEnemySpawnPos)
			.setEnemySpawns(GarpChallenge::setEnemeySpawns)
			.setTargetShowcase(new ChallengeCore.ITargetShowcase[] { GarpChallenge::createGarpShowcase })
			.setTimeLimit(10)
			.setOrder(ModChallenges.Order.MR_0)
			.setRewards(REWARD)
			.build();

}
