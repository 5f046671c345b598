// Stand-in for net.minecraftforge.event.ItemAttributeModifierEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.event;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

/**
 * Posted when the attribute modifiers of a stack in a slot are read; listeners edit the map.
 */
public class ItemAttributeModifierEvent extends Event
{
    private final ItemStack stack;
    private final EquipmentSlotType slotType;
    private final Multimap<Attribute, AttributeModifier> modifiers;

    public ItemAttributeModifierEvent(ItemStack stack, EquipmentSlotType slotType, Multimap<Attribute, AttributeModifier> modifiers)
    {
        this.stack = stack;
        this.slotType = slotType;
        this.modifiers = HashMultimap.create(modifiers);
    }

    public Multimap<Attribute, AttributeModifier> getModifiers()
    {
        // Returns the mutable copy itself, so edits made through it change the event's map;
        // Forge's event returns an unmodifiable view here, and edits go through addModifier and
        // removeModifier.
        return this.modifiers;
    }

    public boolean addModifier(Attribute attribute, AttributeModifier modifier)
    {
        return this.modifiers.put(attribute, modifier);
    }

    public boolean removeModifier(Attribute attribute, AttributeModifier modifier)
    {
        return this.modifiers.remove(attribute, modifier);
    }

    public EquipmentSlotType getSlotType()
    {
        return this.slotType;
    }

    public ItemStack getItemStack()
    {
        return this.stack;
    }
}
