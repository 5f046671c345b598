// Stand-in for net.minecraft.data.DataGenerator (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * A data run: the providers that joined write their files under the output folder when it runs.
 */
public class DataGenerator
{
    private final Path outputFolder;
    private final List<IDataProvider> providers = new ArrayList<>();

    public DataGenerator(Path outputFolder)
    {
        this.outputFolder = outputFolder;
    }

    public Path getOutputFolder()
    {
        return this.outputFolder;
    }

    public void func_200390_a(IDataProvider provider)
    {
        this.providers.add(provider);
    }

    /**
     * Runs each provider in the order they joined.
     */
    public void run() throws IOException
    {
        DirectoryCache cache = new DirectoryCache();
        for (IDataProvider provider : this.providers)
            provider.func_200398_a(cache);
    }
}
