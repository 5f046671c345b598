// Stand-in for net.minecraft.loot.functions.SetCount (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.loot.functions;

public class SetCount {
}
