// Stand-in for net.minecraftforge.fml.network.NetworkHooks (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.fml.network;

public class NetworkHooks {
}
