/*
 * Defines a devil-fruit ability that, when a player uses it on the server, builds a
 * NineByOneInventory for that player and opens a NineByOneContainer menu over it through Forge's
 * NetworkHooks. INSTANCE registers the class with its description, the constructor hooks useEvent
 * as the use handler, and each successful open starts the cooldown.
 */
package net.talsario.cartaddon.abilities.mochi2;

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
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/*
Opens a 9x1 storage container for the user.
 */
public class MochiStorageAbility extends Ability {
    /**
     * Registered under the "cartaddon" and "mochi_storage" keys with a single text line whose
     * paired value is null, then handed to the builder as the description.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "mochi_storage",
            new Pair[]{
                    ImmutablePair.of("Opens a pocket chest. Items stored inside persist indefinitely.", null)});


    private static final int COOLDOWN = 10;

    public static final AbilityCore<MochiStorageAbility> INSTANCE = new AbilityCore.Builder<MochiStorageAbility>("Mochi Storage", AbilityCategory.DEVIL_FRUITS, MochiStorageAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .build();

    public MochiStorageAbility(AbilityCore<MochiStorageAbility> core) {
        super(core);

        this.isNew = true;

        // Without this registration, using the ability would never reach the code that opens the
        // menu.
        this.addUseEvent(this::useEvent);
    }


    private void useEvent(LivingEntity entity, IAbility ability) {

        // Proceeds only when entity.field_70170_p.field_72995_K is false and the entity is a
        // ServerPlayerEntity, since openGui needs that type; any other entity opens nothing and
        // starts no cooldown.
        if (!entity.field_70170_p.field_72995_K && entity instanceof ServerPlayerEntity)
        {
            ServerPlayerEntity player = (ServerPlayerEntity) entity;

            // Built anew on every use, and the provider below captures this one instance.
            NineByOneInventory pokeInventory = new NineByOneInventory(player);
            INamedContainerProvider provider = new INamedContainerProvider() {
                @Override
                public ITextComponent func_145748_c_() {
                    return new TranslationTextComponent("container.cartaddon.mochi_storage");
                }

                @Nullable
                @Override
                public Container createMenu(int windowId, PlayerInventory playerInv, PlayerEntity playerEntity) {
                    // Called during openGui with the assigned window id, pairing the player's
                    // inventory with the captured one.
                    return new NineByOneContainer(windowId, playerInv, pokeInventory);
                }
            };

            NetworkHooks.openGui(player, provider);

            // Reached only after the menu request, so skipped uses cost no cooldown; the int 10 is
            // widened to a float.
            cooldownComponent.startCooldown(entity, (float)COOLDOWN);
            return;
        }
    }
}
