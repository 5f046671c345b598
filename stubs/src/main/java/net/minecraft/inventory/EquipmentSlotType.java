// Stand-in for net.minecraft.inventory.EquipmentSlotType (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.inventory;

public enum EquipmentSlotType
{
    MAINHAND,
    OFFHAND,
    FEET,
    LEGS,
    CHEST,
    HEAD;
}
