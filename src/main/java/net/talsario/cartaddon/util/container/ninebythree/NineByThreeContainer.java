/*
 * Shows the 27-slot pocket inventory as a three-row chest screen, and writes its contents back to
 * the player when the container closes. The constructor calls func_174889_b on the pocket, and
 * func_75134_a later calls func_174886_c and then save, so the two calls bracket one opening.
 */
package net.talsario.cartaddon.util.container.ninebythree;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.inventory.container.ContainerType;

public class NineByThreeContainer extends ChestContainer
{
    /**
     * A chest layout is ROWS × 9 columns, so 3 × 9 = 27 slots, which matches
     * NineByThreeInventory.SIZE.
     */
    private static final int ROWS = 3;
    private final NineByThreeInventory pokeInventory;

    public NineByThreeContainer(int windowId, PlayerInventory playerInventory, NineByThreeInventory pokeInventory) {
        super(ContainerType.field_221509_c, windowId, playerInventory, pokeInventory, ROWS);
        this.pokeInventory = pokeInventory;
        pokeInventory.func_174889_b(playerInventory.field_70458_d);
    }

    @Override
    public void func_75134_a(PlayerEntity player) {
        // The superclass handling runs first, and save comes last so it stores the slots as they
        // stand after func_174886_c.
        super.func_75134_a(player);
        this.pokeInventory.func_174886_c(player);
        this.pokeInventory.save(player);
    }

    @Override
    public boolean func_75145_c(PlayerEntity player) {
        // Returns true for every player, with no check on distance or state.
        return true;
    }
}
