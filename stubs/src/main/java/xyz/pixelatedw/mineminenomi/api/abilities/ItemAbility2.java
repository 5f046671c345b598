// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.ItemAbility2 (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ItemSpawnComponent;

/** Use toggles the ability's item: while continuous the item of createItemStack is spawned, at the end it goes away. */
public class ItemAbility2 extends Ability
{
    protected final ContinuousComponent continuousComponent;
    protected final ItemSpawnComponent itemSpawnComponent;

    public ItemAbility2(AbilityCore<?> core)
    {
        super(core);
        this.continuousComponent = new ContinuousComponent(this).addStartEvent(this::onItemStart).addEndEvent(this::onItemEnd);
        this.itemSpawnComponent = new ItemSpawnComponent(this);
        this.addComponents(this.continuousComponent, this.itemSpawnComponent);
        this.addUseEvent(this::onItemUse);
    }

    private void onItemUse(LivingEntity entity, IAbility ability)
    {
        this.continuousComponent.triggerContinuity(entity);
    }

    private void onItemStart(LivingEntity entity, IAbility ability)
    {
        this.itemSpawnComponent.spawnItem(entity, this.createItemStack(entity));
    }

    private void onItemEnd(LivingEntity entity, IAbility ability)
    {
        this.itemSpawnComponent.despawnItems(entity);
        this.cooldownComponent.startCooldown(entity, 10.0F);
    }

    public ItemStack createItemStack(LivingEntity entity)
    {
        return ItemStack.field_190927_a;
    }
}
