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
     * Package-private constructor. The class only holds the static tab.
     */
    CartCreativeTabs()
    {
    }
}
