// Stand-in for net.minecraft.entity.player.PlayerInventory (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.player;

public class PlayerInventory {
}
