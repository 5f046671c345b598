// Stand-in for net.minecraft.item.ArmorMaterial (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.item;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.SoundEvent;

public enum ArmorMaterial implements IArmorMaterial
{
    // Armour points for feet, legs, chest and head, then toughness and knockback resistance, as the game shows them.
    IRON("iron", new int[] { 2, 5, 6, 2 }, 0.0F, 0.0F),
    NETHERITE("netherite", new int[] { 3, 6, 8, 3 }, 3.0F, 0.1F);

    private final String name;
    private final int[] armor;
    private final float toughness;
    private final float knockbackResistance;

    ArmorMaterial(String name, int[] armor, float toughness, float knockbackResistance)
    {
        this.name = name;
        this.armor = armor;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
    }

    @Override
    public int func_200902_b(EquipmentSlotType slot)
    {
        switch (slot)
        {
            case FEET: return this.armor[0];
            case LEGS: return this.armor[1];
            case CHEST: return this.armor[2];
            case HEAD: return this.armor[3];
            default: return 0;
        }
    }

    @Override
    public float func_200901_e()
    {
        return this.toughness;
    }

    @Override
    public float func_230304_f_()
    {
        return this.knockbackResistance;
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
