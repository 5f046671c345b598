/*
 * Defines a single-stack trinket whose Curios capability always supplies one additive modifier on
 * a vanilla attribute, with no condition on the wearer. Each request builds a fresh multimap, and
 * the anonymous ICurio keeps no state. CentaurLegsUpgradeItem targets the same attribute with a
 * slightly larger amount behind a cyborg check.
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

public class SpeedCharmItem extends Item {

    public SpeedCharmItem() {
    super(new Item.Properties().func_200916_a(CartCreativeTabs.TRINKETS).func_200917_a(1));

    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundNBT oldNBT) {
        return CurioItemCapability.createProvider(new ICurio() {

            @Override
            public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) {
                Multimap<Attribute, AttributeModifier> atts = HashMultimap.create();

                // The float literal widens to double, so the stored amount is about 0.0299999993
                // rather than exactly 0.03. The uuid passed in by Curios becomes the modifier id.
                atts.put(Attributes.field_233821_d_, new AttributeModifier(uuid, "cartaddon:speed_charm_bonus", 0.03F, AttributeModifier.Operation.ADDITION));

                return atts;
            }
            // Reports false for every slot and every wearer.
            public boolean canRender(String identifier, int index, LivingEntity livingEntity) {
                return false;
            }
        });
    }
}
