/*
 * Defines a head-slot item with vanilla iron stats, drawn on the inherited armor model from one
 * texture file.
 */
package net.talsario.cartaddon.items.armors.zeff;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.ArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import xyz.pixelatedw.mineminenomi.init.ModCreativeTabs;

/**
 * Zeff's tall chef hat.
 */
public class ZeffsHatItem extends ArmorItem {

    public ZeffsHatItem() {
        // The slot is fixed to HEAD and the material is iron, unlike the reinforced variant.
        super(ArmorMaterial.IRON, EquipmentSlotType.HEAD, new Item.Properties().func_200916_a(ModCreativeTabs.EQUIPMENT));
    }

    @Nullable
    @Override
    public String getArmorTexture(ItemStack itemStack, Entity entity, EquipmentSlotType slot, String type) {
        // The reinforced variant returns this same path.
        return "cartaddon:textures/models/armor/zeffs_hat.png";
    }
}
