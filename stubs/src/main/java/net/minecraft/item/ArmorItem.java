// Stand-in for net.minecraft.item.ArmorItem (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.item;

import net.minecraft.inventory.EquipmentSlotType;

public class ArmorItem extends Item
{
    protected final EquipmentSlotType field_77881_a;
    protected final IArmorMaterial field_200882_e;

    public ArmorItem(IArmorMaterial material, EquipmentSlotType slot, Item.Properties properties)
    {
        super(properties);
        this.field_200882_e = material;
        this.field_77881_a = slot;
    }

    public IArmorMaterial func_200880_d()
    {
        return this.field_200882_e;
    }

    public EquipmentSlotType func_185083_B_()
    {
        return this.field_77881_a;
    }
}
