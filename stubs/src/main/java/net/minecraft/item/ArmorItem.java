// Stand-in for net.minecraft.item.ArmorItem (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.item;

import net.minecraft.inventory.EquipmentSlotType;

public class ArmorItem extends Item
{
    private final EquipmentSlotType slot;
    private final IArmorMaterial material;

    public ArmorItem(IArmorMaterial material, EquipmentSlotType slot, Item.Properties properties)
    {
        super(properties);
        this.material = material;
        this.slot = slot;
    }

    public IArmorMaterial func_200880_d()
    {
        return this.material;
    }

    public EquipmentSlotType func_185083_B_()
    {
        return this.slot;
    }
}
