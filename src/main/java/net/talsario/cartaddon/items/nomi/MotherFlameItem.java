/*
 * Places a unique Mother Flame block from a single, fireproof item and enforces that uniqueness
 * through the shared crafting rules. On crafting the server registers the stack with those rules,
 * and every server inventory tick re-checks it, emptying any stack the rules reject. Use on a
 * block picks a replaceable target, places the block server-side and consumes the item outside
 * creative mode. As furnace fuel it reports the maximum burn time and returns a one-item copy of
 * itself as its container item.
 */
package net.talsario.cartaddon.items.nomi;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.Rarity;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.talsario.cartaddon.api.abilities.BrainBrainCraftingRules;
import net.talsario.cartaddon.init.CartBlocks;

import xyz.pixelatedw.mineminenomi.init.ModCreativeTabs;

public class MotherFlameItem extends Item {

    public MotherFlameItem() {
        // One per stack, immune to fire and shown with epic rarity in the mod's misc tab.
        super(new Item.Properties().func_200916_a(ModCreativeTabs.MISC).func_200917_a(1).func_234689_a_().func_208103_a(Rarity.EPIC));
    }

    @Override
    public ActionResultType func_195939_a(ItemUseContext context) {
        World world = context.func_195991_k();
        ItemStack stack = context.func_195996_i();
        PlayerEntity player = context.func_195999_j();

        // Validity is checked on the server only; a rejected stack fails here before any block is
        // inspected.
        if (!world.field_72995_K && !BrainBrainCraftingRules.isValidUniqueStack(stack, world))
            return ActionResultType.FAIL;

        BlockPos pos = context.func_195995_a();
        BlockState clickedState = world.func_180495_p(pos);

        // Replaceable targets such as grass are overwritten in place; otherwise the block on the
        // clicked face is used, so clicking the top of stone at (0,64,0) targets (0,65,0).
        if (!clickedState.func_185904_a().func_76222_j())
            pos = pos.func_177972_a(context.func_196000_l());

        BlockState placementState = world.func_180495_p(pos);
        // The chosen spot must itself be replaceable, so clicking the side of a wall with a solid
        // block behind that face fails.
        if (!placementState.func_185904_a().func_76222_j())
            return ActionResultType.FAIL;

        // A null player skips the edit-permission check and continues to placement.
        if (player != null && !player.func_175151_a(pos, context.func_196000_l(), stack))
            return ActionResultType.FAIL;

        if (!world.field_72995_K) {
            // Flag 3 both notifies neighbouring blocks and sends the change to clients.
            world.func_180501_a(pos, CartBlocks.MOTHER_FLAME.get().func_176223_P(), 3);
            // Pitch varies randomly between 0.8 and 1.2.
            world.func_184133_a(null, pos, SoundEvents.field_187649_bu, SoundCategory.BLOCKS, 1.0F, world.field_73012_v.nextFloat() * 0.4F + 0.8F);
            // With no player, as with a survival player, the item is consumed.
            if (player == null || !player.field_71075_bZ.field_75098_d)
                stack.func_190918_g(1);
        }

        // Reports success on the client, where nothing was placed, so the hand still animates.
        return ActionResultType.func_233537_a_(world.field_72995_K);
    }

    @Override
    public void func_77622_d(ItemStack stack, World world, PlayerEntity player) {
        super.func_77622_d(stack, world, player);

        if (!world.field_72995_K)
            BrainBrainCraftingRules.handleCraftedStack(player, stack);
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isHeld) {
        super.func_77663_a(stack, world, entity, slot, isHeld);

        if (world.field_72995_K)
            return;

        // A count of zero empties the slot, removing any copy the rules do not accept.
        if (!BrainBrainCraftingRules.isValidUniqueStack(stack, world))
            stack.func_190920_e(0);
    }

    @Override
    public int getBurnTime(ItemStack itemStack, @Nullable IRecipeType<?> recipeType) {
        // Makes one flame item last as long as a furnace can count.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean hasContainerItem(ItemStack stack) {
        return true;
    }

    @Override
    public ItemStack getContainerItem(ItemStack stack) {
        // The copy keeps the stack's tag data, so a unique flame used up as fuel or ingredient
        // comes back as the same one-item stack.
        ItemStack copy = stack.func_77946_l();
        copy.func_190920_e(1);
        return copy;
    }
}
