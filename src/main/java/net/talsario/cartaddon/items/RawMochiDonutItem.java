/*
 * Food item backed by CartFoods.RAW_MOCHI_DONUT that also shows one translated tooltip line.
 */
package net.talsario.cartaddon.items;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.talsario.cartaddon.init.CartCreativeTabs;
import net.talsario.cartaddon.init.CartFoods;

public class RawMochiDonutItem extends Item {

    public RawMochiDonutItem() {
        super(new Item.Properties().func_200916_a(CartCreativeTabs.CONSUMABLES).func_200917_a(64).func_221540_a(CartFoods.RAW_MOCHI_DONUT));
    }

    /**
     * Runs only on the client. The line for the key tooltip.cartaddon.raw_mochi_donut is added
     * before calling super, so it appears above any lines the parent appends. The text itself
     * comes from the language files.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public void func_77624_a(ItemStack itemStack, @Nullable World world, List<ITextComponent> component, ITooltipFlag flag) {
        component.add(new TranslationTextComponent("tooltip.cartaddon.raw_mochi_donut"));
        super.func_77624_a(itemStack, world, component, flag);
    }
}
