// Stand-in for net.minecraftforge.common.ForgeMod (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.common;

public class ForgeMod {
}
