// Stand-in for net.minecraftforge.event.entity.EntityAttributeCreationEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.event.entity;

import java.util.Map;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraftforge.eventbus.api.Event;

/**
 * Posted on the mod bus so that mods give their living entity types their attribute maps. Each
 * map goes into the given map and into GlobalEntityTypeAttributes, where living entities read it.
 */
public class EntityAttributeCreationEvent extends Event
{
    private final Map<EntityType<? extends LivingEntity>, AttributeModifierMap> map;

    public EntityAttributeCreationEvent(Map<EntityType<? extends LivingEntity>, AttributeModifierMap> map)
    {
        this.map = map;
    }

    public void put(EntityType<? extends LivingEntity> entity, AttributeModifierMap map)
    {
        if (this.map.containsKey(entity))
            throw new IllegalStateException("Duplicate DefaultAttributes entry: " + entity);
        this.map.put(entity, map);
        GlobalEntityTypeAttributes.put(entity, map);
    }
}
