/*
 * Defines a civilian trader that sells from a black-market trade table for belly and serves only
 * players whose stats mark them as revolutionary, bandit or bounty hunter. The parent TraderEntity
 * runs the trading and calls the overrides here for eligibility, stock, currency and the refusal
 * text.
 */
package net.talsario.cartaddon.entities.mobs.misc;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.talsario.cartaddon.api.helpers.CartMobsHelper;
import net.talsario.cartaddon.init.CartI18n;
import net.talsario.cartaddon.init.CartLootTables;

import xyz.pixelatedw.mineminenomi.api.entities.TraderEntity;
import xyz.pixelatedw.mineminenomi.api.enums.Currency;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModValues;

public class BlackMarketTraderEntity extends TraderEntity {

	public BlackMarketTraderEntity(EntityType<? extends CreatureEntity> type, World world) {
		// Passes this trader's texture set up to the parent.
		super(type, world, CartMobsHelper.BLACK_MARKET_TRADER_TEXTURES);
	}



	@Override
	protected void func_184651_r() {
		// Marks the trader as civilian in its own stats, then still calls the parent's version of
		// this hook so its setup is kept.
		IEntityStats props = EntityStatsCapability.get(this);
		props.setFaction(ModValues.CIVILIAN);
		super.func_184651_r();
	}

	@Override
	public boolean canTrade(PlayerEntity player) {
		IEntityStats props = EntityStatsCapability.get(player);
		// Any one of the three roles is enough. A player holding none of them is refused.
		return props.isRevolutionary() || props.isBandit() || props.isBountyHunter() ? true : false;
	}


	@Override
	public ResourceLocation getTradeTable() {
		return CartLootTables.BLACK_MARKET_TRADER;
	}

	@Override
	public String getTradeFailMessage() {
		// Resolves the translation key to a plain string for the refusal message.
		return new TranslationTextComponent(CartI18n.TRADER_NO_PIRATE_MARINE).getString();
	}

	@Override
	public Currency getCurrency() {
		return Currency.BELLY;
	}
	
}
