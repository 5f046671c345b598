/*
 * An iron armor item for whichever slot the constructor receives; with no getArmorModel override,
 * the standard biped armor model is used.
 */
package net.talsario.cartaddon.items.armors.marinesignal;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.ArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import xyz.pixelatedw.mineminenomi.init.ModCreativeTabs;

/**
 * A marine signalman's helmet and uniform; the slot passed in picks the piece.
 */
public class MarineSignalArmorItem extends ArmorItem {

    public MarineSignalArmorItem(EquipmentSlotType slot) {
        super(ArmorMaterial.IRON, slot, new Item.Properties().func_200916_a(ModCreativeTabs.EQUIPMENT));
    }

    @Nullable
    @Override
    public String getArmorTexture(ItemStack itemStack, Entity entity, EquipmentSlotType slot, String type) {
        // Returned for every slot and layer type, so helmet and body share this image.
        return "cartaddon:textures/models/armor/marine_signal.png";
    }
}
