// Stand-in for top.theillusivec4.curios.common.CuriosHelper (Curios): holds only what this mod calls.
package top.theillusivec4.curios.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fml.InterModComms;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.SlotTypeMessage;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.util.ICuriosHelper;
import top.theillusivec4.curios.common.inventory.CurioInventory;

/**
 * Gives each living entity one curio inventory, made on first use, whose slots are the slot types
 * asked for over InterModComms: each REGISTER_TYPE message sent to "curios" adds (or replaces) the
 * type with its identifier.
 */
public class CuriosHelper implements ICuriosHelper
{
    private static final Map<String, SlotTypeMessage> SLOT_TYPES = new LinkedHashMap<>();
    private final Map<LivingEntity, CurioInventory> inventories = new WeakHashMap<>();

    /** Takes the slot types asked for so far. */
    public static void processSlotTypes()
    {
        getSlotTypes();
    }

    private static synchronized Collection<SlotTypeMessage> getSlotTypes()
    {
        InterModComms.getMessages("curios", SlotTypeMessage.REGISTER_TYPE::equals).forEach(message ->
        {
            Object value = message.getMessageSupplier().get();
            if (value instanceof SlotTypeMessage)
            {
                SlotTypeMessage type = (SlotTypeMessage) value;
                SLOT_TYPES.put(type.getIdentifier(), type);
            }
        });
        return Collections.unmodifiableCollection(new ArrayList<>(SLOT_TYPES.values()));
    }

    @Override
    public LazyOptional<ICuriosItemHandler> getCuriosHandler(LivingEntity livingEntity)
    {
        if (livingEntity == null)
        {
            return LazyOptional.empty();
        }
        CurioInventory inventory = this.inventory(livingEntity);
        return LazyOptional.of(() -> inventory);
    }

    /** The curio inventory of an entity, made on first use and brought up to the known slot types. */
    public CurioInventory inventory(LivingEntity livingEntity)
    {
        CurioInventory inventory = this.inventories.computeIfAbsent(livingEntity, CurioInventory::new);
        inventory.addSlotTypes(getSlotTypes());
        return inventory;
    }

    /** Ticks the entity's curio slots: a player's, made on first use, or any other entity's it has. */
    public void tick(LivingEntity livingEntity)
    {
        if (livingEntity instanceof PlayerEntity)
            this.inventory(livingEntity).tick();
        else if (this.inventories.containsKey(livingEntity))
            this.inventory(livingEntity).tick();
    }

    @Override
    public Optional<SlotResult> findCurio(LivingEntity livingEntity, String identifier, int index)
    {
        if (livingEntity == null)
        {
            return Optional.empty();
        }
        return this.inventory(livingEntity).getStacksHandler(identifier).flatMap(handler ->
        {
            if (index < 0 || index >= handler.getStacks().getSlots())
            {
                return Optional.empty();
            }
            ItemStack stack = handler.getStacks().getStackInSlot(index);
            return stack.func_190926_b() ? Optional.empty() : Optional.of(new SlotResult(new SlotContext(identifier, livingEntity, index), stack));
        });
    }

    @Override
    public List<SlotResult> findCurios(LivingEntity livingEntity, Item item)
    {
        List<SlotResult> results = new ArrayList<>();
        if (livingEntity == null)
        {
            return results;
        }
        this.inventory(livingEntity).forEachStack((context, stack) ->
        {
            if (!stack.func_190926_b() && stack.func_77973_b() == item)
            {
                results.add(new SlotResult(context, stack));
            }
        });
        return results;
    }
}
