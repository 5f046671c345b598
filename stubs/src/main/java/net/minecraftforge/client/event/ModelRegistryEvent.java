// Stand-in for net.minecraftforge.client.event.ModelRegistryEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.client.event;

public class ModelRegistryEvent {
}
