package net.talsario.cartaddon.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemModelsProperties;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.RegistryObject;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.items.weapons.CartBowItem;

/**
 * Client-only item model properties. Runs from client setup, once the items are registered.
 */
public class CartItemModelProps
{
    /**
     * Gives every bow of the addon the "pull" and "pulling" properties its models switch on. Pull
     * follows the bow's own draw time (CartBowItem.getCustomPowerForTime), so a slower bow shows
     * its draw stages later.
     */
    public static void register()
    {
        for (RegistryObject<Item> entry : CartRegistry.ITEMS.getEntries())
        {
            Item item = entry.get();
            if (!(item instanceof CartBowItem))
                continue;
            CartBowItem bow = (CartBowItem) item;
            ItemModelsProperties.func_239418_a_(bow, new ResourceLocation("pull"), (stack, world, entity) ->
            {
                if (entity == null || entity.func_184607_cu() != stack)
                    return 0.0F;
                int charge = stack.func_77988_m() - entity.func_184605_cv();
                return bow.getCustomPowerForTime(charge);
            });
            ItemModelsProperties.func_239418_a_(bow, new ResourceLocation("pulling"), (stack, world, entity) ->
                    entity != null && entity.func_184587_cr() && entity.func_184607_cu() == stack ? 1.0F : 0.0F);
        }
    }
}
