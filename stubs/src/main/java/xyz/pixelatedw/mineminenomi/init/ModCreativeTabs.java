// Stand-in for xyz.pixelatedw.mineminenomi.init.ModCreativeTabs (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;

public class ModCreativeTabs
{
    public static final ItemGroup EQUIPMENT = new HostItemGroup("equipment");
    public static final ItemGroup MISC = new HostItemGroup("misc");
    public static final ItemGroup WEAPONS = new HostItemGroup("weapons");

    private static class HostItemGroup extends ItemGroup
    {
        HostItemGroup(String label)
        {
            super(label);
        }

        @Override
        public ItemStack func_78016_d()
        {
            // The tab icon is always the empty stack in this stub, unlike the host mod's tabs,
            // which show an item.
            return ItemStack.field_190927_a;
        }
    }
}
