/*
 * Defines the standard Enel challenge and the spawn and showcase callbacks reused by
 * EnelHardChallenge. The static INSTANCE binds the title, objective, Skypiea group and
 * SkypieaSimpleArena with those callbacks through one builder chain. setEnemeySpawns places a
 * single EnelEntity tied to the running challenge. The showcase entity is equipped before it is
 * returned, unlike the Sabo showcase, which is left bare.
 */
package net.talsario.cartaddon.challenges.skypiea;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.talsario.cartaddon.challenges.arenas.SkypieaSimpleArena;
import net.talsario.cartaddon.entities.mobs.skypiea.EnelEntity;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartNPCGroups;

import xyz.pixelatedw.mineminenomi.api.challenges.ArenaStyle;
import xyz.pixelatedw.mineminenomi.api.challenges.Challenge;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeArena;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeCore;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeDifficulty;
import xyz.pixelatedw.mineminenomi.api.challenges.InProgressChallenge;
import xyz.pixelatedw.mineminenomi.init.ModArmors;
import xyz.pixelatedw.mineminenomi.init.ModChallenges;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class EnelChallenge extends Challenge {

	private static final String TITLE = WyRegistry.registerName("challenge.mineminenomi.skypiea.enel", "Enel");
	/**
	 * Public so EnelHardChallenge can reuse the same objective text instead of registering
	 * another.
	 */
	public static final String OBJECTIVE = WyRegistry.registerName("challenge.mineminenomi.skypiea.enel.objective", "Defeat Enel");
	public static final ResourceLocation REWARD = new ResourceLocation("mineminenomi", "rewards/enel");

	public EnelChallenge(ChallengeCore core) {
		super(core);
	}

	/**
	 * Returns a set with exactly one EnemySpawn: the boss bound to the challenge at spawns[0].
	 * Positions after the first are ignored. An empty array throws ArrayIndexOutOfBoundsException.
	 */
	public static Set<ChallengeArena.EnemySpawn> setEnemeySpawns(InProgressChallenge challenge, ChallengeArena.SpawnPosition[] spawns) {
		Set<ChallengeArena.EnemySpawn> set = new HashSet<ChallengeArena.EnemySpawn>();

		EnelEntity boss = new EnelEntity(challenge);
		set.add(new ChallengeArena.EnemySpawn(boss, spawns[0]));

		return set;
	}
	
	/**
	 * Creates the entity from the registered ENEL type for the given world. It then puts the Tomoe
	 * Drums armor in the chest slot and a stack made from the Nonosama staff in the main hand, so
	 * the showcase appears equipped.
	 */
	public static LivingEntity createEnelShowcase(World world) {
		EnelEntity entity = (EnelEntity)CartEntities.ENEL.get().func_200721_a(world);
		ItemStack capeStack = new ItemStack(ModArmors.TOMOE_DRUMS.get());
		entity.func_184201_a(EquipmentSlotType.CHEST, capeStack);
		entity.func_184201_a(EquipmentSlotType.MAINHAND, ModWeapons.NONOSAMA_STAFF.get().func_190903_i());
		return entity;
	}

    /**
     * Must follow TITLE, OBJECTIVE and REWARD in the source, since static fields initialize top to
     * bottom and earlier placement would pass nulls. This challenge is rated at 6 stars, against 8
     * for Sabo.
     */
    public static final ChallengeCore<EnelChallenge> INSTANCE = new ChallengeCore.Builder<EnelChallenge>("enel", TITLE, OBJECTIVE, CartNPCGroups.SKYPIEA, EnelChallenge::new)
        .setDifficulty(ChallengeDifficulty.STANDARD).setDifficultyStars(6).setRewardsFactor(3F)
        .addArena(ArenaStyle.SIMPLE, SkypieaSimpleArena.INSTANCE, SkypieaSimpleArena::getChallengerSpawnPos, SkypieaSimpleArena::getEnemySpawnPos)
        .setEnemySpawns(EnelChallenge::setEnemeySpawns).setTargetShowcase(EnelChallenge::createEnelShowcase).setTimeLimit(10)
        .setOrder(ModChallenges.Order.MR_0).setRewards(REWARD).build();
}
