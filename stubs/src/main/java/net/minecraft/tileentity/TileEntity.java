// Stand-in for net.minecraft.tileentity.TileEntity (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.tileentity;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class TileEntity extends CapabilityProvider<TileEntity>
{
    private final TileEntityType<?> type;
    @Nullable
    protected World field_145850_b;
    protected BlockPos field_174879_c = BlockPos.field_177992_a;
    private boolean removed;

    public TileEntity(TileEntityType<?> type)
    {
        super(TileEntity.class);
        this.type = type;
        this.gatherCapabilities();
    }

    @Nullable
    public World func_145831_w()
    {
        return this.field_145850_b;
    }

    public BlockPos func_174877_v()
    {
        return this.field_174879_c;
    }

    public void func_226984_a_(World world, BlockPos pos)
    {
        this.field_145850_b = world;
        this.field_174879_c = pos.func_185334_h();
    }

    public void func_230337_a_(BlockState state, CompoundNBT nbt)
    {
        this.field_174879_c = new BlockPos(nbt.func_74762_e("x"), nbt.func_74762_e("y"), nbt.func_74762_e("z"));
    }

    /**
     * Writes only the position here; Minecraft also writes the type id.
     */
    public CompoundNBT func_189515_b(CompoundNBT nbt)
    {
        nbt.func_74768_a("x", this.field_174879_c.func_177958_n());
        nbt.func_74768_a("y", this.field_174879_c.func_177956_o());
        nbt.func_74768_a("z", this.field_174879_c.func_177952_p());
        return nbt;
    }

    /**
     * Empty here; Minecraft marks the chunk as changed so the block entity gets saved.
     */
    public void func_70296_d()
    {
    }

    public void func_145843_s()
    {
        this.removed = true;
    }

    public void onLoad()
    {
    }
}
