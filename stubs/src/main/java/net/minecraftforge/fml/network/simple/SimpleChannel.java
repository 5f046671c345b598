// Stand-in for net.minecraftforge.fml.network.simple.SimpleChannel (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.fml.network.simple;

public class SimpleChannel {
}
