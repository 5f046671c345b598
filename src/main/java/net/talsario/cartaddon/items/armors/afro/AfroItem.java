/*
 * Head-only armour piece on iron material; with no model override it is drawn on the default
 * armour model with a single texture.
 */
package net.talsario.cartaddon.items.armors.afro;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.ArmorMaterial;
import net.minecraft.item.IDyeableArmorItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import xyz.pixelatedw.mineminenomi.init.ModCreativeTabs;

/**
 * Afro hair worn on the head; dyeable.
 */
public class AfroItem extends ArmorItem implements IDyeableArmorItem {

    public AfroItem() {
        super(ArmorMaterial.IRON, EquipmentSlotType.HEAD, new Item.Properties().func_200916_a(ModCreativeTabs.EQUIPMENT));
    }

    @Nullable
    @Override
    public String getArmorTexture(ItemStack itemStack, Entity entity, EquipmentSlotType slot, String type) {
        // Returned for every layer type, overlay included, so base and overlay requests both get
        // this same file.
        return "cartaddon:textures/models/armor/afro.png";
    }
}
