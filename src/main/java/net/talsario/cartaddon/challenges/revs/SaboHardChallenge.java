/*
 * Registers a hard Sabo challenge that shares its objective, arena, enemy spawns and showcase with
 * SaboChallenge. It differs only in its id, title, difficulty and reward path. Reading
 * SaboChallenge.OBJECTIVE and its method references makes SaboChallenge initialize first, so its
 * strings are ready before this builder runs.
 */
package net.talsario.cartaddon.challenges.revs;

import net.minecraft.util.ResourceLocation;
import net.talsario.cartaddon.challenges.arenas.BaltigoSimpleArena;
import net.talsario.cartaddon.init.CartNPCGroups;

import xyz.pixelatedw.mineminenomi.api.challenges.ArenaStyle;
import xyz.pixelatedw.mineminenomi.api.challenges.Challenge;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeCore;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeDifficulty;
import xyz.pixelatedw.mineminenomi.init.ModChallenges;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class SaboHardChallenge extends Challenge {

	/**
	 * Gives the variant its own title key, distinct from the standard challenge's, while the
	 * objective below is borrowed.
	 */
	private static final String TITLE = WyRegistry.registerName("challenge.mineminenomi.revolutionary.sabo_hard", "Sabo (Hard)");
	public static final ResourceLocation REWARD = new ResourceLocation("mineminenomi", "rewards/sabo_hard");

	public SaboHardChallenge(ChallengeCore core) {
		super(core);
	}

    /**
     * The difficulty is the only gameplay setting that differs: it is HARD here and STANDARD in
     * SaboChallenge. Stars, reward factor, time limit and order all match the standard one. This
     * field must stay below TITLE and REWARD, because static fields initialize in order.
     */
    public static final ChallengeCore<SaboHardChallenge> INSTANCE = new ChallengeCore.Builder<SaboHardChallenge>("sabo_hard", TITLE, SaboChallenge.OBJECTIVE, CartNPCGroups.REVS, SaboHardChallenge::new)
            .setDifficulty(ChallengeDifficulty.HARD).setDifficultyStars(8).setRewardsFactor(3F)
            .addArena(ArenaStyle.SIMPLE, BaltigoSimpleArena.INSTANCE, BaltigoSimpleArena::getChallengerSpawnPos, BaltigoSimpleArena::getEnemySpawnPos)
            .setEnemySpawns(SaboChallenge::setEnemeySpawns).setTargetShowcase(SaboChallenge::createSaboShowcase).setTimeLimit(10)
            .setOrder(ModChallenges.Order.MR_0).setRewards(REWARD).build();
}
