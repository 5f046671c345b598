// Stand-in for net.minecraft.enchantment.EnchantmentType (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.enchantment;

import java.util.function.Predicate;

import net.minecraft.item.BowItem;
import net.minecraft.item.Item;
import net.minecraft.item.SwordItem;
import net.minecraft.item.TridentItem;

/**
 * A plain class with only four types; the real EnchantmentType is an enum, and Forge's create adds
 * a new enum value.
 */
public final class EnchantmentType
{
    public static final EnchantmentType WEAPON = new EnchantmentType("WEAPON", (item) -> item instanceof SwordItem);
    public static final EnchantmentType BREAKABLE = new EnchantmentType("BREAKABLE", (item) -> item.func_77612_l() > 0);
    public static final EnchantmentType BOW = new EnchantmentType("BOW", (item) -> item instanceof BowItem);
    public static final EnchantmentType TRIDENT = new EnchantmentType("TRIDENT", (item) -> item instanceof TridentItem);

    private final String name;
    private final Predicate<Item> delegate;

    private EnchantmentType(String name, Predicate<Item> delegate)
    {
        this.name = name;
        this.delegate = delegate;
    }

    public static EnchantmentType create(String name, Predicate<Item> delegate)
    {
        return new EnchantmentType(name, delegate);
    }

    public boolean func_77557_a(Item item)
    {
        return item != null && this.delegate.test(item);
    }

    @Override
    public String toString()
    {
        return this.name;
    }
}
