/*
 * Defines the standard Crocodile challenge in the Cross Guild group and supplies the two static
 * functions that the hard variant also references. setEnemeySpawns places one CrocodileEntity,
 * built from the running challenge, at the first spawn position. createCrocodileShowcase builds an
 * equipped Crocodile for a given world. INSTANCE wires both into a ChallengeCore together with the
 * Cross Guild arena and its spawn-position functions, difficulty, stars, rewards factor, time
 * limit, order and reward location.
 */
package net.talsario.cartaddon.challenges.crossguild;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.talsario.cartaddon.challenges.arenas.CrossGuildArena;
import net.talsario.cartaddon.entities.mobs.pirates.crossguild.CrocodileEntity;
import net.talsario.cartaddon.init.CartArmors;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartNPCGroups;

import xyz.pixelatedw.mineminenomi.api.challenges.ArenaStyle;
import xyz.pixelatedw.mineminenomi.api.challenges.Challenge;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeArena;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeCore;
import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeDifficulty;
import xyz.pixelatedw.mineminenomi.api.challenges.InProgressChallenge;
import xyz.pixelatedw.mineminenomi.init.ModChallenges;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class CrocodileChallenge extends Challenge
{
    private static final String TITLE = WyRegistry.registerName("challenge.mineminenomi.cross_guild.crocodile", "Crocodile");
    /**
     * Public so that CroccodileHardChallenge shows the same objective text without registering its
     * own.
     */
    public static final String OBJECTIVE = WyRegistry.registerName("challenge.mineminenomi.cross_guild.crocodile.objective", "Defeat Crocodile");
	public static final ResourceLocation REWARD = new ResourceLocation("mineminenomi", "rewards/crocodile");
    
    public CrocodileChallenge(ChallengeCore core)
    {
        super(core);
    }
    
    /**
     * Returns a set with exactly one entry, the boss at spawnPositions[0]. The array must hold at
     * least one position or the index throws ArrayIndexOutOfBoundsException, and any later
     * positions are ignored.
     */
    public static Set<ChallengeArena.EnemySpawn> setEnemeySpawns(InProgressChallenge challenge, ChallengeArena.SpawnPosition[] spawnPositions)
    {
        Set<ChallengeArena.EnemySpawn> set = new HashSet<ChallengeArena.EnemySpawn>();
        // Each call constructs a new boss from the given InProgressChallenge, so no entity is
        // shared between runs.
        CrocodileEntity boss = new CrocodileEntity(challenge);
        set.add(new ChallengeArena.EnemySpawn(boss, spawnPositions[0]));
        return set;
    }
    
    public static LivingEntity createCrocodileShowcase(World world) 
    {
        // The result is cast to CrocodileEntity, so the CROCODILE entry must produce that type or
        // the cast throws ClassCastException.
        CrocodileEntity entity = (CrocodileEntity) CartEntities.CROCODILE.get().func_200721_a(world);
        entity.func_184641_n(false);
        ItemStack capeStack = new ItemStack(CartArmors.R_CROCODILE_CAPE.get());
        
        // The entity is given the R_CROCODILE_CAPE in the chest slot, the hook in the offhand and
        // the cigar in the head slot, and is then returned.
        entity.func_184201_a(EquipmentSlotType.CHEST, capeStack);
        entity.func_184201_a(EquipmentSlotType.OFFHAND, ModWeapons.HOOK.get().func_190903_i());
        entity.func_184201_a(EquipmentSlotType.HEAD, ModItems.CIGAR.get().func_190903_i());

        return entity;
    }

    public static final ChallengeCore<CrocodileChallenge> INSTANCE = new ChallengeCore.Builder(
    		"crocodile",
            TITLE,
            OBJECTIVE,
            CartNPCGroups.CROSS_GUILD.getName(), CrocodileChallenge::new)
            .setDifficulty(ChallengeDifficulty.STANDARD)
            .setDifficultyStars(8)
            .setRewardsFactor((float) 3)
            .addArena(ArenaStyle.SIMPLE, CrossGuildArena.INSTANCE, CrossGuildArena::getChallengerSpawnPos, CrossGuildArena::getEnemySpawnPos)
            .setEnemySpawns(CrocodileChallenge::setEnemeySpawns)
            .setTargetShowcase(CrocodileChallenge::createCrocodileShowcase)
            .setTimeLimit(10)
            .setOrder(ModChallenges.Order.MR_0)
            .setRewards(REWARD)
            .build();
}
