/*
 * Defines the standard Perona challenge along with the spawn and showcase callbacks that
 * PeronaHardChallenge reuses. The static INSTANCE builds a core that places one PeronaBossEntity
 * in GraveyardSimpleArena. Unlike the Sabo and Enel challenges, it passes the group as
 * CartNPCGroups.THRILLER_BARK_PIRATES.getName() rather than the group constant itself, and it uses
 * a different order slot. The showcase entity is returned with no equipment.
 */
package net.talsario.cartaddon.challenges.thrillerbarkpirates;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.talsario.cartaddon.challenges.arenas.GraveyardSimpleArena;
import net.talsario.cartaddon.entities.mobs.pirates.thrillerbarkpirates.PeronaBossEntity;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartNPCGroups;

import xyz.pixelatedw.mineminenomi.api.challenges.ArenaStyle;
import xyz.pixelatedw.mineminenomi.api.challenges.Challenge;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeArena;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeCore;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeDifficulty;
import xyz.pixelatedw.mineminenomi.api.challenges.InProgressChallenge;
import xyz.pixelatedw.mineminenomi.init.ModChallenges;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class PeronaChallenge extends Challenge {

    private static final String TITLE = WyRegistry.registerName("challenge.mineminenomi.thriller_bark_pirates.perona", "Perona");
    /**
     * Public so PeronaHardChallenge can use the same objective.
     */
    public static final String OBJECTIVE = WyRegistry.registerName("challenge.mineminenomi.thriller_bark_pirates.perona.objective", "Defeat Perona");
    public static final ResourceLocation REWARD = new ResourceLocation("mineminenomi", "rewards/perona");

    public PeronaChallenge(ChallengeCore core) {
        super(core);
    }

    /**
     * Pairs a single PeronaBossEntity, bound to the running challenge, with spawns[0]. The
     * returned set always has one element, and later positions are unused. The method needs at
     * least one spawn position; an empty array throws ArrayIndexOutOfBoundsException.
     */
    public static Set<ChallengeArena.EnemySpawn> setEnemySpawns(InProgressChallenge challenge, ChallengeArena.SpawnPosition[] spawns) {
        Set<ChallengeArena.EnemySpawn> set = new HashSet<ChallengeArena.EnemySpawn>();
        
        PeronaBossEntity boss = new PeronaBossEntity(challenge);
        set.add(new ChallengeArena.EnemySpawn(boss, spawns[0]));
        
        return set;
    }
    
    /**
     * Builds a PeronaBossEntity from the registered PERONA type for the given world, with no
     * challenge and no items attached.
     */
    public static LivingEntity createPeronaShowcase(World world) {
        return (PeronaBossEntity)CartEntities.PERONA.get().func_200721_a(world);
    }

    /**
     * Placed after TITLE, OBJECTIVE and REWARD because static initialization runs in source order;
     * moved above them, it would hand nulls to the builder. It is rated at 4 stars and ordered at
     * MR_5_MISS_VALENTINE.
     */
    public static final ChallengeCore<PeronaChallenge> INSTANCE =
        new ChallengeCore.Builder<PeronaChallenge>("perona", TITLE, OBJECTIVE, CartNPCGroups.THRILLER_BARK_PIRATES.getName(), PeronaChallenge::new)
            .setDifficulty(ChallengeDifficulty.STANDARD).setDifficultyStars(4).setRewardsFactor(3F)
            .addArena(ArenaStyle.SIMPLE, GraveyardSimpleArena.INSTANCE, GraveyardSimpleArena::getChallengerSpawnPos, GraveyardSimpleArena::getEnemySpawnPos)
            .setEnemySpawns(PeronaChallenge::setEnemySpawns).setTargetShowcase(PeronaChallenge::createPeronaShowcase).setTimeLimit(10)
            .setOrder(ModChallenges.Order.MR_5_MISS_VALENTINE).setRewards(REWARD).build();
}
