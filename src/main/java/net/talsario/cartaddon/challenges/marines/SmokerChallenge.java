/*
 * Defines the standard Smoker challenge for the Marines group and supplies the spawn and showcase
 * callbacks that SmokerHardChallenge also uses. The static INSTANCE builder combines the title,
 * objective, arena, enemy-spawn callback, showcase factory, time limit and reward table into one
 * ChallengeCore. setEnemeySpawns and createSmokerShowcase are passed to that builder as method
 * references.
 */
package net.talsario.cartaddon.challenges.marines;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.talsario.cartaddon.entities.mobs.marines.SmokerEntity;
import net.talsario.cartaddon.init.CartArmors;
import net.talsario.cartaddon.init.CartEntities;

import xyz.pixelatedw.mineminenomi.api.challenges.ArenaStyle;
import xyz.pixelatedw.mineminenomi.api.challenges.Challenge;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeArena;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeCore;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeDifficulty;
import xyz.pixelatedw.mineminenomi.api.challenges.InProgressChallenge;
import xyz.pixelatedw.mineminenomi.challenges.arenas.MarineSmallBaseSimpleArena;
import xyz.pixelatedw.mineminenomi.init.ModChallenges;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.init.ModNPCGroups;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class SmokerChallenge extends Challenge
{
    /**
     * TITLE, OBJECTIVE and REWARD sit above INSTANCE because static fields initialise in textual
     * order. If INSTANCE moved above them, the builder would receive nulls.
     */
    private static final String TITLE = WyRegistry.registerName("challenge.mineminenomi.marines.smoker", "Smoker");
    public static final String OBJECTIVE = WyRegistry.registerName("challenge.mineminenomi.marines.smoker.objective", "Defeat Smoker");
    public static final ResourceLocation REWARD = new ResourceLocation("mineminenomi", "rewards/smoker");

    public SmokerChallenge(ChallengeCore core) { super(core); }

    /**
     * Returns a set with exactly one enemy: a SmokerEntity bound to the running challenge and
     * placed at spawns[0]. Any further positions are ignored, and an empty array throws
     * ArrayIndexOutOfBoundsException. The hard variant passes this same method, so a change here
     * alters both difficulties.
     */
    public static Set<ChallengeArena.EnemySpawn> setEnemeySpawns(InProgressChallenge challenge, ChallengeArena.SpawnPosition[] spawns)
    {
        Set<ChallengeArena.EnemySpawn> set = new HashSet<ChallengeArena.EnemySpawn>();
        SmokerEntity boss = new SmokerEntity(challenge);
        set.add(new ChallengeArena.EnemySpawn(boss, spawns[0]));
        return set;
    }

    /**
     * Builds the Smoker shown as the challenge target for the given world. It is equipped with a
     * tinted captain cape in the CHEST slot, the jitte in MAINHAND and the three-cigars item in
     * HEAD.
     */
    public static LivingEntity createSmokerShowcase(World world)
    {
        SmokerEntity entity = CartEntities.SMOKER.get().func_200721_a(world);
        ItemStack capeStack = new ItemStack(CartArmors.R_MARINE_CAPTAIN_CAPE.get());
        // The hex colour goes through hexToRGB and getRGB to become an int. That int is written as
        // the "color" entry of the cape stack's "display" tag.
        capeStack.func_190925_c("display").func_74768_a("color", WyHelper.hexToRGB("#4a583c").getRGB());
        entity.func_184201_a(EquipmentSlotType.CHEST, capeStack);
        entity.func_184201_a(EquipmentSlotType.MAINHAND, ModWeapons.JITTE.get().func_190903_i());
        entity.func_184201_a(EquipmentSlotType.HEAD, ModItems.THREE_CIGARS.get().func_190903_i());
        return entity;
    }


    /**
     * Five stars, reward factor 3.0, the simple marine-base arena, time limit 10 and order MR_0
     * match the hard variant. Only the id, title, STANDARD difficulty and reward table differ.
     */
    public static final ChallengeCore<SmokerChallenge> INSTANCE = new ChallengeCore.Builder<SmokerChallenge>("smoker", TITLE, OBJECTIVE, ModNPCGroups.MARINES, SmokerChallenge::new)
        .setDifficulty(ChallengeDifficulty.STANDARD).setDifficultyStars(5).setRewardsFactor(3.0F)
        .addArena(ArenaStyle.SIMPLE, MarineSmallBaseSimpleArena.INSTANCE, MarineSmallBaseSimpleArena::getChallengerSpawnPos, MarineSmallBaseSimpleArena::getEnemySpawnPos)
        .setEnemySpawns(SmokerChallenge::setEnemeySpawns)
        .setTargetShowcase(SmokerChallenge::createSmokerShowcase)
        .setTimeLimit(10).setOrder(ModChallenges.Order.MR_0).setRewards(REWARD)
    .build();
}
