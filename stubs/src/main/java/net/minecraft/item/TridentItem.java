// Stand-in for net.minecraft.item.TridentItem (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.item;

public class TridentItem extends Item
{
    public TridentItem(Item.Properties properties)
    {
        super(properties);
    }
}
