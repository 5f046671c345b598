/*
 * Defines a single-stack trinket that grants no attributes. Its Curios capability only forwards
 * lifecycle events to TrinketRefreshHelper. Equipping and unequipping each queue an ability
 * refresh for the wearer, and each curio tick calls the helper's tick method. Any pending state
 * lives in the helper, because this item has no fields. Every event has a SlotContext overload and
 * an identifier, index and entity overload. Both send the same wearer, so the result does not
 * depend on which one Curios calls.
 */
package net.talsario.cartaddon.items.trinkets;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.talsario.cartaddon.init.CartCreativeTabs;
import net.talsario.cartaddon.util.TrinketRefreshHelper;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.common.capability.CurioItemCapability;

public class SuiUpgradeItem extends Item {

    public SuiUpgradeItem() {
    super(new Item.Properties().func_200916_a(CartCreativeTabs.TRINKETS).func_200917_a(1));

    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundNBT oldNBT) {
        return CurioItemCapability.createProvider(new ICurio() {

            @Override
            public void onEquip(SlotContext slotContext, ItemStack prevStack) {
                TrinketRefreshHelper.queueCurioAbilityRefresh(slotContext.getWearer());
            }

            @Override
            public void onUnequip(SlotContext slotContext, ItemStack newStack) {
                TrinketRefreshHelper.queueCurioAbilityRefresh(slotContext.getWearer());
            }

            @Override
            public void curioTick(SlotContext slotContext) {
                TrinketRefreshHelper.tickCurioAbilityRefresh(slotContext.getWearer());
            }


            @Override
            public void onEquip(String identifier, int index, LivingEntity livingEntity) {
                TrinketRefreshHelper.queueCurioAbilityRefresh(livingEntity);
            }

            @Override
            public void onUnequip(String identifier, int index, LivingEntity livingEntity) {
                TrinketRefreshHelper.queueCurioAbilityRefresh(livingEntity);
            }

            @Override
            public void curioTick(String identifier, int index, LivingEntity livingEntity) {
                TrinketRefreshHelper.tickCurioAbilityRefresh(livingEntity);
            }

            // Reports false for every slot and every wearer.
            public boolean canRender(String identifier, int index, LivingEntity livingEntity) {
                return false;
            }
        });
    }
}
