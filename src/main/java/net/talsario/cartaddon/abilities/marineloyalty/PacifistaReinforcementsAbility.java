/*
 * Active faction ability for players with the Admiral marine rank that spawns a random group of
 * pacifistas and marine captains near the user, then starts its cooldown. The constructor
 * registers useEvent as the use handler. useEvent reads the user's stats to set the pacifista cap,
 * runs a separate ground search for each spawn, and places entities only on a server world.
 * COOLDOWN feeds both startCooldown and the tooltip built in INSTANCE, so the two always show the
 * same value.
 */
package net.talsario.cartaddon.abilities.marineloyalty;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.init.CartEntities;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.FactionHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModEntities;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class PacifistaReinforcementsAbility  extends Ability
{

   private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "pacifista_reinforcements", 
         ImmutablePair.<String, Object[]>of("The user calls in pacifista reinforcements.", null));
   /**
    * 30 * 60 = 1800.
    */
   private static final float COOLDOWN = 30 * 60;

   public PacifistaReinforcementsAbility(AbilityCore<PacifistaReinforcementsAbility> core) 
   {
      super(core);
      this.isNew = true;
      this.addUseEvent(this::useEvent);   
   }   

   private void useEvent(LivingEntity entity, IAbility iAbility) 
   {
      IEntityStats props = EntityStatsCapability.get(entity);
      EntityType<?> pacifista = CartEntities.PACIFISTA_TWO.get();
      EntityType<?> captain = ModEntities.MARINE_CAPTAIN.get();
      // Spawning needs a ServerWorld, so on any other world both loops are skipped, but the
      // cooldown below still starts.
      if (entity.field_70170_p instanceof ServerWorld) 
      {
         // The pacifista cap is 3 for a Fleet Admiral and 2 otherwise, and the count comes from
         // randomWithRange(1, max); captains use a fixed range of 2 to 5 whatever the rank.
         int max = props.hasMarineRank(FactionHelper.MarineRank.FLEET_ADMIRAL) ? 3 : 2;
         for(int i = 0, count = WyHelper.randomWithRange(1, max); i < count; i++) 
         {
            // Pacifistas are searched for within 15 of the user's position, captains within 10,
            // with a fresh search on each pass.
            BlockPos spawnPos = WyHelper.findOnGroundSpawnLocation(entity.field_70170_p, pacifista, entity.func_233580_cy_(), 15);
            // A failed search returns null and that spawn is skipped, so fewer entities can appear
            // than the rolled count.
            if(spawnPos != null)
               pacifista.func_220342_a((ServerWorld) entity.field_70170_p, null, null, null, spawnPos, SpawnReason.EVENT, false, false);
         }
         for(int i = 0, count = WyHelper.randomWithRange(2, 5); i < count; i++) 
         {
            BlockPos spawnPos = WyHelper.findOnGroundSpawnLocation(entity.field_70170_p, captain, entity.func_233580_cy_(), 10);
            if(spawnPos != null)
               captain.func_220342_a((ServerWorld) entity.field_70170_p, null, null, null, spawnPos, SpawnReason.EVENT, false, false);
         }
      }
      // Runs after both loops, whether or not anything spawned.
      this.cooldownComponent.startCooldown(entity, COOLDOWN);
   }
   
   private static boolean canUnlock(LivingEntity entity)
   {
      // Non-players can never unlock this, and the guard makes the cast below safe from
      // ClassCastException.
      if(!(entity instanceof PlayerEntity))
         return false;
      PlayerEntity player = (PlayerEntity) entity;
      IEntityStats props = EntityStatsCapability.get(player);
      return props.hasMarineRank(FactionHelper.MarineRank.ADMIRAL);
   }
      
   /**
    * The advanced tooltip lists the cooldown from the same COOLDOWN constant that useEvent passes
    * to startCooldown.
    */
   public static final AbilityCore<PacifistaReinforcementsAbility> INSTANCE = new AbilityCore.Builder<PacifistaReinforcementsAbility>("Pacifista Reinforcements",
         AbilityCategory.FACTION, PacifistaReinforcementsAbility::new).addDescriptionLine(DESCRIPTION)
         .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
         .setUnlockCheck(PacifistaReinforcementsAbility::canUnlock).build();
   
}
