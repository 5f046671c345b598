// Stand-in for net.minecraft.item.ArmorMaterial (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.item;

public enum ArmorMaterial implements IArmorMaterial
{
    IRON("iron"),
    NETHERITE("netherite");

    private final String name;

    ArmorMaterial(String name)
    {
        this.name = name;
    }

    @Override
    public String func_200897_d()
    {
        return this.name;
    }
}
