/*
 * Defines the hard tier of the Baroque Works fight as one static ChallengeCore. It has no spawn
 * logic or objective of its own: it points at BaroqueWorksChallenge.setEnemySpawns and
 * BaroqueWorksChallenge.OBJECTIVE, so the same four bosses appear in the same arena. Only the id,
 * title, reward and HARD difficulty set it apart from the standard tier.
 */
package net.talsario.cartaddon.challenges.baroqueworks;

import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;

import xyz.pixelatedw.mineminenomi.api.challenges.ArenaStyle;
import xyz.pixelatedw.mineminenomi.api.challenges.Challenge;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeCore;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeDifficulty;
import xyz.pixelatedw.mineminenomi.challenges.arenas.AlabastaDesertSimpleArena;
import xyz.pixelatedw.mineminenomi.init.ModChallenges;
import xyz.pixelatedw.mineminenomi.init.ModEntities;
import xyz.pixelatedw.mineminenomi.init.ModNPCGroups;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class BaroqueWorksHardChallenge extends Challenge {
    /**
     * TITLE and REWARD sit above INSTANCE because static fields initialise top to bottom, and the
     * builder would otherwise read null.
     */
    private static final String TITLE = WyRegistry.registerName("challenge.mineminenomi.baroque_works.baroque_works_hard", "Baroque Works (Hard)");
    public static final ResourceLocation REWARD = new ResourceLocation("mineminenomi", "rewards/baroque_works_hard");

    public BaroqueWorksHardChallenge(ChallengeCore<BaroqueWorksHardChallenge> core) {
        super(core);
    }

    /**
     * Reading BaroqueWorksChallenge.OBJECTIVE here triggers initialisation of that class if it has
     * not happened yet, because the field is set by a method call and is not a compile-time
     * constant. That also builds BaroqueWorksChallenge.INSTANCE.
     */
    public static final ChallengeCore<BaroqueWorksHardChallenge> INSTANCE = new ChallengeCore.Builder<>("baroque_works_hard", TITLE, BaroqueWorksChallenge.OBJECTIVE, ModNPCGroups.BAROQUE_WORKS.getName(), BaroqueWorksHardChallenge::new)
            .setDifficulty(ChallengeDifficulty.HARD)
            .setDifficultyStars(6)
            .addArena(ArenaStyle.SIMPLE, 
                    AlabastaDesertSimpleArena.INSTANCE, 
                    AlabastaDesertSimpleArena::getChallengerSpawnPos, 
                    AlabastaDesertSimpleArena::getEnemySpawnPos)
            .setEnemySpawns(BaroqueWorksChallenge::setEnemySpawns)
            .setTargetShowcase(new Supplier[]{ModEntities.MR0, ModEntities.MR1, ModEntities.MR3, ModEntities.MR5})
            .setTimeLimit(20)
            .setOrder(ModChallenges.Order.MR_0)
            .setRewards(REWARD).build();
}
