// Stand-in for net.minecraft.client.resources.DefaultPlayerSkin (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.resources;

public class DefaultPlayerSkin {
}
