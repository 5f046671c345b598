// Stand-in for net.minecraftforge.event.entity.player.PlayerInteractEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Cancelable;

/**
 * A player's use of a hand: on an entity, a block or in the air. The held stack and the world are
 * given when the event is made. A cancelled event answers with getCancellationResult.
 */
public class PlayerInteractEvent extends PlayerEvent
{
    private final Hand hand;
    private final BlockPos pos;
    private final ItemStack stack;
    private final World world;
    private ActionResultType cancellationResult = ActionResultType.PASS;

    public PlayerInteractEvent(PlayerEntity player, Hand hand, BlockPos pos, ItemStack stack, World world)
    {
        super(player);
        this.hand = hand;
        this.pos = pos;
        this.stack = stack;
        this.world = world;
    }

    public Hand getHand()
    {
        return this.hand;
    }

    public ItemStack getItemStack()
    {
        // The stack is kept as given to the constructor, whereas Forge reads it from the player's
        // hand on each call.
        return this.stack;
    }

    public BlockPos getPos()
    {
        return this.pos;
    }

    public World getWorld()
    {
        return this.world;
    }

    public ActionResultType getCancellationResult()
    {
        return this.cancellationResult;
    }

    public void setCancellationResult(ActionResultType result)
    {
        this.cancellationResult = result;
    }

    @Cancelable
    public static class EntityInteract extends PlayerInteractEvent
    {
        private final Entity target;

        public EntityInteract(PlayerEntity player, Hand hand, Entity target, ItemStack stack, World world)
        {
            // The position is null in this stub, whereas Forge gives the target's position.
            super(player, hand, null, stack, world);
            this.target = target;
        }

        public Entity getTarget()
        {
            return this.target;
        }
    }

    @Cancelable
    public static class RightClickBlock extends PlayerInteractEvent
    {
        public RightClickBlock(PlayerEntity player, Hand hand, BlockPos pos, ItemStack stack, World world)
        {
            super(player, hand, pos, stack, world);
        }
    }

    @Cancelable
    public static class RightClickItem extends PlayerInteractEvent
    {
        public RightClickItem(PlayerEntity player, Hand hand, ItemStack stack, World world)
        {
            // The position is null in this stub, whereas Forge gives the player's position.
            super(player, hand, null, stack, world);
        }
    }
}
