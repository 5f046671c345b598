// Stand-in for net.minecraft.loot.LootFunction (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.loot;

public class LootFunction {
	public static class Builder {
	}
	public static class Serializer {
	}
}
