/*
 * Defines a single-stack trinket whose Curios capability always grants a fixed additive bonus to
 * one attribute, with no condition on the wearer or the slot. The anonymous ICurio builds a fresh
 * HashMultimap on each request and keeps no state between calls, so each request yields the same
 * single entry.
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
import net.talsario.cartaddon.init.CartCreativeTabs;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.common.capability.CurioItemCapability;

public class HealthCharmItem extends Item {

    public HealthCharmItem() {
        super(new Item.Properties().func_200916_a(CartCreativeTabs.TRINKETS).func_200917_a(1));
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundNBT oldNBT) {
        return CurioItemCapability.createProvider(new ICurio() {

            @Override
            public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) {
                Multimap<Attribute, AttributeModifier> atts = HashMultimap.create();

                // 30 * 0.5 is computed as a double, which gives an added amount of 15.0. The uuid
                // supplied by Curios becomes the modifier id, so this entry's identity depends on
                // the caller and not on a fixed constant.
                atts.put(Attributes.field_233818_a_, new AttributeModifier(uuid, "cartaddon:health_charm_bonus", 30 * 0.5, AttributeModifier.Operation.ADDITION));

                return atts;
            }
            // Reports false for every slot and every wearer.
            public boolean canRender(String identifier, int index, LivingEntity livingEntity) {
                return false;
            }
        });
    }
}
