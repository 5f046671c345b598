// Stand-in for net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

// The attribute sets of the entity types: the player's from the start, the others from Forge's EntityAttributeCreationEvent.put.
public class GlobalEntityTypeAttributes
{
    private static final Map<EntityType<? extends LivingEntity>, AttributeModifierMap> MAP = new HashMap<>();

    static
    {
        MAP.put(EntityType.field_200729_aH, PlayerEntity.func_234570_el_().func_233813_a_());
    }

    public static AttributeModifierMap func_233835_a_(EntityType<? extends LivingEntity> type)
    {
        return MAP.get(type);
    }

    public static void put(EntityType<? extends LivingEntity> type, AttributeModifierMap map)
    {
        MAP.put(type, map);
    }
}
