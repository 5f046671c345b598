// Stand-in for net.minecraft.client.resources.JsonReloadListener (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.resources;

public class JsonReloadListener {
}
