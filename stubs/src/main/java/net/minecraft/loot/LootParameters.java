// Stand-in for net.minecraft.loot.LootParameters (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.loot;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3d;

public class LootParameters
{
    public static final LootParameter<Entity> field_216281_a = create("this_entity");
    public static final LootParameter<PlayerEntity> field_216282_b = create("last_damage_player");
    public static final LootParameter<TileEntity> field_216288_h = create("block_entity");
    public static final LootParameter<ItemStack> field_216289_i = create("tool");
    public static final LootParameter<Vector3d> field_237457_g_ = create("origin");

    private static <T> LootParameter<T> create(String id)
    {
        return new LootParameter<>(new ResourceLocation("minecraft", id));
    }
}
