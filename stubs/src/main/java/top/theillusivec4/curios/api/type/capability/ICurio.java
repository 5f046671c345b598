// Stand-in for top.theillusivec4.curios.api.type.capability.ICurio (Curios): holds only what this mod calls.
package top.theillusivec4.curios.api.type.capability;

import java.util.UUID;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.item.ItemStack;
import top.theillusivec4.curios.api.SlotContext;

/**
 * The curio behaviour of a stack. The slot-context calls are the ones the slots make; by default
 * each hands on to its older (identifier, index, wearer) form.
 */
public interface ICurio
{
    default void curioTick(SlotContext slotContext)
    {
        this.curioTick(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer());
    }

    default void curioTick(String identifier, int index, LivingEntity livingEntity)
    {
    }

    default void onEquip(SlotContext slotContext, ItemStack prevStack)
    {
        this.onEquip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer());
    }

    default void onEquip(String identifier, int index, LivingEntity livingEntity)
    {
    }

    default void onUnequip(SlotContext slotContext, ItemStack newStack)
    {
        this.onUnequip(slotContext.getIdentifier(), slotContext.getIndex(), slotContext.getWearer());
    }

    default void onUnequip(String identifier, int index, LivingEntity livingEntity)
    {
    }

    default Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid)
    {
        return HashMultimap.create();
    }

    default boolean canRender(String identifier, int index, LivingEntity livingEntity)
    {
        return false;
    }
}
