// Stand-in for net.minecraftforge.common.ForgeSpawnEggItem (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.item.Item;

/**
 * A spawn egg whose entity type is looked up through a supplier when it is used, so that it can be
 * made before the entity type is registered.
 */
public class ForgeSpawnEggItem extends Item
{
    private final Supplier<? extends EntityType<? extends MobEntity>> typeSupplier;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends MobEntity>> type, int backgroundColor, int highlightColor, Item.Properties props)
    {
        super(props);
        this.typeSupplier = type;
    }

    public EntityType<?> getType()
    {
        return this.typeSupplier.get();
    }
}
