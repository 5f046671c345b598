// Stand-in for net.minecraft.item.AxeItem (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.item;

import com.google.common.collect.Multimap;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EquipmentSlotType;

public class AxeItem extends TieredItem
{
    protected final float attackDamage;
    protected final float attackSpeed;

    public AxeItem(IItemTier tier, float attackDamage, float attackSpeed, Item.Properties properties)
    {
        super(tier, properties);
        this.attackDamage = attackDamage + tier.func_200929_c();
        this.attackSpeed = attackSpeed;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType slot)
    {
        return weaponModifiers(slot, this.attackDamage, this.attackSpeed);
    }

    @Override
    public boolean func_77644_a(ItemStack stack, net.minecraft.entity.LivingEntity target, net.minecraft.entity.LivingEntity attacker)
    {
        // The game's break callback plays the main-hand break animation; this one does nothing.
        stack.func_222118_a(2, attacker, (entity) -> { });
        return true;
    }
}
