// Stand-in for net.minecraft.network.datasync.DataSerializers (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.network.datasync;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.item.ItemStack;

public class DataSerializers
{
    public static final IDataSerializer<Integer> field_187192_b = new IDataSerializer<Integer>() {};
    public static final IDataSerializer<Float> field_187193_c = new IDataSerializer<Float>() {};
    public static final IDataSerializer<String> field_187194_d = new IDataSerializer<String>() {};
    public static final IDataSerializer<ItemStack> field_187196_f = new IDataSerializer<ItemStack>()
    {
        @Override
        public ItemStack func_192717_a(ItemStack value)
        {
            return value.func_77946_l();
        }
    };
    public static final IDataSerializer<Boolean> field_187198_h = new IDataSerializer<Boolean>() {};
    public static final IDataSerializer<Optional<UUID>> field_187203_m = new IDataSerializer<Optional<UUID>>() {};
}
