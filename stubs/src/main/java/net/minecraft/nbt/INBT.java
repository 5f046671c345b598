// Stand-in for net.minecraft.nbt.INBT (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.nbt;

public interface INBT
{
    byte func_74732_a();

    INBT func_74737_b();

    String func_150285_a_();
}
