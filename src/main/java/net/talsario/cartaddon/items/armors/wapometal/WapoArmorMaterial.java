package net.talsario.cartaddon.items.armors.wapometal;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorMaterial;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.SoundEvent;

/**
 * Armor materials made by this mod. Constructor arguments in order are name, durability
 * multiplier, protection per slot (feet, legs, chest, head), enchantability, toughness and
 * knockback resistance.
 */
public enum WapoArmorMaterial implements IArmorMaterial {
    /**
     * Wapometal sits between iron and netherite: tougher than iron, lighter on durability than
     * netherite.
     */
    WAPOMETAL("wapometal", 30, new int[] { 3, 6, 7, 3 }, 12, 2.0F, 0.05F);

    /**
     * Base durability per slot (feet, legs, chest, head), multiplied by the material's multiplier.
     */
    private static final int[] BASE_DURABILITY = new int[] { 13, 15, 16, 11 };

    private final String name;
    private final int durabilityMultiplier;
    private final int[] damageReduction;
    private final int enchantability;
    private final float toughness;
    private final float knockbackResistance;

    private WapoArmorMaterial(String name, int durabilityMultiplier, int[] damageReduction, int enchantability,
            float toughness, float knockbackResistance) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.damageReduction = damageReduction;
        this.enchantability = enchantability;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
    }

    public int func_200896_a(EquipmentSlotType slot) {
        return BASE_DURABILITY[index(slot)] * this.durabilityMultiplier;
    }

    public int func_200902_b(EquipmentSlotType slot) {
        return this.damageReduction[index(slot)];
    }

    /**
     * Position of an armor slot in the per-slot arrays: feet 0, legs 1, chest 2, head 3.
     */
    private static int index(EquipmentSlotType slot) {
        switch (slot) {
        case FEET:
            return 0;
        case LEGS:
            return 1;
        case CHEST:
            return 2;
        default:
            return 3;
        }
    }

    public int func_200900_a() {
        return this.enchantability;
    }

    /**
     * Equipping sounds like iron armor.
     */
    public SoundEvent func_200899_b() {
        return ArmorMaterial.IRON.func_200899_b();
    }

    /**
     * No repair ingredient, as with CartItemTier.
     */
    public Ingredient func_200898_c() {
        return Ingredient.field_193370_a;
    }

    @Override
    public String func_200897_d() {
        return this.name;
    }

    public float func_200901_e() {
        return this.toughness;
    }

    public float func_230304_f_() {
        return this.knockbackResistance;
    }
}
