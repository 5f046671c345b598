// Stand-in for net.minecraft.tileentity.EndGatewayTileEntity (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.tileentity;

import net.minecraft.entity.Entity;

public class EndGatewayTileEntity extends TileEntity
{
    public EndGatewayTileEntity(TileEntityType<?> type)
    {
        super(type);
    }

    public static boolean func_242690_a(Entity entity)
    {
        return false;
    }

    public void func_195496_a(Entity entity)
    {
    }
}
