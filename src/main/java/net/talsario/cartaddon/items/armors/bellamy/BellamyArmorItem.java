/*
 * Armour piece on iron material for whichever slot is given. No model is supplied, so it uses the
 * default armour model.
 */
package net.talsario.cartaddon.items.armors.bellamy;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.ArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import xyz.pixelatedw.mineminenomi.init.ModCreativeTabs;

/**
 * Bellamy's outfit; the slot passed in picks the piece.
 */
public class BellamyArmorItem extends ArmorItem {

    public BellamyArmorItem(EquipmentSlotType slot) {
        super(ArmorMaterial.IRON, slot, new Item.Properties().func_200916_a(ModCreativeTabs.EQUIPMENT));
    }

    @Nullable
    @Override
    public String getArmorTexture(ItemStack itemStack, Entity entity, EquipmentSlotType slot, String type) {
        // Every slot and layer type share this one texture file.
        return "cartaddon:textures/models/armor/bellamy.png";
    }
}
