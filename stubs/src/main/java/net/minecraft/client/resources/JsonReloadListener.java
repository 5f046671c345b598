// Stand-in for net.minecraft.client.resources.JsonReloadListener (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.resources;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import net.minecraft.profiler.IProfiler;
import net.minecraft.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

/**
 * Loads the JSON files of one data folder, keyed by file id: data/<namespace>/<folder>/<path>.json
 * on the class path, which stands in for the data packs.
 */
public abstract class JsonReloadListener extends ReloadListener<Map<ResourceLocation, JsonElement>>
{
    private final Gson gson;
    private final String folder;

    public JsonReloadListener(Gson gson, String folder)
    {
        this.gson = gson;
        this.folder = folder;
    }

    /**
     * Unlike Minecraft, which lists files through the given resource manager, this stub ignores
     * both arguments and scans the class path, and a read or parse failure throws instead of being
     * logged and skipped.
     */
    @Override
    protected Map<ResourceLocation, JsonElement> func_212854_a_(IResourceManager resourceManager, IProfiler profiler)
    {
        Map<ResourceLocation, JsonElement> files = new HashMap<>();
        try
        {
            Enumeration<URL> roots = JsonReloadListener.class.getClassLoader().getResources("data");
            while (roots.hasMoreElements())
            {
                URL root = roots.nextElement();
                if ("file".equals(root.getProtocol()))
                {
                    Path data = Paths.get(root.toURI());
                    try (Stream<Path> walk = Files.walk(data))
                    {
                        for (Path file : (Iterable<Path>) walk.filter(Files::isRegularFile)::iterator)
                            this.read(data.relativize(file).toString().replace('\\', '/'), Files.newInputStream(file), files);
                    }
                }
                else if ("jar".equals(root.getProtocol()))
                {
                    JarURLConnection connection = (JarURLConnection) root.openConnection();
                    try (JarFile jar = connection.getJarFile())
                    {
                        for (JarEntry entry : Collections.list(jar.entries()))
                            if (entry.getName().startsWith("data/"))
                                this.read(entry.getName().substring(5), jar.getInputStream(entry), files);
                    }
                }
            }
        }
        catch (IOException | URISyntaxException e)
        {
            throw new IllegalStateException(e);
        }
        return files;
    }

    private void read(String path, InputStream in, Map<ResourceLocation, JsonElement> files) throws IOException
    {
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8))
        {
            String prefix = "/" + this.folder + "/";
            int slash = path.indexOf('/');
            if (slash < 0 || !path.endsWith(".json") || !path.startsWith(prefix, slash))
                return;
            String id = path.substring(slash + prefix.length(), path.length() - 5);
            // A repeated id silently replaces the earlier file here, where Minecraft throws.
            files.put(new ResourceLocation(path.substring(0, slash), id), this.gson.fromJson(reader, JsonElement.class));
        }
    }
}
