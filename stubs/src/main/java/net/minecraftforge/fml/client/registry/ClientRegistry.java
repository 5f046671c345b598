// Stand-in for net.minecraftforge.fml.client.registry.ClientRegistry (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.fml.client.registry;

public class ClientRegistry {
}
