// Stand-in for net.minecraft.item.IArmorMaterial (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.item;

public interface IArmorMaterial
{
    String func_200897_d();

    /** Armour points the material gives in the slot; none unless the material says. */
    default int func_200902_b(net.minecraft.inventory.EquipmentSlotType slot)
    {
        return 0;
    }

    default float func_200901_e()
    {
        return 0.0F;
    }

    default float func_230304_f_()
    {
        return 0.0F;
    }
}
