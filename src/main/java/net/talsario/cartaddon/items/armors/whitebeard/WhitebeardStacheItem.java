/*
 * Defines a wearable item with vanilla iron stats whose slot the caller picks. On the client it
 * builds the same model class as the matching outfit, passing it the worn slot. It reads a
 * separate texture file, so the same model is drawn with different art.
 */
package net.talsario.cartaddon.items.armors.whitebeard;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.ArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.talsario.cartaddon.models.armor.WhitebeardArmorModel;

import xyz.pixelatedw.mineminenomi.init.ModCreativeTabs;

/**
 * Whitebeard's moustache, drawn on the head part of his model with its own texture.
 */
public class WhitebeardStacheItem extends ArmorItem {

    public WhitebeardStacheItem(EquipmentSlotType slot) {
        // The slot given here fixes which armor slot this item occupies.
        super(ArmorMaterial.IRON, slot, new Item.Properties().func_200916_a(ModCreativeTabs.EQUIPMENT));
    }

    @SuppressWarnings("unchecked")
    @OnlyIn(Dist.CLIENT)
    @Nullable
    @Override
    public <A extends BipedModel<?>> A getArmorModel(LivingEntity entityLiving, ItemStack itemStack,
            EquipmentSlotType armorSlot, A defaultModel) {
        // This is the same model class as the outfit uses, and a new instance is made per call
        // with the worn slot.
        return (A) new WhitebeardArmorModel<>(armorSlot);
    }

    @Nullable
    @Override
    public String getArmorTexture(ItemStack itemStack, Entity entity, EquipmentSlotType slot, String type) {
        // This texture is what sets this item apart from the outfit on the shared model. It is
        // used for every layer type.
        return "cartaddon:textures/models/armor/whitebeard_stache.png";
    }
}
