// Stand-in for net.minecraft.item.IArmorMaterial (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.item;

public interface IArmorMaterial
{
    String func_200897_d();
}
