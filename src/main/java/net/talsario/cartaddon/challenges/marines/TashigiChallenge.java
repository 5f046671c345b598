/*
 * Defines the standard four-star Tashigi challenge for the Marines group, along with the spawn and
 * showcase callbacks that TashigiHardChallenge reuses. The INSTANCE builder joins the title,
 * objective, arena, a one-boss spawn callback and a showcase factory into one ChallengeCore. Apart
 * from stars, it is configured like the Smoker challenge.
 */
package net.talsario.cartaddon.challenges.marines;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.talsario.cartaddon.entities.mobs.marines.TashigiEntity;
import net.talsario.cartaddon.init.CartArmors;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartWeapons;

import xyz.pixelatedw.mineminenomi.api.challenges.ArenaStyle;
import xyz.pixelatedw.mineminenomi.api.challenges.Challenge;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeArena;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeCore;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeDifficulty;
import xyz.pixelatedw.mineminenomi.api.challenges.InProgressChallenge;
import xyz.pixelatedw.mineminenomi.challenges.arenas.MarineSmallBaseSimpleArena;
import xyz.pixelatedw.mineminenomi.init.ModChallenges;
import xyz.pixelatedw.mineminenomi.init.ModNPCGroups;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class TashigiChallenge extends Challenge
{
    /**
     * These fields must stay above INSTANCE, because static initialisation runs top to bottom and
     * the builder reads them.
     */
    private static final String TITLE = WyRegistry.registerName("challenge.mineminenomi.marines.tashigi", "Tashigi");
    public static final String OBJECTIVE = WyRegistry.registerName("challenge.mineminenomi.marines.tashigi.objective", "Defeat Tashigi");
    public static final ResourceLocation REWARD = new ResourceLocation("mineminenomi", "rewards/tashigi");

    public TashigiChallenge(ChallengeCore core) { super(core); }

    /**
     * Creates one TashigiEntity tied to the in-progress challenge and places it at spawns[0]. Any
     * other positions are unused, and an empty array throws ArrayIndexOutOfBoundsException.
     */
    public static Set<ChallengeArena.EnemySpawn> setEnemeySpawns(InProgressChallenge challenge, ChallengeArena.SpawnPosition[] spawns)
    {
        Set<ChallengeArena.EnemySpawn> set = new HashSet<ChallengeArena.EnemySpawn>();
        TashigiEntity boss = new TashigiEntity(challenge);
        set.add(new ChallengeArena.EnemySpawn(boss, spawns[0]));
        return set;
    }

    /**
     * Builds the Tashigi shown as the challenge target. It gets a tinted inverted captain cape in
     * CHEST and Shigure in MAINHAND; unlike the Smoker showcase, no HEAD item is set.
     */
    public static LivingEntity createTashigiShowcase(World world)
    {
        TashigiEntity entity = CartEntities.TASHIGI.get().func_200721_a(world);
        ItemStack capeStack = new ItemStack(CartArmors.INVERTED_MARINE_CAPTAIN_CAPE.get());
        // The hex string is converted through hexToRGB and getRGB and stored as the "color" int in
        // the cape's "display" tag.
        capeStack.func_190925_c("display").func_74768_a("color", WyHelper.hexToRGB("#f7c4c8").getRGB());
        entity.func_184201_a(EquipmentSlotType.CHEST, capeStack);
        entity.func_184201_a(EquipmentSlotType.MAINHAND, CartWeapons.SHIGURE.get().func_190903_i());
        return entity;
    }


    /**
     * Difficulty is STANDARD with four stars, one fewer than Smoker. The arena, reward factor,
     * time limit 10 and order MR_0 are the same as the other marine challenges here.
     */
    public static final ChallengeCore<TashigiChallenge> INSTANCE = new ChallengeCore.Builder<TashigiChallenge>("tashigi", TITLE, OBJECTIVE, ModNPCGroups.MARINES, TashigiChallenge::new)
        .setDifficulty(ChallengeDifficulty.STANDARD).setDifficultyStars(4).setRewardsFactor(3.0F)
        .addArena(ArenaStyle.SIMPLE, MarineSmallBaseSimpleArena.INSTANCE, MarineSmallBaseSimpleArena::getChallengerSpawnPos, MarineSmallBaseSimpleArena::getEnemySpawnPos)
        .setEnemySpawns(TashigiChallenge::setEnemeySpawns)
        .setTargetShowcase(TashigiChallenge::createTashigiShowcase)
        .setTimeLimit(10).setOrder(ModChallenges.Order.MR_0).setRewards(REWARD)
    .build();

}
