// Stand-in for net.minecraft.enchantment.EnchantmentHelper (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.enchantment;

public class EnchantmentHelper {
}
