// Stand-in for net.minecraft.client.renderer.RenderType (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.ResourceLocation;

/**
 * A named render type. It keeps its name, format, draw mode, buffer size and state as plain data;
 * nothing is drawn.
 */
public class RenderType extends RenderState
{
    private final VertexFormat vertexFormat;
    private final int drawMode;
    private final int bufferSize;
    private final boolean useDelegate;
    private final boolean needsSorting;
    private final State renderState;

    public RenderType(String name, VertexFormat format, int drawMode, int bufferSize, boolean useDelegate, boolean needsSorting, State state)
    {
        super(name);
        this.vertexFormat = format;
        this.drawMode = drawMode;
        this.bufferSize = bufferSize;
        this.useDelegate = useDelegate;
        this.needsSorting = needsSorting;
        this.renderState = state;
    }

    /**
     * Each texture factory below comes here, giving a null vertex format, draw mode 7, buffer size
     * 256 and the method's own name; Minecraft sets these per type.
     */
    private static RenderType textured(String name, ResourceLocation texture)
    {
        return new RenderType(name, null, 7, 256, true, false, new State(texture));
    }

    public static RenderType func_228633_a_(String name, VertexFormat format, int drawMode, int bufferSize, boolean useDelegate, boolean needsSorting, State state)
    {
        return new RenderType(name, format, drawMode, bufferSize, useDelegate, needsSorting, state);
    }

    public static RenderType func_228638_b_(ResourceLocation texture)
    {
        return textured("func_228638_b_", texture);
    }

    public static RenderType func_228640_c_(ResourceLocation texture)
    {
        return textured("func_228640_c_", texture);
    }

    public static RenderType func_228642_d_(ResourceLocation texture)
    {
        return textured("func_228642_d_", texture);
    }

    public static RenderType func_228644_e_(ResourceLocation texture)
    {
        return textured("func_228644_e_", texture);
    }

    private static final RenderType FUNC_228643_E_ = textured("func_228643_e_", null);
    private static final RenderType FUNC_228645_F_ = textured("func_228645_f_", null);

    public static RenderType func_228643_e_()
    {
        return FUNC_228643_E_;
    }

    public static RenderType func_228645_f_()
    {
        return FUNC_228645_F_;
    }

    /**
     * Keeps only a texture, unlike Minecraft's multi-part state.
     */
    public static final class State
    {
        private final ResourceLocation texture;

        State(ResourceLocation texture)
        {
            this.texture = texture;
        }
    }
}
