/*
 * Registers a hard Enel challenge by reusing EnelChallenge's objective, arena, spawn callback and
 * showcase. Only the id, title, difficulty and reward path differ. Referencing EnelChallenge
 * members makes that class initialize first, so the shared values exist when this builder runs.
 */
package net.talsario.cartaddon.challenges.skypiea;

import net.minecraft.util.ResourceLocation;
import net.talsario.cartaddon.challenges.arenas.SkypieaSimpleArena;
import net.talsario.cartaddon.init.CartNPCGroups;

import xyz.pixelatedw.mineminenomi.api.challenges.ArenaStyle;
import xyz.pixelatedw.mineminenomi.api.challenges.Challenge;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeCore;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeDifficulty;
import xyz.pixelatedw.mineminenomi.init.ModChallenges;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class EnelHardChallenge extends Challenge {

	/**
	 * This is the hard variant's own title registration; the objective is taken from
	 * EnelChallenge.
	 */
	private static final String TITLE = WyRegistry.registerName("challenge.mineminenomi.skypiea.enel_hard", "Enel (Hard)");
	public static final ResourceLocation REWARD = new ResourceLocation("mineminenomi", "rewards/enel_hard");

	public EnelHardChallenge(ChallengeCore core) {
		super(core);
	}

    /**
     * HARD difficulty is the only gameplay change from EnelChallenge. The star count of 6, the
     * reward factor of 3, the time limit of 10 and the MR_0 order are copied unchanged. Keep this
     * field below TITLE and REWARD so they are set before the builder reads them.
     */
    public static final ChallengeCore<EnelHardChallenge> INSTANCE = new ChallengeCore.Builder<EnelHardChallenge>("enel_hard", TITLE, EnelChallenge.OBJECTIVE, CartNPCGroups.SKYPIEA, EnelHardChallenge::new)
        .setDifficulty(ChallengeDifficulty.HARD).setDifficultyStars(6).setRewardsFactor(3F)
        .addArena(ArenaStyle.SIMPLE, SkypieaSimpleArena.INSTANCE, SkypieaSimpleArena::getChallengerSpawnPos, SkypieaSimpleArena::getEnemySpawnPos)
        .setEnemySpawns(EnelChallenge::setEnemeySpawns).setTargetShowcase(EnelChallenge::createEnelShowcase).setTimeLimit(10)
        .setOrder(ModChallenges.Order.MR_0).setRewards(REWARD).build();
}
