/*
 * Spawns fighting-style trainers near randomly chosen players at intervals. Each tick call counts
 * down a cooldown; when it runs out, tick resets it from config and rolls the configured
 * percentage before calling spawn. spawn samples a few random players and maps each player's
 * fighting style to a trainer entity type. It then finds ground near that player and spawns the
 * trainer there, unless two trainers are already nearby or the player stands in an ocean biome.
 * Both methods wrap their work in profiler sections that are pushed and popped in pairs.
 */
package net.talsario.cartaddon.world.spawners;

import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartValues;

import xyz.pixelatedw.mineminenomi.api.entities.ITrainer;
import xyz.pixelatedw.mineminenomi.config.CommonConfig;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.wypi.WyDebug;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class CartTrainerSpawner {
   /**
    * Matches any ITrainer entity, so the nearby count includes trainers of every style, not only
    * those spawned here.
    */
   private static final Predicate<Entity> TRAINER_CHECK = (target) -> {
      return target instanceof ITrainer;
   };
   private Random random = new Random();
   /**
    * Starts at 0, so the first tick decrements it to -1 and rolls at once. After that it is reset
    * to the configured interval; for example, 600 gives one roll every 600 ticks.
    */
   private int cooldown;

   public void tick(ServerWorld world) {
      world.func_217381_Z().func_76320_a("cartTrainerSpawnerTick");
      if (--this.cooldown <= 0) {
         this.cooldown = CommonConfig.INSTANCE.getTimeBetweenTrainerSpawns();
         // nextInt(100) gives 0 to 99 and the test is <. A chance of 10 therefore passes on 10 of
         // 100 values, 0 never passes, and 100 or more always passes.
         if (this.random.nextInt(100) < CommonConfig.INSTANCE.getChanceForTrainerSpawn()) {
            this.spawn(world);
         }
      }
      world.func_217381_Z().func_76319_b();
   }

   private void spawn(ServerWorld world) {
      // This nested profiler section is closed at the end of the method. The break and continue
      // below only affect the loop, so the pairing holds.
      world.func_217381_Z().func_76320_a("cartTrainerSpawnerTick");
      // One slot per three players, clamped to 1..10: 0 or 2 players give 1 slot, 7 give 2, and 45
      // give 10.
      int listSize = MathHelper.func_76125_a(world.func_217369_A().size() / 3, 1, 10);
      PlayerEntity[] cachedPlayers = new PlayerEntity[listSize];
      for(int i = 0; i < cachedPlayers.length; ++i) {
         // A player is drawn at random for each slot, so the same player can be drawn again; the
         // repeat then leaves its slot null and spawns nothing. A null draw is skipped the same
         // way.
         PlayerEntity player = world.func_217472_l_();
         if (player != null) {
            // Empty slots are null and never equal a real player, so they cause no false match.
            boolean alreadyCached = Arrays.stream(cachedPlayers).anyMatch((target) -> {
               return target == player;
            });
            if (!alreadyCached) {
               cachedPlayers[i] = player;
               IEntityStats props = EntityStatsCapability.get(player);
               EntityType<?> entityType = null;
               BlockPos targetPos = player.func_233580_cy_();
               // The biome comes from the player's position, not from the spawn position found
               // below, so the ocean test is about where the player stands.
               Biome biome = world.func_226691_t_(targetPos);
               // Styles are compared in turn: DOUBLE_AXE maps to the axe trainer and SWORDSMAN to
               // the reworked swordsman trainer.
               if (props.getFightingStyle().equals(CartValues.BLUDGEON)) {
                  entityType = CartEntities.BLUDGEON_TRAINER.get();
               } else if (props.getFightingStyle().equals(CartValues.NITORYU)) {
                  entityType = CartEntities.NITORYU_TRAINER.get();
               } else if (props.getFightingStyle().equals(CartValues.RYUSOKEN)) {
                  entityType = CartEntities.RYUSOKEN_TRAINER.get();
               } else if (props.getFightingStyle().equals(CartValues.SANTORYU)) {
                  entityType = CartEntities.SANTORYU_TRAINER.get();
               } else if (props.getFightingStyle().equals(CartValues.DAGGER)) {
                  entityType = CartEntities.DAGGER_TRAINER.get();
               } else if (props.getFightingStyle().equals(CartValues.HASSHOKEN)) {
                  entityType = CartEntities.HASSHOKEN_TRAINER.get();
               } else if (props.getFightingStyle().equals(CartValues.SABER)) {
                  entityType = CartEntities.SABER_TRAINER.get();
               } else if (props.getFightingStyle().equals(CartValues.DOUBLE_AXE)) {
                  entityType = CartEntities.AXE_TRAINER.get();
               } else if (props.getFightingStyle().equals(CartValues.GREAT_BLADE)) {
                  entityType = CartEntities.GREAT_BLADE_TRAINER.get();
               } else if (props.getFightingStyle().equals(CartValues.SPEAR)) {
                  entityType = CartEntities.SPEAR_TRAINER.get();
               } else if (props.getFightingStyle().equals(CartValues.SHIELD)) {
                  entityType = CartEntities.SHIELD_TRAINER.get();
               } else if (props.getFightingStyle().equals(CartValues.SWORDSMAN)) {
                  entityType = CartEntities.REWORKED_SWORDSMAN_TRAINER.get();
               }
               // A player with no matching style is skipped, and the remaining slots are still
               // tried.
               if (entityType == null)
                  continue;
               // Searches for ground near the player with a range argument of 20. A failed search
               // ends the whole loop through break, so no later slot is tried in this call.
               BlockPos spawnPos = WyHelper.findOnGroundSpawnLocation(world, entityType, targetPos, 20);
               if (spawnPos == null)
                  break;
               // Counts ITrainer entities within 100.0 of the spawn point. The trainer is added
               // only when fewer than 2 are found and the biome is not ocean, so this spawner
               // never adds a third trainer while two are already in range.
               List<LivingEntity> trainers = WyHelper.getNearbyEntities(new Vector3d((double)spawnPos.func_177958_n(), (double)spawnPos.func_177956_o(), (double)spawnPos.func_177952_p()), world, 100.0D, TRAINER_CHECK, new Class[]{LivingEntity.class});
               boolean canSpawnInBiome = biome.func_201856_r() != Biome.Category.OCEAN;
               if (trainers.size() < 2 && canSpawnInBiome) {
                  // The spawned entity is not kept; the only follow-up is the debug log line.
                  entityType.func_220342_a(world, (CompoundNBT)null, (ITextComponent)null, (PlayerEntity)null, spawnPos, SpawnReason.EVENT, false, false);
                  WyDebug.debug("Trainer (" + entityType + ") spawned at: " + spawnPos);
               }
            }
         }
      }
      world.func_217381_Z().func_76319_b();
   }
}
