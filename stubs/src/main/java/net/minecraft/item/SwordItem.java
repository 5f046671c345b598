// Stand-in for net.minecraft.item.SwordItem (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.item;

import com.google.common.collect.Multimap;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EquipmentSlotType;

public class SwordItem extends TieredItem
{
    private final float attackDamage;
    private final float attackSpeed;

    public SwordItem(IItemTier tier, int attackDamage, float attackSpeed, Item.Properties properties)
    {
        super(tier, properties);
        this.attackDamage = attackDamage + tier.func_200929_c();
        this.attackSpeed = attackSpeed;
    }

    public float func_200894_d()
    {
        return this.attackDamage;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType slot)
    {
        return weaponModifiers(slot, this.attackDamage, this.attackSpeed);
    }

    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker)
    {
        // The game's callback also plays the main-hand break animation.
        stack.func_222118_a(1, attacker, (entity) -> { });
        return true;
    }
}
