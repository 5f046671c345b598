// Stand-in for net.minecraft.enchantment.Enchantments (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.enchantment;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.ResourceLocation;

public class Enchantments
{
    public static final Enchantment field_180308_g = register("field_180308_g");
    public static final Enchantment field_180309_e = register("field_180309_e");
    public static final Enchantment field_180310_c = register("field_180310_c");
    public static final Enchantment field_180313_o = register("field_180313_o");
    public static final Enchantment field_185296_A = register("field_185296_A");
    public static final Enchantment field_185297_d = register("field_185297_d");
    public static final Enchantment field_185298_f = register("field_185298_f");
    public static final Enchantment field_185299_g = register("field_185299_g");
    public static final Enchantment field_185300_i = register("field_185300_i");
    public static final Enchantment field_185302_k = register("field_185302_k");
    public static final Enchantment field_185305_q = register("field_185305_q");
    public static final Enchantment field_185307_s = register("field_185307_s");
    public static final Enchantment field_185309_u = register("field_185309_u");
    public static final Enchantment field_185310_v = register("field_185310_v");
    public static final Enchantment field_185311_w = register("field_185311_w");
    public static final Enchantment field_185312_x = register("field_185312_x");
    public static final Enchantment field_191530_r = register("field_191530_r");
    public static final Enchantment field_203193_C = register("field_203193_C");
    public static final Enchantment field_222193_H = register("field_222193_H");
    public static final Enchantment field_77329_d = register("field_77329_d");
    public static final Enchantment field_77334_n = register("field_77334_n");
    public static final Enchantment field_92091_k = register("field_92091_k");

    private static Enchantment register(String name)
    {
        // Each one is a common, BREAKABLE, all-slot enchantment with base defaults such as maximum
        // level 1; real ones each set their own.
        Enchantment enchantment = new Enchantment(Enchantment.Rarity.COMMON, EnchantmentType.BREAKABLE, EquipmentSlotType.values())
        {
        };
        // Each registry name uses the minecraft namespace and the field's own name as its path.
        return enchantment.setRegistryName(new ResourceLocation("minecraft", name));
    }
}
