// Stand-in for net.minecraft.item.ArmorMaterial (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.item;

import net.minecraft.util.SoundEvent;

public enum ArmorMaterial implements IArmorMaterial
{
    IRON("iron"),
    NETHERITE("netherite");

    private final String name;

    ArmorMaterial(String name)
    {
        this.name = name;
    }

    // The stand-in plays no sounds, so a material has no equip sound.
    public SoundEvent func_200899_b()
    {
        return null;
    }

    @Override
    public String func_200897_d()
    {
        return this.name;
    }
}
