// Stand-in for xyz.pixelatedw.mineminenomi.items.weapons.ModSpearItem (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.items.weapons;

import net.minecraft.item.Item;
import net.minecraft.item.ItemTier;
import net.minecraft.item.SwordItem;

public class ModSpearItem extends SwordItem
{
    public ModSpearItem(int damage, float speed, int durability)
    {
        super(ItemTier.IRON, damage, speed, new Item.Properties().func_200918_c(durability));
    }
}
