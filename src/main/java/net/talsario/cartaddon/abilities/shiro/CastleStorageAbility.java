/*
 * Gives a devil fruit ability that opens a nine-by-six storage screen for the player who uses it.
 * When the use event fires and the entity is a server player, a NineBySixInventory is built for
 * that player and wrapped in an anonymous container provider. NetworkHooks opens the screen from
 * that provider, and then the ability's cooldown starts.
 */
package net.talsario.cartaddon.abilities.shiro;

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

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class CastleStorageAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "castle_storage", ImmutablePair.of(
      "Opens a pocket chest. Items stored inside persist indefinitely.", null));
    private static final int COOLDOWN = 10;

    /**
     * The builder receives the constructor reference, so every instance created from this core
     * goes through the constructor below and gets its use event registered.
     */
    public static final AbilityCore<CastleStorageAbility> INSTANCE = new AbilityCore.Builder<CastleStorageAbility>("Castle Storage", AbilityCategory.DEVIL_FRUITS, CastleStorageAbility::new)
    .addDescriptionLine(DESCRIPTION)
    .build();

    public CastleStorageAbility(AbilityCore<CastleStorageAbility> core) {
        super(core);
        this.isNew = true;
        // Without this registration, using the ability would neither open the screen nor start a
        // cooldown.
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            // Non-player entities leave here, before any inventory is built, so they get no screen
            // and no cooldown.
            if (!(entity instanceof ServerPlayerEntity)) return;
            ServerPlayerEntity player = (ServerPlayerEntity) entity;

            // A new inventory object is built on each use, and the provider below captures this
            // one instance for createMenu to wrap.
            NineBySixInventory pokeInventory = new NineBySixInventory(player);
            
            INamedContainerProvider provider = new INamedContainerProvider() {
                @Override
                public ITextComponent func_145748_c_() {
                    return new TranslationTextComponent("container.cartaddon.castle_storage");
                }

                @Nullable
                @Override
                public Container createMenu(int windowId, PlayerInventory playerInv, PlayerEntity playerEntity) {
                    return new NineBySixContainer(windowId, playerInv, pokeInventory);
                }
            };

            NetworkHooks.openGui(player, provider);
            // The cooldown starts only after openGui has been called, so the early return above
            // never triggers it.
            cooldownComponent.startCooldown(entity, COOLDOWN);
        }
    }
}
