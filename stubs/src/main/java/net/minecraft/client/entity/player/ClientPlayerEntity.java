// Stand-in for net.minecraft.client.entity.player.ClientPlayerEntity (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.entity.player;

public class ClientPlayerEntity {
}
