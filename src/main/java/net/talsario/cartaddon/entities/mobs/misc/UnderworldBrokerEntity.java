/*
 * Defines a civilian trader that accepts every player and sells from the underworld trade table
 * for belly. It also wears a pair of glasses in its head slot from the moment it is constructed.
 * Like the black-market trader, it relies on the parent TraderEntity to run trades and call these
 * overrides.
 */
package net.talsario.cartaddon.entities.mobs.misc;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.talsario.cartaddon.api.helpers.CartMobsHelper;
import net.talsario.cartaddon.init.CartLootTables;

import xyz.pixelatedw.mineminenomi.api.entities.TraderEntity;
import xyz.pixelatedw.mineminenomi.api.enums.Currency;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModArmors;
import xyz.pixelatedw.mineminenomi.init.ModValues;

public class UnderworldBrokerEntity extends TraderEntity {

	public UnderworldBrokerEntity(EntityType<? extends CreatureEntity> type, World world) {
		super(type, world, CartMobsHelper.UNDERWORLD_BROKER_TEXTURES);
		ItemStack stack = new ItemStack(ModArmors.FRANKY_GLASSES.get());
		// Because this runs in the constructor, each broker carries the glasses from creation.
		this.func_184201_a(EquipmentSlotType.HEAD, stack);
	}



	@Override
	protected void func_184651_r() {
		// Marks the broker as civilian in its own stats before running the parent's version of
		// this hook.
		IEntityStats props = EntityStatsCapability.get(this);
		props.setFaction(ModValues.CIVILIAN);
		super.func_184651_r();
	}

	@Override
	public boolean canTrade(PlayerEntity player) {
		// There is no faction check, so any player may trade.
		return true;
	}


	@Override
	public ResourceLocation getTradeTable() {
		return CartLootTables.UNDERWORLD_TRADER;
	}

	@Override
	public String getTradeFailMessage() {
		// This is a fixed literal rather than a translation key, so it stays untranslated.
		return new StringTextComponent("What? How").getString();
	}

	@Override
	public Currency getCurrency() {
		return Currency.BELLY;
	}
	
}
