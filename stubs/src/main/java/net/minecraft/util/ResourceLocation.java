// Stand-in for net.minecraft.util.ResourceLocation (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util;

public class ResourceLocation implements Comparable<ResourceLocation>
{
    protected final String namespace;
    protected final String path;

    /**
     * Neither constructor here checks the characters of namespace or path, whereas the game's
     * class throws ResourceLocationException on invalid ones.
     */
    public ResourceLocation(String id)
    {
        int colon = id.indexOf(':');
        this.namespace = colon >= 0 ? (colon == 0 ? "minecraft" : id.substring(0, colon)) : "minecraft";
        this.path = colon >= 0 ? id.substring(colon + 1) : id;
    }

    public ResourceLocation(String namespace, String path)
    {
        this.namespace = namespace == null || namespace.isEmpty() ? "minecraft" : namespace;
        this.path = path;
    }

    public String func_110623_a()
    {
        return this.path;
    }

    public String func_110624_b()
    {
        return this.namespace;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (!(o instanceof ResourceLocation))
            return false;
        ResourceLocation other = (ResourceLocation) o;
        return this.namespace.equals(other.namespace) && this.path.equals(other.path);
    }

    @Override
    public int hashCode()
    {
        return 31 * this.namespace.hashCode() + this.path.hashCode();
    }

    @Override
    public int compareTo(ResourceLocation other)
    {
        int i = this.path.compareTo(other.path);
        return i != 0 ? i : this.namespace.compareTo(other.namespace);
    }

    @Override
    public String toString()
    {
        return this.namespace + ":" + this.path;
    }
}
