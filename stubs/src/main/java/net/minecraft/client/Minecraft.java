// Stand-in for net.minecraft.client.Minecraft (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client;

public class Minecraft {
}
