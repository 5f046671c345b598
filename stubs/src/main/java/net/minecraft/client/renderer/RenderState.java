// Stand-in for net.minecraft.client.renderer.RenderState (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.renderer;

public abstract class RenderState
{
    protected final String field_228509_a_;

    public RenderState(String name)
    {
        this.field_228509_a_ = name;
    }

    @Override
    public String toString()
    {
        return this.field_228509_a_;
    }

    public static class AlphaState extends RenderState
    {
        private final float cutoff;

        /**
         * Stores the cutoff; Minecraft's enables alpha testing with it.
         */
        public AlphaState(float cutoff)
        {
            super("alpha");
            this.cutoff = cutoff;
        }
    }
}
