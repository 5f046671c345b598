// Stand-in for net.minecraft.enchantment.Enchantment (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.enchantment;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistryEntry;

public abstract class Enchantment implements IForgeRegistryEntry<Enchantment>
{
    /**
     * Ids resolve through this static map, filled by each constructor; the real class has no such
     * map.
     */
    private static final Map<String, Enchantment> BY_ID = new HashMap<>();
    private static int nextId;

    public final EnchantmentType field_77351_y;
    private final Enchantment.Rarity rarity;
    private final EquipmentSlotType[] slots;
    private ResourceLocation registryName;
    private String id;

    protected Enchantment(Enchantment.Rarity rarity, EnchantmentType type, EquipmentSlotType[] slots)
    {
        this.rarity = rarity;
        this.field_77351_y = type;
        this.slots = slots;
        this.id = "unregistered:enchantment_" + (nextId++);
        BY_ID.put(this.id, this);
    }

    String id()
    {
        return this.id;
    }

    @Nullable
    static Enchantment byId(String id)
    {
        return BY_ID.get(id);
    }

    /**
     * Renaming is allowed any number of times, moving the map entry to the new name; Forge's real
     * setter throws once a name is set.
     */
    @Override
    public final Enchantment setRegistryName(ResourceLocation name)
    {
        BY_ID.remove(this.id);
        this.registryName = name;
        this.id = name.toString();
        BY_ID.put(this.id, this);
        return this;
    }

    @Nullable
    @Override
    public final ResourceLocation getRegistryName()
    {
        return this.registryName;
    }

    @Override
    public final Class<Enchantment> getRegistryType()
    {
        return Enchantment.class;
    }

    public int func_77325_b()
    {
        return 1;
    }

    public int func_77321_a(int level)
    {
        return 1 + level * 10;
    }

    public int func_223551_b(int level)
    {
        return this.func_77321_a(level) + 5;
    }

    public float func_152376_a(int level, CreatureAttribute creatureType)
    {
        return 0.0F;
    }

    protected boolean func_77326_a(Enchantment other)
    {
        return this != other;
    }

    public boolean func_92089_a(ItemStack stack)
    {
        return this.field_77351_y != null && this.field_77351_y.func_77557_a(stack.func_77973_b());
    }

    public boolean canApplyAtEnchantingTable(ItemStack stack)
    {
        return stack.func_77973_b().canApplyAtEnchantingTable(stack, this);
    }

    public static enum Rarity
    {
        COMMON,
        UNCOMMON,
        RARE,
        VERY_RARE;
    }
}
