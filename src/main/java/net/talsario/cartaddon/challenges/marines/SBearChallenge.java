/*
 * Defines the standard S-Bear challenge: one boss in this addon's Egg Head arena, with nine stars
 * and a reward factor of 3. The builder links setEnemeySpawns for the fight and
 * createSBearShowcase for the preview. SBearChallenge's OBJECTIVE, spawn factory and showcase
 * function are all reused by SBearHardChallenge.
 */
package net.talsario.cartaddon.challenges.marines;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.talsario.cartaddon.challenges.arenas.EggHeadSimpleArena;
import net.talsario.cartaddon.entities.mobs.marines.SBearEntity;
import net.talsario.cartaddon.init.CartEntities;

import xyz.pixelatedw.mineminenomi.api.challenges.ArenaStyle;
import xyz.pixelatedw.mineminenomi.api.challenges.Challenge;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeArena;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeCore;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeDifficulty;
import xyz.pixelatedw.mineminenomi.api.challenges.InProgressChallenge;
import xyz.pixelatedw.mineminenomi.init.ModChallenges;
import xyz.pixelatedw.mineminenomi.init.ModNPCGroups;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class SBearChallenge extends Challenge {

	private static final String TITLE = WyRegistry.registerName("challenge.mineminenomi.marines.s_bear", "S-Bear");
	public static final String OBJECTIVE = WyRegistry.registerName("challenge.mineminenomi.marines.s_bear.objective", "Defeat S-Bear");
    public static final ResourceLocation REWARD = new ResourceLocation("mineminenomi", "rewards/s_bear");

	public SBearChallenge(ChallengeCore core) {
		super(core);
	}

	/**
	 * Makes a single S-Bear tied to this run and places it at spawns[0]. Later positions are
	 * ignored, and an empty array throws ArrayIndexOutOfBoundsException.
	 */
	public static Set<ChallengeArena.EnemySpawn> setEnemeySpawns(InProgressChallenge challenge, ChallengeArena.SpawnPosition[] spawns) {
		Set<ChallengeArena.EnemySpawn> set = new HashSet<>();
		SBearEntity boss = new SBearEntity(challenge);
		set.add(new ChallengeArena.EnemySpawn(boss, spawns[0]));
		return set;
	}
	
	/**
	 * Creates the preview entity: a plain S-Bear made from the registered type in the given world.
	 * Unlike Garp's showcase, it gets no equipment changes.
	 */
	public static LivingEntity createSBearShowcase(World world)
	{
        return CartEntities.SBEAR.get().func_200721_a(world);
	}

	/**
	 * Declared last so TITLE, OBJECTIVE and REWARD are already set when static initialization
	 * reaches the builder.
	 */
	public static final ChallengeCore<SBearChallenge> INSTANCE = new ChallengeCore.Builder<SBearChallenge>("s_bear", TITLE, OBJECTIVE, ModNPCGroups.MARINES, SBearChallenge::new)
		.setDifficulty(ChallengeDifficulty.STANDARD)
		.setDifficultyStars(9)
		.setRewardsFactor(3.0F)
		.addArena(ArenaStyle.SIMPLE, EggHeadSimpleArena.INSTANCE, EggHeadSimpleArena::getChallengerSpawnPos, EggHeadSimpleArena::getEnemySpawnPos)
		.setEnemySpawns(SBearChallenge::setEnemeySpawns)
		.setTargetShowcase(new ChallengeCore.ITargetShowcase[] { SBearChallenge::createSBearShowcase })
		.setTimeLimit(10)
		.setOrder(ModChallenges.Order.MR_0)
		.setRewards(REWARD)
		.build();
}
