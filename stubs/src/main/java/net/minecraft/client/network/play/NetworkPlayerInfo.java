// Stand-in for net.minecraft.client.network.play.NetworkPlayerInfo (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.network.play;

public class NetworkPlayerInfo {
}
