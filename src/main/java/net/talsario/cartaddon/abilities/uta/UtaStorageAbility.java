/*
 * Opens a 9 by 6 container screen for a server player, backed by a NineBySixInventory built from
 * that player. The use event creates the inventory, wraps it in a named container provider whose
 * createMenu builds the container around it, and asks NetworkHooks.openGui to open it. A cooldown
 * of 10 starts only after the screen is opened on the server.
 */
package net.talsario.cartaddon.abilities.uta;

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
import net.talsario.cartaddon.util.container.ninebysix.NineBySixContainer;
import net.talsario.cartaddon.util.container.ninebysix.NineBySixInventory;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class UtaStorageAbility extends Ability {
    
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "uta_storage",
            new Pair[] { ImmutablePair.of("Opens a pocket chest. Items stored inside persist indefinitely.", null) });

    private static final int COOLDOWN = 10;
    
    public static final AbilityCore<UtaStorageAbility> INSTANCE = new AbilityCore.Builder<UtaStorageAbility>("Uta Storage", AbilityCategory.DEVIL_FRUITS, UtaStorageAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .build();
    
    public UtaStorageAbility(AbilityCore<UtaStorageAbility> core) {
        super(core);
        this.isNew = true;
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Only the server side with a ServerPlayerEntity continues, since NetworkHooks.openGui
        // takes a ServerPlayerEntity. On the client, or for other entities, nothing opens and no
        // cooldown starts.
        if(!entity.field_70170_p.field_72995_K && entity instanceof ServerPlayerEntity) {
            ServerPlayerEntity player = (ServerPlayerEntity)entity;
            // A new inventory object is built from the player on every use.
            NineBySixInventory pokeInventory = new NineBySixInventory(player);
            
            // The anonymous provider captures pokeInventory. createMenu uses that captured
            // inventory rather than anything derived from its own player parameter.
            INamedContainerProvider provider = new INamedContainerProvider() {
                
                // The screen title comes from this translation key.
                @Override public ITextComponent func_145748_c_() { 
                    return new TranslationTextComponent("container.cartaddon.uta_storage"); }
                
                @Nullable @Override
                public Container createMenu(int windowId, PlayerInventory playerInv, PlayerEntity player) {
                    // The window id is supplied through openGui when the menu is created.
                    return new NineBySixContainer(windowId, playerInv, pokeInventory);
                }
            };

            NetworkHooks.openGui(player, provider);
            // Reached only on the server path, right after the screen opens.
            super.cooldownComponent.startCooldown(entity, COOLDOWN);
        }
    }
}
