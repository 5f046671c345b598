// Stand-in for net.minecraftforge.fml.client.registry.RenderingRegistry (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;

/**
 * Keeps the renderer factory registered for each entity type, and builds them into the renderer
 * map of the client's EntityRendererManager.
 */
public class RenderingRegistry
{
    private static final Map<EntityType<?>, IRenderFactory<?>> ENTITY_RENDERERS = new HashMap<>();

    public static synchronized <T extends Entity> void registerEntityRenderingHandler(EntityType<T> entityClass, IRenderFactory<? super T> renderFactory)
    {
        ENTITY_RENDERERS.put(entityClass, renderFactory);
    }

    public static synchronized IRenderFactory<?> getEntityRenderFactory(EntityType<?> entityType)
    {
        return ENTITY_RENDERERS.get(entityType);
    }

    /** Builds each registered factory's renderer into the manager's map, for the entity types it has none for yet. */
    public static synchronized void loadEntityRenderers(EntityRendererManager manager)
    {
        ENTITY_RENDERERS.forEach((type, factory) -> manager.field_78729_o.computeIfAbsent(type, t -> factory.createRenderFor(manager)));
    }
}
