/*
 * Registers a hard Perona challenge that shares the objective, graveyard arena, spawn callback and
 * showcase with PeronaChallenge. Referencing PeronaChallenge members makes that class initialize
 * first, so its objective string is ready before this builder uses it. Besides the id, title,
 * difficulty and reward path, this variant also sets a different order from the standard one.
 */
package net.talsario.cartaddon.challenges.thrillerbarkpirates;

import net.minecraft.util.ResourceLocation;
import net.talsario.cartaddon.challenges.arenas.GraveyardSimpleArena;
import net.talsario.cartaddon.init.CartNPCGroups;

import xyz.pixelatedw.mineminenomi.api.challenges.ArenaStyle;
import xyz.pixelatedw.mineminenomi.api.challenges.Challenge;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeCore;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeDifficulty;
import xyz.pixelatedw.mineminenomi.init.ModChallenges;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class PeronaHardChallenge extends Challenge {

    /**
     * A separate title key for the hard variant; the objective is borrowed from PeronaChallenge.
     */
    private static final String TITLE = WyRegistry.registerName("challenge.mineminenomi.thriller_bark_pirates.perona_hard", "Perona (Hard)");
    public static final ResourceLocation REWARD = new ResourceLocation("mineminenomi", "rewards/perona_hard");

    public PeronaHardChallenge(ChallengeCore core) {
        super(core);
    }

    /**
     * Two settings differ from PeronaChallenge: the difficulty is HARD and the order is MR_3
     * instead of MR_5_MISS_VALENTINE. Stars, reward factor and time limit are the same. The group
     * is again passed through getName(). This field stays below TITLE and REWARD so those are set
     * first.
     */
    public static final ChallengeCore<PeronaHardChallenge> INSTANCE =
        new ChallengeCore.Builder<PeronaHardChallenge>("perona_hard", TITLE, PeronaChallenge.OBJECTIVE, CartNPCGroups.THRILLER_BARK_PIRATES.getName(), PeronaHardChallenge::new)
            .setDifficulty(ChallengeDifficulty.HARD).setDifficultyStars(4).setRewardsFactor(3F)
            .addArena(ArenaStyle.SIMPLE, GraveyardSimpleArena.INSTANCE, GraveyardSimpleArena::getChallengerSpawnPos, GraveyardSimpleArena::getEnemySpawnPos)
            .setEnemySpawns(PeronaChallenge::setEnemySpawns).setTargetShowcase(PeronaChallenge::createPeronaShowcase).setTimeLimit(10)
            .setOrder(ModChallenges.Order.MR_3).setRewards(REWARD).build();
}
