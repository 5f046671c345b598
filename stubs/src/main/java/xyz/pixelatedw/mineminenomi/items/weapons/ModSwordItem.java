// Stand-in for xyz.pixelatedw.mineminenomi.items.weapons.ModSwordItem (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.items.weapons;

import net.minecraft.item.Item;
import net.minecraft.item.ItemTier;
import net.minecraft.item.SwordItem;

public class ModSwordItem extends SwordItem
{
    public ModSwordItem(int damage, float speed, int durability)
    {
        super(ItemTier.IRON, damage, speed, new Item.Properties().func_200918_c(durability));
    }
}
