// Stand-in for net.minecraft.item.ArmorItem (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.item;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class ArmorItem extends Item
{
    private final EquipmentSlotType slot;
    private final IArmorMaterial material;

    public ArmorItem(IArmorMaterial material, EquipmentSlotType slot, Item.Properties properties)
    {
        // Durability is not set here; the game's ArmorItem takes it from the material for the
        // slot.
        super(properties);
        this.material = material;
        this.slot = slot;
    }

    public IArmorMaterial func_200880_d()
    {
        return this.material;
    }

    public EquipmentSlotType func_185083_B_()
    {
        return this.slot;
    }

    /** Worn in its own slot, it gives its material's armour, toughness and knockback resistance there, each under the slot's id. */
    @Override
    public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType slot)
    {
        Multimap<Attribute, AttributeModifier> modifiers = HashMultimap.create();
        if (slot != this.slot)
            return modifiers;
        // Ids come from the slot's name here, not the game's fixed per-slot ids, so they differ
        // from the game's modifiers.
        UUID id = UUID.nameUUIDFromBytes(("armor." + slot.name()).getBytes(StandardCharsets.UTF_8));
        modifiers.put(Attributes.field_233826_i_, new AttributeModifier(id, "Armor modifier", this.material.func_200902_b(slot), AttributeModifier.Operation.ADDITION));
        modifiers.put(Attributes.field_233827_j_, new AttributeModifier(id, "Armor toughness", this.material.func_200901_e(), AttributeModifier.Operation.ADDITION));
        if (this.material.func_230304_f_() > 0.0F)
            modifiers.put(Attributes.field_233820_c_, new AttributeModifier(id, "Armor knockback resistance", this.material.func_230304_f_(), AttributeModifier.Operation.ADDITION));
        return modifiers;
    }

    /** Right-click puts it on when its slot is free. */
    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand)
    {
        ItemStack stack = player.func_184586_b(hand);
        if (!player.func_184582_a(this.slot).func_190926_b())
            return ActionResult.func_226251_d_(stack);
        player.func_184201_a(this.slot, stack.func_77946_l());
        stack.func_190920_e(0);
        return ActionResult.func_233538_a_(stack, world.field_72995_K);
    }
}
