// Stand-in for net.minecraft.inventory.container.PlayerContainer (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;

/**
 * The player's own inventory container, which every player has from its making.
 */
public class PlayerContainer extends Container
{
    public PlayerContainer()
    {
        super(null, 0);
    }

    @Override
    public boolean func_75145_c(PlayerEntity player)
    {
        return true;
    }
}
