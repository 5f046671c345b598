/*
 * Opens a nine-by-six chest screen for a player when the ability is used, then starts a short
 * cooldown. The use event builds a NineBySixInventory tied to the player and wraps it in an
 * anonymous INamedContainerProvider. That provider goes to NetworkHooks.openGui, which calls
 * createMenu to build the NineBySixContainer around that inventory.
 */
package net.talsario.cartaddon.abilities.numa;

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

public class NumaStorageAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "swamp_storage", new Pair[]{ImmutablePair.of("Opens a pocket chest. Items stored inside persist indefinitely.", null)});
    /**
     * Applied through startCooldown only after the screen has been opened.
     */
    private static final int COOLDOWN = 10;
    public static final AbilityCore<NumaStorageAbility> INSTANCE;

    static {
        INSTANCE = new AbilityCore.Builder("Swamp Storage", AbilityCategory.DEVIL_FRUITS, NumaStorageAbility::new)
                .addDescriptionLine(DESCRIPTION)
                .build();
    }

    public NumaStorageAbility(AbilityCore<NumaStorageAbility> core) {
        super(core);
        this.isNew = true;
        this.addUseEvent(this::useEvent);
    }

    /**
     * Returns at once when field_72995_K is set, and does nothing for entities that are not a
     * ServerPlayerEntity, so neither path opens a screen or starts the cooldown.
     */
    private void useEvent(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) return;

        if (entity instanceof ServerPlayerEntity) {
            ServerPlayerEntity player = (ServerPlayerEntity)entity;
            // A new NineBySixInventory is built from the player on each use; the anonymous
            // provider captures it, so the container made later wraps this exact inventory.
            NineBySixInventory pokeInventory = new NineBySixInventory(player);
            INamedContainerProvider provider = new INamedContainerProvider() {

                public ITextComponent func_145748_c_() {
                    return new TranslationTextComponent("container.cartaddon.swamp_storage");
                }

                @Nullable
                public Container createMenu(int windowId, PlayerInventory playerInv, PlayerEntity playerEntity) {
                    // NetworkHooks.openGui supplies windowId and the player's inventory when it
                    // calls this.
                    return new NineBySixContainer(windowId, playerInv, pokeInventory);
                }
            };
            NetworkHooks.openGui(player, provider);
            cooldownComponent.startCooldown(entity, COOLDOWN);
        }
    }
}
