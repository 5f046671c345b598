// Stand-in for net.minecraft.loot.LootParameterSets (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.loot;

public class LootParameterSets
{
    public static final LootParameterSet field_216260_a = new LootParameterSet();
    public static final LootParameterSet field_216263_d = new LootParameterSet();
}
