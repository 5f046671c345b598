package net.talsario.cartaddon.abilities.poke.util;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.inventory.container.ContainerType;

/**
 * The menu of the Pocket ability: a three-row chest over a PokeInventory (3 x 9 = PokeInventory.SIZE).
 */
public class PokeContainer extends ChestContainer
{
    private static final int ROWS = 3;
    private final PokeInventory pokeInventory;

    public PokeContainer(int windowId, PlayerInventory playerInventory, PokeInventory pokeInventory)
    {
        super(ContainerType.field_221509_c, windowId, playerInventory, pokeInventory, ROWS);
        this.pokeInventory = pokeInventory;
        pokeInventory.func_174889_b(playerInventory.field_70458_d);
    }

    /**
     * Saves on close; each use builds a new inventory from the persistent data, so an unsaved edit
     * would be lost.
     */
    @Override
    public void func_75134_a(PlayerEntity player)
    {
        super.func_75134_a(player);
        this.pokeInventory.func_174886_c(player);
        if (player instanceof ServerPlayerEntity)
            this.pokeInventory.save((ServerPlayerEntity) player);
    }

    /**
     * The pocket goes with its owner, so it stays usable wherever the owner is.
     */
    @Override
    public boolean func_75145_c(PlayerEntity player)
    {
        return true;
    }
}
