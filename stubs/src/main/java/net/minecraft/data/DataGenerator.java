// Stand-in for net.minecraft.data.DataGenerator (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator
{
    private final Path outputFolder;
    private final List<IDataProvider> providers = new ArrayList<>();

    public DataGenerator(Path outputFolder)
    {
        this.outputFolder = outputFolder;
    }

    public void func_200390_a(IDataProvider provider)
    {
        this.providers.add(provider);
    }
}
