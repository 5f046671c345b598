// Stand-in for xyz.pixelatedw.mineminenomi.items.weapons.AbilitySwordItem (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.items.weapons;

import net.minecraft.item.Item;
import net.minecraft.item.ItemTier;
import net.minecraft.item.SwordItem;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

/**
 * The weapon an ability makes in its user's hand.
 */
public class AbilitySwordItem extends SwordItem
{
    private final AbilityCore<?> ability;
    private boolean isSlownessInducing;

    public AbilitySwordItem(AbilityCore<?> ability, int damage, float speed)
    {
        super(ItemTier.IRON, damage, speed, new Item.Properties().func_200917_a(1));
        this.ability = ability;
    }

    public AbilitySwordItem setIsSlownessInducing()
    {
        this.isSlownessInducing = true;
        return this;
    }

    public AbilityCore<?> getAbility()
    {
        return this.ability;
    }
}
