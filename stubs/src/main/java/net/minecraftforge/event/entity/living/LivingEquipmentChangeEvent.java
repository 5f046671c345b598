// Stand-in for net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;

public class LivingEquipmentChangeEvent extends LivingEvent
{
    private final EquipmentSlotType slot;
    private final ItemStack from;
    private final ItemStack to;

    public LivingEquipmentChangeEvent(LivingEntity entity, EquipmentSlotType slot, ItemStack from, ItemStack to)
    {
        super(entity);
        this.slot = slot;
        this.from = from;
        this.to = to;
    }

    public EquipmentSlotType getSlot()
    {
        return this.slot;
    }

    public ItemStack getFrom()
    {
        return this.from;
    }

    public ItemStack getTo()
    {
        return this.to;
    }
}
