// Stand-in for net.minecraft.loot.IRandomRange (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.loot;

import java.util.Random;

public interface IRandomRange
{
    int func_186511_a(Random random);
}
