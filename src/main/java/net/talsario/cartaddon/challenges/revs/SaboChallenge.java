/*
 * Defines the standard Sabo challenge and supplies the spawn and showcase callbacks that the hard
 * variant also uses. The static INSTANCE chains builder calls that tie the title, objective,
 * group, arena and callbacks into one core. setEnemeySpawns receives the in-progress challenge and
 * an array of spawn positions and places the single boss. createSaboShowcase builds a display
 * entity from the world alone, with no challenge attached.
 */
package net.talsario.cartaddon.challenges.revs;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.talsario.cartaddon.challenges.arenas.BaltigoSimpleArena;
import net.talsario.cartaddon.entities.mobs.rev.SaboEntity;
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

public class SaboChallenge extends Challenge {

	/**
	 * Private because each variant registers its own title, while OBJECTIVE is public so the hard
	 * variant can share it.
	 */
	private static final String TITLE = WyRegistry.registerName("challenge.mineminenomi.revolutionary.sabo", "Sabo");
	public static final String OBJECTIVE = WyRegistry.registerName("challenge.mineminenomi.revolutionary.sabo.objective", "Defeat Sabo");
	public static final ResourceLocation REWARD = new ResourceLocation("mineminenomi", "rewards/sabo");

	public SaboChallenge(ChallengeCore core) {
		super(core);
	}

	/**
	 * Creates one SaboEntity bound to the running challenge and pairs it with the first spawn
	 * position only. The set therefore always holds exactly one entry, and any further positions
	 * go unused. An empty spawns array throws ArrayIndexOutOfBoundsException here.
	 */
	public static Set<ChallengeArena.EnemySpawn> setEnemeySpawns(InProgressChallenge challenge, ChallengeArena.SpawnPosition[] spawns) {
		Set<ChallengeArena.EnemySpawn> set = new HashSet<ChallengeArena.EnemySpawn>();
		
		SaboEntity boss = new SaboEntity(challenge);
		set.add(new ChallengeArena.EnemySpawn(boss, spawns[0]));

		return set;
	}
	
	/**
	 * Builds the entity from the registered SABO type for the given world and casts it, adding no
	 * equipment.
	 */
	public static LivingEntity createSaboShowcase(World world) {
		return (SaboEntity)CartEntities.SABO.get().func_200721_a(world);
	}
	
    /**
     * Declared after TITLE, OBJECTIVE and REWARD because static fields initialize in textual
     * order. If this field were moved above them, the builder would receive null for those values.
     */
    public static final ChallengeCore<SaboChallenge> INSTANCE = new ChallengeCore.Builder<SaboChallenge>("sabo", TITLE, OBJECTIVE, CartNPCGroups.REVS, SaboChallenge::new)
            .setDifficulty(ChallengeDifficulty.STANDARD).setDifficultyStars(8).setRewardsFactor(3F)
            .addArena(ArenaStyle.SIMPLE, BaltigoSimpleArena.INSTANCE, BaltigoSimpleArena::getChallengerSpawnPos, BaltigoSimpleArena::getEnemySpawnPos)
            .setEnemySpawns(SaboChallenge::setEnemeySpawns).setTargetShowcase(SaboChallenge::createSaboShowcase).setTimeLimit(10)
            .setOrder(ModChallenges.Order.MR_0).setRewards(REWARD).build();
}
