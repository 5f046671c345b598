/*
 * Shows a player's NineBySixInventory in a six-row chest screen and keeps it in step with that
 * screen: building the container marks the inventory opened for the viewer, and closing marks it
 * closed and writes it into the closing player's data.
 */
package net.talsario.cartaddon.abilities.gasha.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.inventory.container.ContainerType;

public class NineBySixContainer extends ChestContainer {

    private static final int ROWS = 6;

    private final NineBySixInventory pokeInventory;

    public NineBySixContainer(int windowId, PlayerInventory playerInventory, NineBySixInventory pokeInventory) {
        super(ContainerType.field_221512_f, windowId, playerInventory, pokeInventory, ROWS);
        this.pokeInventory = pokeInventory;
        this.pokeInventory.func_174889_b(playerInventory.field_70458_d);
    }

    @Override
    public void func_75134_a(PlayerEntity player) {
        super.func_75134_a(player);
        pokeInventory.func_174886_c(player);
        pokeInventory.save(player);
    }

    @Override
    public boolean func_75145_c(PlayerEntity player) {
        return true;
    }
}
