// Stand-in for net.minecraft.entity.player.ServerPlayerEntity (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.player;

public class ServerPlayerEntity {
}
