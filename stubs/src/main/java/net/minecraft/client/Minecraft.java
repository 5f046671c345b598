// Stand-in for net.minecraft.client.Minecraft (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client;

import javax.annotation.Nullable;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.network.play.ClientPlayNetHandler;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.FirstPersonRenderer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.model.ModelManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.world.ClientWorld;

/**
 * The client singleton. It is built on first use with plain managers and no window; the world
 * is set when the client joins in a client run (ModLoader.playerLoggedIn), the player and
 * connection stay null until something sets them.
 */
public class Minecraft
{
    private static Minecraft instance;

    public ClientPlayerEntity field_71439_g;
    public ClientWorld field_71441_e;
    public final WorldRenderer field_71438_f = new WorldRenderer();
    public final FontRenderer field_71466_p = new FontRenderer();
    public final FontRenderer font = this.field_71466_p;
    public final GameSettings field_71474_y = new GameSettings();
    public final ParticleManager field_71452_i = new ParticleManager();
    private final TextureManager textureManager = new TextureManager();
    private final EntityRendererManager renderManager = new EntityRendererManager();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final ModelManager modelManager = new ModelManager();
    private final BlockRendererDispatcher blockRenderer = new BlockRendererDispatcher();
    private final FirstPersonRenderer firstPersonRenderer = new FirstPersonRenderer();
    private final ItemColors itemColors = new ItemColors();
    private ClientPlayNetHandler connection;
    private float renderPartialTicks;
    @Nullable
    public Screen field_71462_r;

    public static Minecraft func_71410_x()
    {
        if (instance == null)
        {
            instance = new Minecraft();
        }
        return instance;
    }

    public static Minecraft getInstance()
    {
        return func_71410_x();
    }

    public TextureManager func_110434_K()
    {
        return this.textureManager;
    }

    public TextureManager getTextureManager()
    {
        return this.textureManager;
    }

    public EntityRendererManager func_175598_ae()
    {
        return this.renderManager;
    }

    public ItemRenderer func_175599_af()
    {
        return this.itemRenderer;
    }

    public ModelManager func_209506_al()
    {
        return this.modelManager;
    }

    public BlockRendererDispatcher func_175602_ab()
    {
        return this.blockRenderer;
    }

    public FirstPersonRenderer func_175597_ag()
    {
        return this.firstPersonRenderer;
    }

    public ItemColors getItemColors()
    {
        return this.itemColors;
    }

    public ClientPlayNetHandler func_147114_u()
    {
        return this.connection;
    }

    public float func_184121_ak()
    {
        return this.renderPartialTicks;
    }

    /** Shows the screen in place of the one shown (null: none). */
    public void func_147108_a(@Nullable Screen screen)
    {
        this.field_71462_r = screen;
    }

    /** Runs a task on the client thread; the stand-in has one thread, so it runs now. */
    public void execute(Runnable task)
    {
        task.run();
    }
}
