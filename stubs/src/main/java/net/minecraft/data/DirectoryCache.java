// Stand-in for net.minecraft.data.DirectoryCache (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.data;

public class DirectoryCache
{
}
