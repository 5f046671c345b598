// Stand-in for net.minecraft.client.renderer.entity.EntityRendererManager (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;

/**
 * Holds the renderer of each entity type and the player renderers by skin name ("default" with
 * wide arms, "slim" with small arms).
 */
public class EntityRendererManager
{
    public final Map<EntityType<?>, EntityRenderer<?>> field_78729_o = new HashMap<>();
    private final Map<String, PlayerRenderer> skinMap = new HashMap<>();

    public EntityRendererManager()
    {
        this.skinMap.put("default", new PlayerRenderer(this));
        this.skinMap.put("slim", new PlayerRenderer(this, true));
    }

    public Map<String, PlayerRenderer> getSkinMap()
    {
        return this.skinMap;
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> func_78713_a(T entity)
    {
        return (EntityRenderer<? super T>) this.field_78729_o.get(entity.func_200600_R());
    }
}
