/*
 * Ability that, on use on the server, opens the player's persistent storage as a container screen
 * and then starts a short cooldown.
 */
package net.talsario.cartaddon.abilities.gasha;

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
import net.talsario.cartaddon.abilities.gasha.container.NineBySixContainer;
import net.talsario.cartaddon.abilities.gasha.container.NineBySixInventory;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class GashaStorageAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
        "cartaddon",
        "gasha_storage",
        ImmutablePair.of("Opens a pocket chest. Items stored inside persist indefinitely.", null)
    );

    private static final int COOLDOWN = 10;

    public static final AbilityCore<GashaStorageAbility> INSTANCE = new AbilityCore.Builder(
        "Gasha Storage",
        AbilityCategory.DEVIL_FRUITS,
        GashaStorageAbility::new
    ).addDescriptionLine(DESCRIPTION).build();

    public GashaStorageAbility(AbilityCore<GashaStorageAbility> core) {
        super(core);
        this.isNew = true;
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Client-side calls return at once; the screen is opened from the server through
        // NetworkHooks, which makes the client open the matching container.
        if (entity.field_70170_p.field_72995_K) return;
        if (!(entity instanceof ServerPlayerEntity)) return;

        ServerPlayerEntity player = (ServerPlayerEntity) entity;
        // The menu wraps this same inventory instance, so items moved in the screen land directly
        // in the storage that GashaHelper reads and spends.
        NineBySixInventory pokeInventory = NineBySixInventory.get(player);

        INamedContainerProvider provider = new INamedContainerProvider() {
            @Override
            public ITextComponent func_145748_c_() {
                return new TranslationTextComponent("container.cartaddon.gasha_storage");
            }

            @Nullable
            @Override
            public Container createMenu(int windowId, PlayerInventory playerInventory, PlayerEntity playerEntity) {
                // The provider captures the inventory fetched above instead of looking it up again
                // when the menu is built.
                return new NineBySixContainer(windowId, playerInventory, pokeInventory);
            }
        };

        NetworkHooks.openGui(player, provider);

        // The cooldown starts after every successful open, whatever the player then does in the
        // screen.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
