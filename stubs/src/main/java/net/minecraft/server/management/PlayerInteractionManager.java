// Stand-in for net.minecraft.server.management.PlayerInteractionManager (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.server.management;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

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

    /**
     * The player's right click with the held stack in the air: refused while the item cools down,
     * then Forge's RightClickItem (a cancel answers with its cancellation result), then the item's
     * use. A stack the use changed or replaced takes the hand (a creative player keeps count and
     * damage).
     */
    public ActionResultType func_187250_a(ServerPlayerEntity player, World world, ItemStack stack, Hand hand)
    {
        if (player.func_184811_cZ().func_185141_a(stack.func_77973_b()))
            return ActionResultType.PASS;
        PlayerInteractEvent.RightClickItem event = new PlayerInteractEvent.RightClickItem(player, hand, stack, world);
        if (MinecraftForge.EVENT_BUS.post(event))
            return event.getCancellationResult();
        int count = stack.func_190916_E();
        int damage = stack.func_77952_i();
        ActionResult<ItemStack> result = stack.func_77973_b().func_77659_a(world, player, hand);
        ItemStack after = result.func_188398_b();
        if (after == stack && after.func_190916_E() == count && after.func_77988_m() <= 0 && after.func_77952_i() == damage)
            return result.func_188397_a();
        if (result.func_188397_a() == ActionResultType.FAIL && after.func_77988_m() > 0 && !player.func_184587_cr())
            return result.func_188397_a();
        player.func_184611_a(hand, after);
        if (player.func_184812_l_())
        {
            after.func_190920_e(count);
            if (after.func_77984_f() && after.func_77952_i() != damage)
                after.func_196085_b(damage);
        }
        if (after.func_190926_b())
            player.func_184611_a(hand, ItemStack.field_190927_a);
        return result.func_188397_a();
    }

    /**
     * The player's right click on a block: Forge's RightClickBlock (a cancel answers with its
     * cancellation result), then the block's activation unless the player sneaks with something in
     * hand, then, when the block took nothing, the held item's use on the block (not while it cools
     * down).
     */
    public ActionResultType func_219441_a(ServerPlayerEntity player, World world, ItemStack stack, Hand hand, BlockRayTraceResult hit)
    {
        BlockPos pos = hit.func_216350_a();
        BlockState state = world.func_180495_p(pos);
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, pos, stack, world);
        if (MinecraftForge.EVENT_BUS.post(event))
            return event.getCancellationResult();
        boolean holding = !player.func_184614_ca().func_190926_b() || !player.func_184592_cb().func_190926_b();
        if (!(player.func_225608_bj_() && holding))
        {
            ActionResultType used = state.func_227031_a_(world, player, hand, hit);
            if (used.func_226246_a_())
                return used;
        }
        if (stack.func_190926_b() || player.func_184811_cZ().func_185141_a(stack.func_77973_b()))
            return ActionResultType.PASS;
        int count = stack.func_190916_E();
        ActionResultType used = stack.func_77973_b().func_195939_a(new ItemUseContext(world, player, hand, stack, pos, hit.func_216354_b()));
        if (player.func_184812_l_())
            stack.func_190920_e(count);
        return used;
    }
}
