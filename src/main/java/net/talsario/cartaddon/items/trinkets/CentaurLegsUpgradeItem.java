/*
 * Defines a single-stack trinket whose Curios capability grants one additive attribute bonus, but
 * only while its wearer passes a gate check. When Curios asks the stack for its modifiers,
 * getAttributeModifiers reads the wearer from the slot context and passes it to canUnlock. That
 * check needs the wearer's entity stats to report a cyborg and CartItemsHelper to find this same
 * registered item in a slot. If either part fails, an empty multimap is returned and no bonus is
 * applied.
 */
package net.talsario.cartaddon.items.trinkets;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;
import net.talsario.cartaddon.init.CartCreativeTabs;
import net.talsario.cartaddon.init.CartItems;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.common.capability.CurioItemCapability;

import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

public class CentaurLegsUpgradeItem extends Item {

    public CentaurLegsUpgradeItem() {
    super(new Item.Properties().func_200916_a(CartCreativeTabs.TRINKETS).func_200917_a(1));
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundNBT oldNBT) {
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) {
                Multimap<Attribute, AttributeModifier> atts = HashMultimap.create();
                LivingEntity user = slotContext.getWearer();
                // The check runs again each time modifiers are requested, because nothing is
                // cached in the anonymous ICurio.
                if(canUnlock(user))
                {
                    // The float literal widens to double, so the stored amount is about
                    // 0.030999999, not exactly 0.031. The uuid that Curios passes in becomes the
                    // modifier id.
                    atts.put(Attributes.field_233821_d_, new AttributeModifier(uuid, "cartaddon:speed_charm_bonus", 0.031F, AttributeModifier.Operation.ADDITION));
                }
                return atts;
            }
            // Reports false for every slot and every wearer.
            public boolean canRender(String identifier, int index, LivingEntity livingEntity) {
                return false;
            }
        });
    }

    /**
     * Because && short-circuits, a non-cyborg wearer never reaches the slot lookup. The item
     * checked for is CartItems.CENTAUR_LEGS_UPGRADE, the registered instance of this class.
     */
    private static boolean canUnlock(LivingEntity user)
    {
        IEntityStats props = EntityStatsCapability.get(user);
        return props.isCyborg() && CartItemsHelper.hasItemInSlot(user, CartItems.CENTAUR_LEGS_UPGRADE.get());
    }
}
