// Stand-in for net.minecraft.data.IDataProvider (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.data;

import java.io.IOException;

public interface IDataProvider
{
    void func_200398_a(DirectoryCache cache) throws IOException;

    String func_200397_b();
}
