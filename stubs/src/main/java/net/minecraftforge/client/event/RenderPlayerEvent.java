// Stand-in for net.minecraftforge.client.event.RenderPlayerEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.PlayerRenderer;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class RenderPlayerEvent extends PlayerEvent
{
    private final PlayerRenderer renderer;
    private final float partialRenderTick;
    private final MatrixStack stack;
    private final IRenderTypeBuffer buffers;
    private final int light;

    public RenderPlayerEvent(PlayerEntity player, PlayerRenderer renderer, float partialRenderTick, MatrixStack stack, IRenderTypeBuffer buffers, int light)
    {
        super(player);
        this.renderer = renderer;
        this.partialRenderTick = partialRenderTick;
        this.stack = stack;
        this.buffers = buffers;
        this.light = light;
    }

    public PlayerRenderer getRenderer()
    {
        return this.renderer;
    }

    public float getPartialRenderTick()
    {
        return this.partialRenderTick;
    }

    public MatrixStack getMatrixStack()
    {
        return this.stack;
    }

    public IRenderTypeBuffer getBuffers()
    {
        return this.buffers;
    }

    public int getLight()
    {
        return this.light;
    }

    /**
     * Forge marks Pre as cancelable, so that cancelling it stops the player from being drawn, but
     * this stub carries no such mark.
     */
    public static class Pre extends RenderPlayerEvent
    {
        public Pre(PlayerEntity player, PlayerRenderer renderer, float tick, MatrixStack stack, IRenderTypeBuffer buffers, int light)
        {
            super(player, renderer, tick, stack, buffers, light);
        }
    }

    public static class Post extends RenderPlayerEvent
    {
        public Post(PlayerEntity player, PlayerRenderer renderer, float tick, MatrixStack stack, IRenderTypeBuffer buffers, int light)
        {
            super(player, renderer, tick, stack, buffers, light);
        }
    }
}
