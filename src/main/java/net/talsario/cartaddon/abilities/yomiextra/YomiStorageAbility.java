/*
 * Opens a nine-slot container for a server-side player. It wraps a NineByOneInventory built from
 * that player in an anonymous container provider, opens it through Forge's NetworkHooks, and then
 * starts a short cooldown. Client-side calls and non-player users do nothing, and unlocking
 * requires the Yomi skeleton morph to be active.
 */
package net.talsario.cartaddon.abilities.yomiextra;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.fml.network.NetworkHooks;
import net.talsario.cartaddon.util.container.ninebyone.NineByOneContainer;
import net.talsario.cartaddon.util.container.ninebyone.NineByOneInventory;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModMorphs;

/**
 * Opens a personal pocket chest.
 */
public class YomiStorageAbility extends Ability
{
	
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "yomi_storage",
			ImmutablePair.of("Opens a pocket chest. Items stored inside persist indefinitely.", null));
	/**
	 * Cooldown started after each successful opening.
	 */
	private static final int COOLDOWN = 10;
		
	public static final AbilityCore<YomiStorageAbility> INSTANCE = new AbilityCore.Builder<YomiStorageAbility>("Yomi Storage", AbilityCategory.DEVIL_FRUITS, YomiStorageAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.setUnlockCheck(YomiStorageAbility::canUnlock)
			.build();

	public YomiStorageAbility(AbilityCore<YomiStorageAbility> core)
	{
		super(core);
		this.isNew = true;
		this.addUseEvent(this::useEvent);
	}
	
	private void useEvent(LivingEntity entity, IAbility ability)
	{
		// Early return on the client or for non-players, before any inventory is made or cooldown
		// started. Only a server player ever triggers the cooldown.
		if (entity.field_70170_p.field_72995_K || !(entity instanceof ServerPlayerEntity))
			return;
		
		ServerPlayerEntity player = (ServerPlayerEntity) entity;
		// A new NineByOneInventory object is built from the player on each use and captured by the
		// provider below.
		NineByOneInventory pokeInventory = new NineByOneInventory(player);
		
		final INamedContainerProvider provider = new INamedContainerProvider()
		{
			@Override
			public ITextComponent func_145748_c_()
			{
				// Translation key for the container's title.
				return new TranslationTextComponent("container.cartaddon.yomi_storage");
			}
			
			@Nullable
			@Override
			public Container createMenu(final int windowId, final PlayerInventory playerInv, final PlayerEntity playerEntity)
			{
				// Pairs the window id and player inventory supplied by the open call with the
				// captured inventory.
				return new NineByOneContainer(windowId, playerInv, pokeInventory);
			}
		};
		// Forge's openGui creates the server-side menu through createMenu and tells the client to
		// open the matching screen.
		NetworkHooks.openGui(player, provider);
		
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
	
	private static boolean canUnlock(LivingEntity entity)
	{
		// Same unlock rule as the other Yomi abilities: the Yomi skeleton morph must be active.
		return ModMorphs.YOMI_SKELETON.get().isActive(entity);
	}

}
