// Stand-in for net.minecraft.server.management.PlayerInteractionManager (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.server.management;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

/**
 * What a server player does to the world's blocks.
 */
public class PlayerInteractionManager
{
    public ServerWorld field_73092_a;
    public ServerPlayerEntity field_73090_b;

    public PlayerInteractionManager(ServerWorld world)
    {
        this.field_73092_a = world;
    }

    /**
     * The player breaks the block: the block is told, then removed, and unless the player is in
     * creative it is harvested with a copy of the held tool (playerDestroy drops its loot).
     */
    public boolean func_180237_b(BlockPos pos)
    {
        if (this.field_73092_a.func_175623_d(pos))
            return false;
        BlockState state = this.field_73092_a.func_180495_p(pos);
        TileEntity tile = this.field_73092_a.func_175625_s(pos);
        state.func_177230_c().func_176208_a(this.field_73092_a, pos, state, this.field_73090_b);
        if (!this.field_73092_a.func_217377_a(pos, false))
            return false;
        if (!this.field_73090_b.func_184812_l_())
        {
            ItemStack tool = this.field_73090_b.func_184614_ca().func_77946_l();
            state.func_177230_c().func_180657_a(this.field_73092_a, this.field_73090_b, pos, state, tile, tool);
        }
        return true;
    }
}
