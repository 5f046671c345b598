/*
 * Defines the standard Garp challenge: one boss in this addon's Hachinosu arena, with ten stars
 * and a reward factor of 3. Here the showcase is a function instead of an entity-type supplier,
 * which lets createGarpShowcase dress the displayed Garp in a tinted captain cape.
 * GarpHardChallenge reuses OBJECTIVE, the spawn factory and the showcase function.
 */
package net.talsario.cartaddon.challenges.marines;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.talsario.cartaddon.challenges.arenas.HachinosuArena;
import net.talsario.cartaddon.entities.mobs.marines.GarpEntity;
import net.talsario.cartaddon.init.CartArmors;
import net.talsario.cartaddon.init.CartEntities;

import xyz.pixelatedw.mineminenomi.api.challenges.ArenaStyle;
import xyz.pixelatedw.mineminenomi.api.challenges.Challenge;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeArena;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeCore;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeDifficulty;
import xyz.pixelatedw.mineminenomi.api.challenges.InProgressChallenge;
import xyz.pixelatedw.mineminenomi.init.ModChallenges;
import xyz.pixelatedw.mineminenomi.init.ModNPCGroups;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class GarpChallenge extends Challenge {

	private static final String TITLE = WyRegistry.registerName("challenge.mineminenomi.marines.garp", "Garp");
	public static final String OBJECTIVE = WyRegistry.registerName("challenge.mineminenomi.marines.garp.objective", "Defeat Garp");
    public static final ResourceLocation REWARD = new ResourceLocation("mineminenomi", "rewards/garp");

	public GarpChallenge(ChallengeCore core) {
		super(core);
	}

	/**
	 * Creates one Garp bound to this run at the first enemy position. Only spawns[0] is read, so
	 * an empty array throws.
	 */
	public static Set<ChallengeArena.EnemySpawn> setEnemeySpawns(InProgressChallenge challenge, ChallengeArena.SpawnPosition[] spawns) {
		Set<ChallengeArena.EnemySpawn> set = new HashSet<>();
		GarpEntity boss = new GarpEntity(challenge);
		set.add(new ChallengeArena.EnemySpawn(boss, spawns[0]));
		return set;
	}
	
	/**
	 * Builds a Garp from the registered entity type for the given world. It makes a cape item
	 * whose "display" tag stores, under "color", the RGB integer converted from the hex string,
	 * then equips the cape in the chest slot. The cape exists only on this showcase entity,
	 * because the Garp that fights is created separately in setEnemeySpawns.
	 */
	public static LivingEntity createGarpShowcase(World world)
	{
        GarpEntity entity = CartEntities.GARP.get().func_200721_a(world);
        ItemStack capeStack = new ItemStack(CartArmors.R_MARINE_CAPTAIN_CAPE.get());
        capeStack.func_190925_c("display").func_74768_a("color", WyHelper.hexToRGB("#520000").getRGB());
        entity.func_184201_a(EquipmentSlotType.CHEST, capeStack);
		return entity;
	}

	/**
	 * This builder stays below the fields it reads because static initializers run in order. The
	 * single ITargetShowcase entry points to createGarpShowcase, so the preview shows the caped
	 * Garp.
	 */
	public static final ChallengeCore<GarpChallenge> INSTANCE = new ChallengeCore.Builder<GarpChallenge>("garp", TITLE, OBJECTIVE, ModNPCGroups.MARINES, GarpChallenge::new)
		.setDifficulty(ChallengeDifficulty.STANDARD)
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
