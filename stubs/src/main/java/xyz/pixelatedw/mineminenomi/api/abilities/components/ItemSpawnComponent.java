// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.ItemSpawnComponent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.LivingEntity;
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

    /** Records the item as spawned by the ability (the stand-in keeps it; it is not put in an inventory). */
    public void spawnItem(LivingEntity entity, ItemStack stack)
    {
        if (stack != null)
            this.spawnedItems.add(stack);
    }

    public void despawnItems(LivingEntity entity)
    {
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
