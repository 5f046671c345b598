// Stand-in for net.minecraft.item.PickaxeItem (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.item;

public class PickaxeItem extends TieredItem
{
    protected final float attackDamage;
    protected final float attackSpeed;

    public PickaxeItem(IItemTier tier, float attackDamage, float attackSpeed, Item.Properties properties)
    {
        super(tier, properties);
        this.attackDamage = attackDamage + tier.func_200929_c();
        this.attackSpeed = attackSpeed;
    }

    @Override
    public boolean func_77644_a(ItemStack stack, net.minecraft.entity.LivingEntity target, net.minecraft.entity.LivingEntity attacker)
    {
        // The game's callback also plays the main-hand break animation.
        stack.func_222118_a(2, attacker, (entity) -> { });
        return true;
    }
}
