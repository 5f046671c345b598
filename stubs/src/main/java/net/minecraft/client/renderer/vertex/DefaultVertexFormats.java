// Stand-in for net.minecraft.client.renderer.vertex.DefaultVertexFormats (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats
{
    public static final VertexFormat field_227849_i_ = new VertexFormat("field_227849_i_");
}
