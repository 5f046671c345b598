package net.talsario.cartaddon.init;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class CartCreativeTabs
{

    /**
     * Creative tab "cart_devil_fruits". Its icon stack is built on the client from the mochi fruit
     * item.
     */
    public static final ItemGroup CART_DEVIL_FRUITS = new ItemGroup("cart_devil_fruits")
    {
        @OnlyIn(Dist.CLIENT)
        public ItemStack func_78016_d()
        {
            return new ItemStack(CartAbilities.MOCHI_MOCHI_NO_MI);
        }
    };

    /**
     * Creative tab "cart_boss_essence" for the boss essences.
     * Its icon is read on the client, after the items are registered.
     */
    public static final ItemGroup BOSS_ESSENCE = new ItemGroup("cart_boss_essence")
    {
        @OnlyIn(Dist.CLIENT)
        public ItemStack func_78016_d()
        {
            return new ItemStack(CartItems.WHITEBEARD_BOSS_ESSENCE.get());
        }
    };

    /**
     * Creative tab "cart_consumables" for food, drinks and drugs.
     * Its icon is read on the client, after the items are registered.
     */
    public static final ItemGroup CONSUMABLES = new ItemGroup("cart_consumables")
    {
        @OnlyIn(Dist.CLIENT)
        public ItemStack func_78016_d()
        {
            return new ItemStack(CartItems.ONIGIRI.get());
        }
    };

    /**
     * Creative tab "cart_crafting_materials" for sea beast parts and other materials.
     * Its icon is read on the client, after the items are registered.
     */
    public static final ItemGroup CRAFTING_MATERIALS = new ItemGroup("cart_crafting_materials")
    {
        @OnlyIn(Dist.CLIENT)
        public ItemStack func_78016_d()
        {
            return new ItemStack(CartItems.BANANAWANI_SCUTE.get());
        }
    };

    /**
     * Creative tab "cart_packages" for the loot boxes.
     * Its icon is read on the client, after the items are registered.
     */
    public static final ItemGroup PACKAGES = new ItemGroup("cart_packages")
    {
        @OnlyIn(Dist.CLIENT)
        public ItemStack func_78016_d()
        {
            return new ItemStack(CartItems.BOSS_BOX.get());
        }
    };

    /**
     * Creative tab "cart_trinkets" for charms and cyborg upgrades.
     * Its icon is read on the client, after the items are registered.
     */
    public static final ItemGroup TRINKETS = new ItemGroup("cart_trinkets")
    {
        @OnlyIn(Dist.CLIENT)
        public ItemStack func_78016_d()
        {
            return new ItemStack(CartItems.HEALTH_CHARM.get());
        }
    };

    /**
     * Package-private constructor. The class only holds the static tab.
     */
    CartCreativeTabs()
    {
    }
}
