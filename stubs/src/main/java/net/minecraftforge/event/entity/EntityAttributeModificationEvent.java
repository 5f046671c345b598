// Stand-in for net.minecraftforge.event.entity.EntityAttributeModificationEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.event.entity;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraftforge.eventbus.api.Event;

/**
 * Posted on the mod bus, after EntityAttributeCreationEvent, so that mods add attributes to the
 * maps of existing entity types: the type's map in GlobalEntityTypeAttributes is rebuilt with the
 * attribute (at its default value) added.
 */
public class EntityAttributeModificationEvent extends Event
{
    public EntityAttributeModificationEvent()
    {
    }

    public void add(EntityType<? extends LivingEntity> entityType, Attribute attribute)
    {
        AttributeModifierMap old = GlobalEntityTypeAttributes.func_233835_a_(entityType);
        AttributeModifierMap.MutableAttribute builder = old == null ? new AttributeModifierMap.MutableAttribute() : new AttributeModifierMap.MutableAttribute(old);
        GlobalEntityTypeAttributes.put(entityType, builder.func_233814_a_(attribute).func_233813_a_());
    }
}
