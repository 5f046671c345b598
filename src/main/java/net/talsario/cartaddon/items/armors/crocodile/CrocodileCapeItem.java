package net.talsario.cartaddon.items.armors.crocodile;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.ArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import xyz.pixelatedw.mineminenomi.init.ModCreativeTabs;

/**
 * Crocodile's fur coat worn as a cape.
 */
public class CrocodileCapeItem extends ArmorItem {

    /**
     * Texture name under textures/models/armor.
     */
    private final String name;

    /**
     * Whether the texture has an untinted overlay layer, named like the base with "_overlay".
     */
    private final boolean hasOverlay;

    public CrocodileCapeItem(String name, boolean hasOverlay) {
        super(ArmorMaterial.IRON, EquipmentSlotType.CHEST, new Item.Properties().func_200916_a(ModCreativeTabs.EQUIPMENT));
        this.name = name;
        this.hasOverlay = hasOverlay;
    }

    @Nullable
    @Override
    public String getArmorTexture(ItemStack itemStack, Entity entity, EquipmentSlotType slot, String type) {
        // With an overlay, that layer reads its own "_overlay" texture beside the base.
        if (this.hasOverlay && "overlay".equals(type)) {
            return "cartaddon:textures/models/armor/" + this.name + "_overlay.png";
        }
        return "cartaddon:textures/models/armor/" + this.name + ".png";
    }
}
