/*
 * Defines the standard Mihawk challenge in the Cross Guild group and provides the spawn and
 * showcase functions that MihawkHardChallenge also uses. setEnemeySpawns places one MihawkEntity,
 * built from the running InProgressChallenge, at the first arena spawn position.
 * createMhawkShowcase builds a Mihawk with a tinted hat and the YORU weapon. INSTANCE combines
 * these with the Cross Guild arena, ten difficulty stars and the same rewards factor, time limit
 * and order as the Crocodile challenges.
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
import net.talsario.cartaddon.entities.mobs.pirates.crossguild.MihawkEntity;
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
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class MihawkChallenge extends Challenge
{
    private static final String TITLE = WyRegistry.registerName("challenge.mineminenomi.cross_guild.mihawk", "Mihawk");
    /**
     * Public so that MihawkHardChallenge shows the same objective text.
     */
    public static final String OBJECTIVE = WyRegistry.registerName("challenge.mineminenomi.cross_guild.mihawk.objective", "Defeat Mihawk");
	public static final ResourceLocation REWARD = new ResourceLocation("mineminenomi", "rewards/mihawk");
	
	public MihawkChallenge(ChallengeCore core)
    {
        super(core);
    }
	
	/**
	 * Works like the Crocodile version and returns one spawn entry at spawnPositions[0]. An empty
	 * array throws ArrayIndexOutOfBoundsException, and later positions go unused.
	 */
	public static Set<ChallengeArena.EnemySpawn> setEnemeySpawns(InProgressChallenge challenge, ChallengeArena.SpawnPosition[] spawnPositions)
    {
        Set<ChallengeArena.EnemySpawn> set = new HashSet<ChallengeArena.EnemySpawn>();
		MihawkEntity boss = new MihawkEntity(challenge);
        set.add(new ChallengeArena.EnemySpawn(boss, spawnPositions[0]));
        return set;
    }
	
	public static LivingEntity createMhawkShowcase(World world)
	{
		// The result is cast to MihawkEntity, so the MIHAWK entry must produce that type or the
		// cast throws.
		MihawkEntity entity = (MihawkEntity) CartEntities.MIHAWK.get().func_200721_a(world);
        ItemStack hat = new ItemStack(ModArmors.MIHAWK_HAT.get());
        // The int from WyHelper.hexToRGB(...).getRGB() is written with the key "color" under the
        // hat stack's "display" entry, before the stack is equipped.
        hat.func_190925_c("display").func_74768_a("color", WyHelper.hexToRGB("#d5dfd5").getRGB());
        entity.func_184201_a(EquipmentSlotType.HEAD, hat);
        // The head slot gets the tinted hat, and the main hand gets a YORU weapon stack.
        entity.func_184201_a(EquipmentSlotType.MAINHAND, ModWeapons.YORU.get().func_190903_i());
        
        return entity;
	}

	public static final ChallengeCore<MihawkChallenge> INSTANCE =  new ChallengeCore.Builder(
    		"mihawk",
            TITLE,
            OBJECTIVE,
            CartNPCGroups.CROSS_GUILD.getName(), MihawkChallenge::new)
            .setDifficulty(ChallengeDifficulty.STANDARD)
            .setDifficultyStars(10)
            .setRewardsFactor((float) 3)
            .addArena(ArenaStyle.SIMPLE, CrossGuildArena.INSTANCE, CrossGuildArena::getChallengerSpawnPos, CrossGuildArena::getEnemySpawnPos)
            .setEnemySpawns(MihawkChallenge::setEnemeySpawns)
            .setTargetShowcase(MihawkChallenge::createMhawkShowcase)
            .setTimeLimit(10)
            .setOrder(ModChallenges.Order.MR_0)
            .setRewards(REWARD)
            .build();
}
