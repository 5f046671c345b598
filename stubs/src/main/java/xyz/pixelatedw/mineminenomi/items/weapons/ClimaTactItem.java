// Stand-in for xyz.pixelatedw.mineminenomi.items.weapons.ClimaTactItem (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.items.weapons;

import net.minecraft.item.Item;

public class ClimaTactItem extends Item
{
    private final int level;

    public ClimaTactItem(int level)
    {
        super(new Item.Properties().func_200917_a(1));
        this.level = level;
    }

    public int getLevel()
    {
        return this.level;
    }
}
