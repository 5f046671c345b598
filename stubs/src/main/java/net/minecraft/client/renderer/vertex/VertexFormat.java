// Stand-in for net.minecraft.client.renderer.vertex.VertexFormat (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.renderer.vertex;

public class VertexFormat
{
    private final String name;

    public VertexFormat(String name)
    {
        this.name = name;
    }

    @Override
    public String toString()
    {
        return this.name;
    }
}
