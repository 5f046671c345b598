package net.talsario.cartaddon.integrations.curios;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;

import top.theillusivec4.curios.api.type.capability.ICurio;

/**
 * The curio behaviour given to every wearable listed in CartCuriosIntegration: the item can sit
 * in a curio slot and is drawn there by its renderer. It adds no effects of its own; one instance
 * is built per stack.
 */
public class CartSimpleCurioItem implements ICurio
{
    private final ItemStack stack;

    public CartSimpleCurioItem(ItemStack stack)
    {
        this.stack = stack;
    }

    /**
     * Always drawn, so the item's curio renderer shows it on the wearer.
     */
    @Override
    public boolean canRender(String identifier, int index, LivingEntity livingEntity)
    {
        return true;
    }
}
