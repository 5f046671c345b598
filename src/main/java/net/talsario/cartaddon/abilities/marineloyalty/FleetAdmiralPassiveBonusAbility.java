/*
 * Grants a passive attribute bonus to players holding the Fleet Admiral marine rank, unless the
 * common config turns faction buffs off. The constructor registers the HEALTH modifier against the
 * attribute passed to pushStaticAttribute, and getCheck hands the parent class FLEET_CHECK.
 * canUnlock runs the same test through the builder's unlock check. Static fields initialise in
 * textual order, so HEALTH and FLEET_CHECK are set before INSTANCE is built.
 */
package net.talsario.cartaddon.abilities.marineloyalty;

import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.config.CartCommonConfig;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveStatBonusAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.FactionHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModResources;

public class FleetAdmiralPassiveBonusAbility extends PassiveStatBonusAbility 
{
      
   public FleetAdmiralPassiveBonusAbility(AbilityCore<FleetAdmiralPassiveBonusAbility> core) 
   {
      super(core);
      pushStaticAttribute(Attributes.field_233818_a_, HEALTH);
   }
      
   @Override
   public Predicate<LivingEntity> getCheck()
   {
      return FLEET_CHECK;
   }
   
   
   private static boolean canUnlock(LivingEntity entity)
   {
      // The config test runs before the cast, so while buffs are disabled this returns false for
      // any entity, player or not.
      if(CartCommonConfig.INSTANCE.isFactionBuffsDisabled())
         return false;
      // Expects a player; the cast has no instanceof guard, so another entity type throws
      // ClassCastException here once buffs are enabled.
      PlayerEntity player = (PlayerEntity) entity;
      IEntityStats props = EntityStatsCapability.get(player);
      return props.hasMarineRank(FactionHelper.MarineRank.FLEET_ADMIRAL);
   }
   
   /**
    * Adds a flat 125 to the attribute with the ADDITION operation, and the fixed UUID gives the
    * modifier the same identity every time it is built.
    */
   private static final AttributeModifier HEALTH = new AttributeModifier(UUID.fromString("2cbc62fc-36f2-44a6-9823-8ab53f93f6e0"), "Fleet Admiral Health Bonus", 125, AttributeModifier.Operation.ADDITION);
   
   /**
    * Same config-then-rank test as canUnlock, with the same unchecked player cast.
    */
   private static final Predicate<LivingEntity> FLEET_CHECK = entity -> 
   {
      if(CartCommonConfig.INSTANCE.isFactionBuffsDisabled())
         return false;
      PlayerEntity player = (PlayerEntity) entity;
      IEntityStats props = EntityStatsCapability.get(player);
      return props.hasMarineRank(FactionHelper.MarineRank.FLEET_ADMIRAL);
   };
   
   public static final AbilityCore<FleetAdmiralPassiveBonusAbility> INSTANCE = new AbilityCore.Builder<FleetAdmiralPassiveBonusAbility>("Fleet Admiral Passive Bonuses", AbilityCategory.FACTION, AbilityType.PASSIVE, FleetAdmiralPassiveBonusAbility::new)
         .setIcon(ModResources.PERK_ICON)
         .addDescriptionLine(ChangeStatsComponent.getTooltip())
         .setUnlockCheck(FleetAdmiralPassiveBonusAbility::canUnlock)
         .build();   
   
}
