// Stand-in for net.minecraft.profiler.IProfiler (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.profiler;

public interface IProfiler
{
    void func_76320_a(String name);

    void func_76319_b();
}
