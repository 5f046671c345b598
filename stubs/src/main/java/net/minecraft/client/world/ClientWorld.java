// Stand-in for net.minecraft.client.world.ClientWorld (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.world;

public class ClientWorld {
}
