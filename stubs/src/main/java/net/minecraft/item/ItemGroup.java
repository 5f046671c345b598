// Stand-in for net.minecraft.item.ItemGroup (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.item;

public abstract class ItemGroup
{
    public static final ItemGroup field_78026_f = new ItemGroup("misc")
    {
        @Override
        public ItemStack func_78016_d()
        {
            return ItemStack.field_190927_a;
        }
    };

    private final String label;

    public ItemGroup(String label)
    {
        this.label = label;
    }

    public abstract ItemStack func_78016_d();
}
