// Stand-in for top.theillusivec4.curios.common.inventory.CurioInventory (Curios): holds only what this mod calls.
package top.theillusivec4.curios.common.inventory;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.function.BiConsumer;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.item.ItemStack;
import top.theillusivec4.curios.api.CuriosCapability;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.SlotTypeMessage;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

/**
 * The named curio slots of one wearer. tick() is the slot tick: for every slot whose stack changed
 * since the last tick, the old stack's curio has its attribute modifiers taken off the wearer and
 * gets onUnequip, and the new one's modifiers are put on and it gets onEquip; then every worn curio
 * gets curioTick.
 */
public class CurioInventory implements ICuriosItemHandler
{
    private final LivingEntity wearer;
    private final Map<String, StacksHandler> curios = new LinkedHashMap<>();

    public CurioInventory(LivingEntity wearer)
    {
        this.wearer = wearer;
    }

    public void addSlotTypes(Collection<SlotTypeMessage> types)
    {
        for (SlotTypeMessage type : types)
        {
            this.curios.computeIfAbsent(type.getIdentifier(), id -> new StacksHandler(type.getSize()));
        }
    }

    @Override
    public Optional<ICurioStacksHandler> getStacksHandler(String identifier)
    {
        return Optional.ofNullable(this.curios.get(identifier));
    }

    public void forEachStack(BiConsumer<SlotContext, ItemStack> action)
    {
        for (Map.Entry<String, StacksHandler> entry : this.curios.entrySet())
        {
            StacksHandler handler = entry.getValue();
            for (int i = 0; i < handler.stacks.length; i++)
            {
                action.accept(new SlotContext(entry.getKey(), this.wearer, i), handler.stacks[i]);
            }
        }
    }

    public void tick()
    {
        for (Map.Entry<String, StacksHandler> entry : this.curios.entrySet())
        {
            StacksHandler handler = entry.getValue();
            for (int i = 0; i < handler.stacks.length; i++)
            {
                SlotContext context = new SlotContext(entry.getKey(), this.wearer, i);
                ItemStack stack = handler.stacks[i];
                ItemStack previous = handler.previous[i];
                // This stub finds an equip change by reference: a stack changed in place (say its
                // count going from 3 to 2) goes unnoticed, while swapping in an equal copy still
                // unequips and re-equips it. Curios itself compares the stacks' contents with
                // ItemStack.areItemStacksEqual, so there only a real difference in item, count or
                // tag counts as a change.
                if (stack != previous)
                {
                    UUID slotId = UUID.nameUUIDFromBytes((entry.getKey() + i).getBytes(StandardCharsets.UTF_8));
                    if (!previous.func_190926_b())
                    {
                        getCurio(previous).ifPresent(curio ->
                        {
                            curio.getAttributeModifiers(context, slotId).forEach((attribute, modifier) ->
                            {
                                ModifiableAttributeInstance instance = this.wearer.func_110148_a(attribute);
                                if (instance != null)
                                {
                                    instance.func_111124_b(modifier);
                                }
                            });
                            curio.onUnequip(context, stack);
                        });
                    }
                    if (!stack.func_190926_b())
                    {
                        getCurio(stack).ifPresent(curio ->
                        {
                            curio.getAttributeModifiers(context, slotId).forEach((attribute, modifier) ->
                            {
                                ModifiableAttributeInstance instance = this.wearer.func_110148_a(attribute);
                                if (instance != null)
                                {
                                    instance.func_111124_b(modifier);
                                    instance.func_233767_b_(modifier);
                                }
                            });
                            curio.onEquip(context, previous);
                        });
                    }
                    handler.previous[i] = stack;
                }
                if (!stack.func_190926_b())
                {
                    getCurio(stack).ifPresent(curio -> curio.curioTick(context));
                }
            }
        }
    }

    private static Optional<ICurio> getCurio(ItemStack stack)
    {
        return stack.getCapability(CuriosCapability.ITEM).resolve();
    }

    private static final class StacksHandler implements ICurioStacksHandler, IDynamicStackHandler
    {
        private final ItemStack[] stacks;
        private final ItemStack[] previous;

        StacksHandler(int size)
        {
            this.stacks = new ItemStack[size];
            this.previous = new ItemStack[size];
            for (int i = 0; i < size; i++)
            {
                this.stacks[i] = ItemStack.field_190927_a;
                this.previous[i] = ItemStack.field_190927_a;
            }
        }

        @Override
        public IDynamicStackHandler getStacks()
        {
            return this;
        }

        @Override
        public int getSlots()
        {
            return this.stacks.length;
        }

        @Override
        public ItemStack getStackInSlot(int slot)
        {
            return this.stacks[slot];
        }

        @Override
        public void setStackInSlot(int slot, ItemStack stack)
        {
            this.stacks[slot] = stack == null ? ItemStack.field_190927_a : stack;
        }
    }
}
