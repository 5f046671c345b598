/*
 * Defines an ability that, when a player uses it on the server, builds a nine-by-three inventory
 * from that player and opens it as a container screen. The constructor registers the use event.
 * That event wraps the inventory in an anonymous container provider, whose menu factory passes the
 * inventory to a NineByThreeContainer. It then asks the network hooks to open that menu for the
 * player and starts the cooldown. Non-player entities and client-side calls get neither a menu nor
 * a cooldown.
 */
package net.talsario.cartaddon.abilities.bakuextra;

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
import net.talsario.cartaddon.util.container.ninebythree.NineByThreeContainer;
import net.talsario.cartaddon.util.container.ninebythree.NineByThreeInventory;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class BakuStorageAbility extends Ability
{

    /**
     * The description text is registered once, when the class loads, and the resulting array is
     * handed to the core builder below.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "baku_storage", new Pair[]{ImmutablePair.of("Opens a pocket chest. Items stored inside persist indefinitely.", null)});


    //Settings
    private static final int COOLDOWN = 10;

    //End Settings
    // Instance the core of the given AbilityCore
    public static final AbilityCore<BakuStorageAbility> INSTANCE =
            new AbilityCore.Builder<BakuStorageAbility>("Baku Storage", AbilityCategory.DEVIL_FRUITS, BakuStorageAbility::new)
                    .addDescriptionLine(DESCRIPTION)
                    .build();

    // Instance the fields or components given in the constructor, called whenever the ability is constructed
    public BakuStorageAbility(AbilityCore<BakuStorageAbility> core)
    {
        super(core);
        this.isNew = true;
        // The addUseEvent method is given with the method reference below
        this.addUseEvent(this::useEvent);
    }


    private void useEvent(LivingEntity entity, IAbility ability)
    {
        //Runs on server only
        if (!entity.field_70170_p.field_72995_K && entity instanceof ServerPlayerEntity) {
            ServerPlayerEntity player = (ServerPlayerEntity) entity;
            // A new inventory object is built on each use, and the anonymous provider below
            // captures this exact instance for its menu factory.
            NineByThreeInventory pokeInventory = new NineByThreeInventory(player);

            INamedContainerProvider containerProvider = new INamedContainerProvider() {
                @Override
                public ITextComponent func_145748_c_() {
                    // The title is sent as a translation key, and the client resolves it to
                    // display text from its language data.
                    return new TranslationTextComponent(
                            "container.cartaddon.baku_storage");
                }

                @Nullable
                @Override
                public Container createMenu(int windowId, PlayerInventory playerInv, PlayerEntity playerEntity)
                {
                    // The window id and player inventory come from the menu-opening call, while
                    // the third argument is the inventory captured from the enclosing method.
                    return new NineByThreeContainer(windowId, playerInv, pokeInventory);
                }
            };
            NetworkHooks.openGui(player, containerProvider);
            // The cooldown starts only after the menu has been requested, and only within this
            // server-player branch.
            this.cooldownComponent.startCooldown(entity, COOLDOWN);
        }

        // Remember this only runs on server-side
    }
}
