// Stand-in for net.minecraft.inventory.CraftingInventory (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.inventory;

import net.minecraft.inventory.container.Container;

public class CraftingInventory extends Inventory
{
    private final int width;
    private final int height;
    /**
     * Never notified of changes here, unlike the game.
     */
    private final Container container;

    public CraftingInventory(Container container, int width, int height)
    {
        super(width * height);
        this.container = container;
        this.width = width;
        this.height = height;
    }
}
