/*
 * Defines a chest-slot armor item with iron stats that on the client draws a custom cape model
 * instead of the default biped armor. Its texture path is built from a caller-supplied name, and a
 * caller-supplied flag decides whether the overlay layer gets its own file. Unlike the dyeable
 * outfits, this class does not implement IDyeableArmorItem.
 */
package net.talsario.cartaddon.items.armors.giantwarrior;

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
import net.talsario.cartaddon.models.armor.GiantWarriorCapeModel;

import xyz.pixelatedw.mineminenomi.init.ModCreativeTabs;

/**
 * A giant warrior's cape.
 */
public class GiantWarriorCapeItem extends ArmorItem {

    /**
     * Texture name under textures/models/armor.
     */
    private final String name;

    /**
     * Whether the texture has an untinted overlay layer, named like the base with "_overlay".
     */
    private final boolean hasOverlay;

    /**
     * Slot and material are fixed here; only the texture name and overlay flag come from the
     * caller, both stored once in final fields.
     */
    public GiantWarriorCapeItem(String name, boolean hasOverlay) {
        super(ArmorMaterial.IRON, EquipmentSlotType.CHEST, new Item.Properties().func_200916_a(ModCreativeTabs.EQUIPMENT));
        this.name = name;
        this.hasOverlay = hasOverlay;
    }

    /**
     * Builds a new cape model on each call without using the slot or defaultModel; the cast to A
     * is unchecked.
     */
    @SuppressWarnings("unchecked")
    @OnlyIn(Dist.CLIENT)
    @Nullable
    @Override
    public <A extends BipedModel<?>> A getArmorModel(LivingEntity entityLiving, ItemStack itemStack,
            EquipmentSlotType armorSlot, A defaultModel) {
        return (A) new GiantWarriorCapeModel<>();
    }

    /**
     * Example: name "giant_cape" with hasOverlay true gives giant_cape_overlay.png for type
     * "overlay" and giant_cape.png otherwise; with hasOverlay false every layer gets
     * giant_cape.png, and a null type never matches.
     */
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
