// Stand-in for net.minecraft.loot.LootFunctionType (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.loot;

import net.minecraft.loot.functions.ILootFunction;

public class LootFunctionType
{
    private final ILootSerializer<? extends ILootFunction> serializer;

    public LootFunctionType(ILootSerializer<? extends ILootFunction> serializer)
    {
        this.serializer = serializer;
    }

    public ILootSerializer<? extends ILootFunction> getSerializer()
    {
        return this.serializer;
    }
}
