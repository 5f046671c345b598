/*
 * Defines the hard Black Cat Pirates challenge as a second ChallengeCore. It differs from the
 * standard one only in its key, title, HARD difficulty and reward. It borrows the objective text
 * and the enemy spawn function from BlackCatPiratesChallenge, so both variants place the same four
 * enemies at the same positions, and any change to that function changes both.
 */
package net.talsario.cartaddon.challenges.blackcatpirates;

import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;

import xyz.pixelatedw.mineminenomi.api.challenges.ArenaStyle;
import xyz.pixelatedw.mineminenomi.api.challenges.Challenge;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeCore;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeDifficulty;
import xyz.pixelatedw.mineminenomi.challenges.arenas.SyrupHillSimpleArena;
import xyz.pixelatedw.mineminenomi.init.ModChallenges;
import xyz.pixelatedw.mineminenomi.init.ModEntities;
import xyz.pixelatedw.mineminenomi.init.ModNPCGroups;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class BlackCatPiratesHardChallenge extends Challenge {

    private static final String TITLE = WyRegistry.registerName("challenge.mineminenomi.black_cat_pirates.black_cat_pirates_hard", "Black Cat Pirates (Hard)");
    public static final ResourceLocation REWARD = new ResourceLocation("mineminenomi", "rewards/black_cat_pirates_hard");

    public BlackCatPiratesHardChallenge(ChallengeCore<BlackCatPiratesHardChallenge> core) {
        super(core);
    }

    /**
     * Reading BlackCatPiratesChallenge.OBJECTIVE here makes that class initialize first if it has
     * not already, so its objective string is set before this core is built. TITLE must stay above
     * this field for the same text-order reason as in the standard challenge.
     */
    public static final ChallengeCore<BlackCatPiratesHardChallenge> INSTANCE = new ChallengeCore.Builder("black_cat_pirates_hard", TITLE, BlackCatPiratesChallenge.OBJECTIVE,
            	ModNPCGroups.BLACK_CAT_PIRATES.getName(), BlackCatPiratesHardChallenge::new)
            .setDifficulty(ChallengeDifficulty.HARD)
            .setDifficultyStars(4)
            .addArena(ArenaStyle.SIMPLE, SyrupHillSimpleArena.INSTANCE, SyrupHillSimpleArena::getChallengerSpawnPos, SyrupHillSimpleArena::getEnemySpawnPos)
            .setEnemySpawns(BlackCatPiratesChallenge::setEnemeySpawns)
            .setTargetShowcase(new Supplier[]{ModEntities.SHAM, ModEntities.BUCHI, ModEntities.JANGO, ModEntities.KURO})
            .setTimeLimit(20)
            .setOrder(ModChallenges.Order.KURO)
            .setRewards(REWARD)
            .build();
}
