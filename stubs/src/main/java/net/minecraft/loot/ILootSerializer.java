// Stand-in for net.minecraft.loot.ILootSerializer (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.loot;

public interface ILootSerializer<T> {
}
