/*
 * A passive stat bonus that adds 0.031 to movement speed for an entity holding the
 * CENTAUR_LEGS_UPGRADE item in a slot checked by CartItemsHelper. The constructor registers the
 * static modifier, and getCheck supplies the item predicate to the PassiveStatBonusAbility base.
 * Unlocking needs both cyborg status and the item.
 */
package net.talsario.cartaddon.abilities.cyborgextra.uprades;

import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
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
import xyz.pixelatedw.mineminenomi.init.ModResources;

public class CentaurLegsUpgradeCharmAbility extends PassiveStatBonusAbility
	{
		public CentaurLegsUpgradeCharmAbility(AbilityCore<CentaurLegsUpgradeCharmAbility> core) 
			{
				super(core);
				
				// This field is the movement speed attribute. SPEED is declared further down, but
				// it is set during class initialization, before any constructor can run.
				this.pushStaticAttribute(Attributes.field_233821_d_, SPEED);
			}
		
        @Override
        public Predicate<LivingEntity> getCheck() 
        {
        	return CHARM_CHECK;
        }
        
        private static boolean canUnlock(LivingEntity entity) 
			{
	            // The cast assumes a player, so any other LivingEntity throws ClassCastException
	            // here.
	            PlayerEntity player = (PlayerEntity) entity;
	            IEntityStats props = EntityStatsCapability.get(player);
	            return props.isCyborg() && CartItemsHelper.hasItemInSlot(entity, CartItems.CENTAUR_LEGS_UPGRADE.get());
	        }

        /**
         * The fixed UUID gives the modifier the same identity in every instance. ADDITION adds to
         * the attribute's base, so a player's default 0.1 becomes 0.131.
         */
        private static final AttributeModifier SPEED = new AttributeModifier(UUID.fromString("a0a629ae-0805-4b7e-917c-2a3ee7dae6fd"), "Centaur Legs Upgrade Charm Bonus", 0.031D, AttributeModifier.Operation.ADDITION);

        /**
         * Unlike canUnlock, this check ignores cyborg status and tests only the item.
         */
        private static final Predicate<LivingEntity> CHARM_CHECK = (entity) ->
            {
                return CartItemsHelper.hasItemInSlot(entity, CartItems.CENTAUR_LEGS_UPGRADE.get());
            };
            
        public static final AbilityCore<CentaurLegsUpgradeCharmAbility> INSTANCE = new AbilityCore.Builder("Centaur Legs Upgrade Charm Passive", AbilityCategory.EQUIPMENT, AbilityType.PASSIVE, CentaurLegsUpgradeCharmAbility::new)
                .setIcon(ModResources.PERK_ICON)
                .addDescriptionLine(ChangeStatsComponent.getTooltip())
                .setUnlockCheck(CentaurLegsUpgradeCharmAbility::canUnlock)
                .build();
	}
