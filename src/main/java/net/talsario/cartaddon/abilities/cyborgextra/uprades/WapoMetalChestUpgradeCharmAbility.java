/*
 * A passive stat bonus that adds 2.0 to the TOUGHNESS attribute while the entity holds the
 * WAPO_CHEST_UPGRADE item in a slot checked by CartItemsHelper. The constructor pushes the static
 * modifier, and getCheck hands the item-only predicate to the PassiveStatBonusAbility base.
 * Unlocking additionally requires the entity's stats to report cyborg status.
 */
package net.talsario.cartaddon.abilities.cyborgextra.uprades;

import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;
import net.talsario.cartaddon.init.CartItems;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveStatBonusAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModResources;

public class WapoMetalChestUpgradeCharmAbility extends PassiveStatBonusAbility
	{
        public WapoMetalChestUpgradeCharmAbility(AbilityCore<WapoMetalChestUpgradeCharmAbility> core) 
        {
            super(core);
            // TOUGHNESS is declared below the constructor but is assigned during class
            // initialization, before any instance exists, so it is never null here.
            this.pushStaticAttribute(ModAttributes.TOUGHNESS.get(), TOUGHNESS);
	    }
        
        @Override
        public Predicate<LivingEntity> getCheck() 
        {
        	return CHARM_CHECK;
        }
          private static boolean canUnlock(LivingEntity entity) 
              {
                  // The unchecked cast throws ClassCastException for any non-player LivingEntity
                  // that reaches the unlock check.
                  PlayerEntity player = (PlayerEntity) entity;
                  IEntityStats props = EntityStatsCapability.get(player);
                  return props.isCyborg() && CartItemsHelper.hasItemInSlot(entity, CartItems.WAPO_CHEST_UPGRADE.get());
              }
        
        /**
         * A stable UUID identifies this modifier. ADDITION raises the attribute's base value by a
         * flat 2.0, for example from 0 to 2.0.
         */
        private static final AttributeModifier TOUGHNESS = new AttributeModifier(UUID.fromString("b6244d96-4e36-4b06-8d08-011551584f08"), "Wapo Metal Chest Upgrade Charm Bonus", 2.0D, AttributeModifier.Operation.ADDITION);
        
        /**
         * This predicate tests only the item and skips cyborg status, unlike canUnlock.
         */
        private static final Predicate<LivingEntity> CHARM_CHECK = (entity) ->
            {
                return CartItemsHelper.hasItemInSlot(entity, CartItems.WAPO_CHEST_UPGRADE.get());
            };
        
        public static final AbilityCore<WapoMetalChestUpgradeCharmAbility> INSTANCE = new AbilityCore.Builder("Wapo Metal Chest Upgrade Charm Passive", AbilityCategory.EQUIPMENT, AbilityType.PASSIVE, WapoMetalChestUpgradeCharmAbility::new)
                .setIcon(ModResources.PERK_ICON)
                .addDescriptionLine(ChangeStatsComponent.getTooltip())
                .setUnlockCheck(WapoMetalChestUpgradeCharmAbility::canUnlock)
                .build();
	}
