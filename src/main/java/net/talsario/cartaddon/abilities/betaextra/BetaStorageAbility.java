/*
 * Defines a devil-fruit ability that, when used, opens a nine-slot container screen for the using
 * player and then starts its cooldown. The constructor registers useEvent as the use callback.
 * useEvent builds a NineByOneInventory from the player, wraps it in an anonymous provider whose
 * menu is a NineByOneContainer over that inventory, passes the provider to NetworkHooks.openGui,
 * and starts the cooldown.
 */
package net.talsario.cartaddon.abilities.betaextra;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.fml.network.NetworkHooks;
import net.talsario.cartaddon.util.container.ninebyone.NineByOneContainer;
import net.talsario.cartaddon.util.container.ninebyone.NineByOneInventory;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class BetaStorageAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "baku_storage", 
			new Pair[]{
			   ImmutablePair.<String, TextFormatting>of("Opens a pocket chest. Items stored inside persist indefinitely.", null)
	});
	private static final int COOLDOWN = 10;

	/**
	 * Registered core for this ability; the builder creates instances through
	 * BetaStorageAbility::new and attaches the description lines built above.
	 */
	public static final AbilityCore<BetaStorageAbility> INSTANCE = new AbilityCore.Builder<BetaStorageAbility>("Baku Storage", AbilityCategory.DEVIL_FRUITS, BetaStorageAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.build();
	
	public BetaStorageAbility(AbilityCore<BetaStorageAbility> core)
	{
		super(core);
	    
		this.isNew = true;
	    
		// Without this registration useEvent never runs when the ability is used.
		this.addUseEvent(this::useEvent);
	}


	private void useEvent(LivingEntity entity, IAbility ability) {
		// Non-player entities, and any entity failing the first field check, do nothing here, so
		// they get no screen and no cooldown.
		if (!(entity.field_70170_p.field_72995_K) && entity instanceof ServerPlayerEntity) {
	         ServerPlayerEntity player = (ServerPlayerEntity)entity;
	         // A new inventory object is created on each use, and the provider below captures it,
	         // so the menu built for this opening works on this instance.
	         NineByOneInventory pokeInventory = new NineByOneInventory(player);
	         INamedContainerProvider provider = new INamedContainerProvider() {
	            public ITextComponent func_145748_c_() {
	               return new TranslationTextComponent("container.cartaddon.beta_storage");
	            }
	            @Nullable
	            public Container createMenu(int windowId, PlayerInventory playerInventory, PlayerEntity player) {
	               return new NineByOneContainer(windowId, playerInventory, pokeInventory);
	            }
	         };
	         NetworkHooks.openGui(player, provider);
	         // The cooldown starts only after the screen request is sent, with COOLDOWN widened to
	         // float.
	         this.cooldownComponent.startCooldown(entity, (float) COOLDOWN);
	      }
		
	}
	
}
