/*
 * Defines a dyeable outfit piece whose material, slot and texture name are all chosen by the
 * caller, so one class yields every piece and variant. On the client it renders with a model built
 * for the worn slot. Each render layer maps to a texture path built from the stored name, with an
 * optional separate file for the overlay layer.
 */
package net.talsario.cartaddon.items.armors.zoro;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.IDyeableArmorItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.talsario.cartaddon.models.armor.ZoroArmorModel;

import xyz.pixelatedw.mineminenomi.init.ModCreativeTabs;

/**
 * Zoro's outfit; dyeable.
 */
public class ZoroArmorItem extends ArmorItem implements IDyeableArmorItem {

    /**
     * Texture name under textures/models/armor.
     */
    private final String name;

    /**
     * Whether the texture has an untinted overlay layer, named like the base with "_overlay".
     */
    private final boolean hasOverlay;

    public ZoroArmorItem(IArmorMaterial material, String name, EquipmentSlotType slot, boolean hasOverlay) {
        // The material given here sets protection and durability, and the slot fixes where the
        // piece is worn.
        super(material, slot, new Item.Properties().func_200916_a(ModCreativeTabs.EQUIPMENT));
        this.name = name;
        // Both fields are final and only read by getArmorTexture.
        this.hasOverlay = hasOverlay;
    }

    @SuppressWarnings("unchecked")
    @OnlyIn(Dist.CLIENT)
    @Nullable
    @Override
    public <A extends BipedModel<?>> A getArmorModel(LivingEntity entityLiving, ItemStack itemStack,
            EquipmentSlotType armorSlot, A defaultModel) {
        // The worn slot is handed to the model, and a new instance is made per call. The default
        // model is ignored.
        return (A) new ZoroArmorModel<>(armorSlot);
    }

    @Nullable
    @Override
    public String getArmorTexture(ItemStack itemStack, Entity entity, EquipmentSlotType slot, String type) {
        // The overlay layer is drawn untinted over the dyed base.
        if (this.hasOverlay && "overlay".equals(type)) {
            // Example: name "zoro" gives cartaddon:textures/models/armor/zoro_overlay.png for the
            // overlay layer.
            return "cartaddon:textures/models/armor/" + this.name + "_overlay.png";
        }
        // Any other layer type, including the overlay when hasOverlay is false, reads the base
        // file, e.g. zoro.png.
        return "cartaddon:textures/models/armor/" + this.name + ".png";
    }
}
