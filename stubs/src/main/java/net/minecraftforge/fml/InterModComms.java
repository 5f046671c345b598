// Stand-in for net.minecraftforge.fml.InterModComms (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.fml;

public class InterModComms {
}
