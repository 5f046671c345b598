// Stand-in for net.minecraft.resources.IFutureReloadListener (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.resources;

public interface IFutureReloadListener
{
}
