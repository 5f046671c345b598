/*
 * Defines a hidden passive equipment ability that is unlocked only while the Super Cola Backpack
 * is worn in the chest slot. When the ability is removed, it lowers the player's stored cola so it
 * fits under the maximum less the backpack's bonus, then pushes the new value to that player.
 */
package net.talsario.cartaddon.abilities.cyborgextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.math.MathHelper;
import net.talsario.cartaddon.init.CartArmors;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.packets.server.entities.SUpdateColaAmountPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

public class SuperColaBackpackBonusAbility extends PassiveAbility2
{
	/**
	 * Amount taken off the maximum cola when computing the post-removal cap.
	 */
	public static final int EXTRA_COLA = 1000;

	public SuperColaBackpackBonusAbility(AbilityCore<SuperColaBackpackBonusAbility> abilityCore)
	{
		super(abilityCore);

		this.addRemoveEvent(this::removeEvent);
	}

	// Clamps the stored cola to the maximum without the backpack bonus and syncs it to the client
	private void removeEvent(LivingEntity entity, IAbility ability)
	{
		// Only server players are handled, since the sync packet needs a ServerPlayerEntity.
		if(!(entity instanceof ServerPlayerEntity)) return;
		
        IEntityStats props = EntityStatsCapability.get(entity);
        // Worked example: max 1500 and cola 1200 give a cap of 500, so cola becomes 500. With max
        // 800, Math.max keeps the cap at 0 rather than -200.
        int amount = MathHelper.func_76125_a(props.getCola(), 0, Math.max(0, props.getMaxCola() - EXTRA_COLA));
        props.setCola(amount);
        // Sent after setCola so the client receives the clamped value.
        WyNetwork.sendTo(new SUpdateColaAmountPacket(entity), (ServerPlayerEntity)entity);
	}
	
	private static boolean canUnlock(LivingEntity entity)
	{
		return ItemsHelper.hasItemInSlot(entity, EquipmentSlotType.CHEST, CartArmors.SUPER_COLA_BACKPACK.get());
	}
	
	public static final AbilityCore<SuperColaBackpackBonusAbility> INSTANCE = new AbilityCore.Builder<SuperColaBackpackBonusAbility>("Super Cola Backpack Bonus", AbilityCategory.EQUIPMENT, AbilityType.PASSIVE, SuperColaBackpackBonusAbility::new)
		.setHidden()
		.setUnlockCheck(SuperColaBackpackBonusAbility::canUnlock)
		.build();
}
