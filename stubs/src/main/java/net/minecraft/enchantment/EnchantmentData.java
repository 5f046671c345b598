// Stand-in for net.minecraft.enchantment.EnchantmentData (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.enchantment;

public class EnchantmentData {
}
