// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.ItemSpawnComponent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.ItemStack;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class ItemSpawnComponent extends AbilityComponent<IAbility>
{
    private final List<ItemStack> spawnedItems = new ArrayList<>();

    public ItemSpawnComponent(IAbility ability)
    {
        super(ability, ModAbilityKeys.ITEM_SPAWN);
    }

    /** Records the item as spawned by the ability and gives it to a player user (dropped at the player when the inventory is full); other users get nothing. */
    public void spawnItem(LivingEntity entity, ItemStack stack)
    {
        if (stack == null)
            return;
        this.spawnedItems.add(stack.func_77946_l());
        if (entity instanceof PlayerEntity && !((PlayerEntity) entity).func_191521_c(stack))
            ((PlayerEntity) entity).func_71019_a(stack, false);
    }

    /** Takes back out of a player user's inventory as many of each spawned item (same item and tag) as were given; ones moved away or used up stay gone. */
    public void despawnItems(LivingEntity entity)
    {
        if (entity instanceof PlayerEntity)
        {
            PlayerInventory inventory = ((PlayerEntity) entity).field_71071_by;
            for (ItemStack spawned : this.spawnedItems)
                for (int i = 0, left = spawned.func_190916_E(); i < inventory.func_70302_i_() && left > 0; i++)
                    if (ItemStack.func_179545_c(inventory.func_70301_a(i), spawned) && ItemStack.func_77970_a(inventory.func_70301_a(i), spawned))
                        left -= inventory.func_70298_a(i, left).func_190916_E();
        }
        this.spawnedItems.clear();
    }

    public boolean isActive()
    {
        return !this.spawnedItems.isEmpty();
    }

    public List<ItemStack> getSpawnedItems()
    {
        return this.spawnedItems;
    }
}
