// Stand-in for net.minecraftforge.fml.client.registry.ClientRegistry (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.fml.client.registry;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

/**
 * Keeps the renderer factory bound to each tile entity type.
 */
public class ClientRegistry
{
    private static final Map<TileEntityType<?>, Function<? super TileEntityRendererDispatcher, ?>> TILE_RENDERERS = new HashMap<>();

    public static synchronized <T extends TileEntity> void bindTileEntityRenderer(TileEntityType<T> tileEntityType, Function<? super TileEntityRendererDispatcher, ? extends TileEntityRenderer<? super T>> rendererFactory)
    {
        // Only stores the factory, unlike Forge, which builds the renderer at once and installs it
        // in the dispatcher.
        TILE_RENDERERS.put(tileEntityType, rendererFactory);
    }

    public static synchronized Function<? super TileEntityRendererDispatcher, ?> getTileEntityRenderer(TileEntityType<?> tileEntityType)
    {
        return TILE_RENDERERS.get(tileEntityType);
    }
}
