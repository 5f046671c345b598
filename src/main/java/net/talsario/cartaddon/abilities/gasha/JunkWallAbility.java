/*
 * Ability that builds a temporary wall in front of the player from block items in the storage,
 * then takes it down when its continuous phase ends. A use while inactive and off cooldown calls
 * createWall, which picks slots at random weighted by material value, removes one item per placed
 * block, and records each placement in placedBlocks. startContinuity then runs for HOLD_TIME. A
 * second use or the hold running out triggers onEndContinuity, which removes still-standing
 * blocks, puts their items back in storage (dropping overflow) and only then starts the cooldown.
 * placedBlocks is per-instance state shared between the two phases.
 */
package net.talsario.cartaddon.abilities.gasha;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.Util;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.abilities.gasha.container.NineBySixInventory;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEnchantments;
import xyz.pixelatedw.mineminenomi.init.ModI18n;

public class JunkWallAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "cartaddon",
            "junk_wall",
            ImmutablePair.of("Creates a massive temporary wall made from random blocks inside the user's Gasha Storage.", null)
    );

    private static final float COOLDOWN = 200.0F;
    private static final int HOLD_TIME = 200;

    /**
     * The wall is 2 layers deep, 8 tall and 11 wide, centred on the facing line and starting 2
     * blocks ahead, so it holds at most 176 blocks.
     */
    private static final int THICKNESS = 2;
    private static final int HEIGHT = 8;
    private static final int LENGTH = 11;
    private static final int FORWARD_DISTANCE = 2;

    public static final AbilityCore<JunkWallAbility> INSTANCE = new AbilityCore.Builder(
            "Junk Wall",
            AbilityCategory.DEVIL_FRUITS,
            JunkWallAbility::new
    ).addDescriptionLine(DESCRIPTION)
     .addAdvancedDescriptionLine(
            AbilityDescriptionLine.NEW_LINE,
            ContinuousComponent.getTooltip(HOLD_TIME),
            CooldownComponent.getTooltip(COOLDOWN)
     ).build();

    /**
     * One entry per block placed by the current wall. It is cleared before a new wall is built and
     * after the refund.
     */
    private final List<PlacedJunkBlock> placedBlocks = new ArrayList<>();
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(this::onStartContinuity)
            .addEndEvent(this::onEndContinuity);

    public JunkWallAbility(AbilityCore<JunkWallAbility> core) {
        super(core);
        this.isNew = true;

        this.addComponents(continuousComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) return;
        if (!(entity instanceof ServerPlayerEntity)) return;

        ServerPlayerEntity player = (ServerPlayerEntity) entity;

        // Using the ability while the wall stands ends it early, which runs the refund in
        // onEndContinuity.
        if (continuousComponent.isContinuous()) {
            continuousComponent.stopContinuity(player);
            return;
        }

        if (cooldownComponent.isOnCooldown()) {
            return;
        }

        placedBlocks.clear();

        int placed = createWall(player);
        // When nothing could be placed, no continuity and no cooldown start; the player only gets
        // the message.
        if (placed <= 0) {
            player.func_145747_a(ModI18n.ABILITY_MESSAGE_NOT_ENOUGH_MATERIALS, Util.field_240973_b_);
            return;
        }

        continuousComponent.startContinuity(player, HOLD_TIME);
    }

    private void onStartContinuity(LivingEntity entity, IAbility ability) {
    }

    private void onEndContinuity(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) return;
        if (!(entity instanceof ServerPlayerEntity)) return;

        ServerPlayerEntity player = (ServerPlayerEntity) entity;

        returnUnbrokenBlocks(player);
        placedBlocks.clear();

        // The cooldown is started only here, so it counts from when the wall comes down.
        cooldownComponent.startCooldown(player, COOLDOWN);
    }

    private int createWall(ServerPlayerEntity player) {
        NineBySixInventory storage = GashaHelper.getGashaStorage(player);

        Direction facing = player.func_174811_aO();
        // Rotating clockwise gives the wall's width axis: facing north gives east, so w runs along
        // x and t pushes further layers north.
        Direction right = facing.func_176746_e();

        // The front face sits 2 blocks ahead of the player's block position, at foot level.
        BlockPos base = player.func_233580_cy_().func_177967_a(facing, FORWARD_DISTANCE);

        int half = LENGTH / 2;
        Random rng = player.func_70681_au();

        int placed = 0;

        // Fills front layer first, then column by column from left to right, bottom to top.
        for (int t = 0; t < THICKNESS; t++) {
            for (int w = -half; w <= half; w++) {
                for (int y = 0; y < HEIGHT; y++) {
                    // Stops early, saving the items already removed, once no placeable block
                    // remains.
                    if (!hasPlaceableBlock(storage)) {
                        storage.func_70296_d();
                        storage.save(player);
                        return placed;
                    }

                    BlockPos pos = base
                            .func_177982_a(right.func_82601_c() * w, y, right.func_82599_e() * w)
                            .func_177967_a(facing, t);

                    if (!canOverwriteHere(player, pos)) {
                        continue;
                    }

                    // A slot is chosen anew for every cell, so one wall can mix block types in
                    // proportion to their weights.
                    int slot = pickWeightedRandomBlockSlot(player, storage, rng);
                    if (slot < 0) {
                        continue;
                    }

                    ItemStack chosen = storage.func_70301_a(slot);
                    if (chosen == null || chosen.func_190926_b() || !(chosen.func_77973_b() instanceof BlockItem)) {
                        continue;
                    }

                    BlockItem blockItem = (BlockItem) chosen.func_77973_b();
                    BlockState state = blockItem.func_179223_d().func_176223_P();

                    // Flag 3 sends a block update and syncs the change to clients.
                    player.field_70170_p.func_180501_a(pos, state, 3);

                    // The placement is checked before an item is taken, so a rejected set costs
                    // nothing.
                    if (player.field_70170_p.func_180495_p(pos).func_177230_c() != state.func_177230_c()) {
                        continue;
                    }

                    ItemStack removed = storage.func_70298_a(slot, 1);
                    if (removed == null || removed.func_190926_b()) {
                        continue;
                    }

                    // The refund is a one-item copy made before the removed stack can change, so
                    // the same block returns as one item.
                    ItemStack refundStack = removed.func_77946_l();
                    refundStack.func_190920_e(1);

                    placedBlocks.add(new PlacedJunkBlock(pos.func_185334_h(), state, refundStack));
                    placed++;
                }
            }
        }

        storage.func_70296_d();
        storage.save(player);
        return placed;
    }

    private boolean hasPlaceableBlock(NineBySixInventory storage) {
        for (int i = 0; i < storage.func_70302_i_(); i++) {
            ItemStack stack = storage.func_70301_a(i);
            if (isPlaceableBlockStack(stack)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Excludes empty, Kairoseki-enchanted and non-block stacks, and blocks whose default state is
     * air.
     */
    private boolean isPlaceableBlockStack(ItemStack stack) {
        if (stack == null || stack.func_190926_b()) {
            return false;
        }

        if (EnchantmentHelper.func_82781_a(stack).containsKey(ModEnchantments.KAIROSEKI.get())) {
            return false;
        }

        if (!(stack.func_77973_b() instanceof BlockItem)) {
            return false;
        }

        BlockItem blockItem = (BlockItem) stack.func_77973_b();
        if (blockItem.func_179223_d() == null) {
            return false;
        }

        return !blockItem.func_179223_d().func_176223_P().func_196958_f();
    }

    // Picks a slot at random, weighted by material value times stack size
    private int pickWeightedRandomBlockSlot(LivingEntity context, NineBySixInventory storage, Random rng) {
        double total = 0.0D;

        double[] weights = new double[storage.func_70302_i_()];
        for (int i = 0; i < storage.func_70302_i_(); i++) {
            ItemStack stack = storage.func_70301_a(i);

            if (!isPlaceableBlockStack(stack)) {
                weights[i] = 0.0D;
                continue;
            }

            float value = GashaHelper.getStackMaterialValue(context, stack);

            // The count counts as at least 1 and the value as at least 0.05, so every placeable
            // slot gets a positive weight.
            double weight = Math.max(0.05D, (double) value) * Math.max(1, stack.func_190916_E());
            weights[i] = weight;
            total += weight;
        }

        if (total <= 0.0D) {
            return -1;
        }

        // Example: weights 3 and 1 give total 4. A roll of 2.5 drops to −0.5 at slot 0 and picks
        // it; a roll of 3.5 drops to 0.5, then −0.5, and picks slot 1.
        double roll = rng.nextDouble() * total;

        for (int i = 0; i < weights.length; i++) {
            roll -= weights[i];
            // Requiring a positive weight stops a zero-weight slot being chosen when the roll
            // lands exactly on 0.
            if (roll <= 0.0D && weights[i] > 0.0D) {
                return i;
            }
        }

        // Fallback for floating-point rounding that leaves the roll slightly above 0 after the
        // last slot; it takes the last weighted slot.
        for (int i = weights.length - 1; i >= 0; i--) {
            if (weights[i] > 0.0D) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Only positions still holding the placed block are cleared and refunded. Blocks broken or
     * replaced in the meantime give nothing back.
     */
    private void returnUnbrokenBlocks(ServerPlayerEntity player) {
        for (PlacedJunkBlock placed : placedBlocks) {
            BlockState currentState = player.field_70170_p.func_180495_p(placed.pos);

            if (currentState.func_177230_c() != placed.state.func_177230_c()) {
                continue;
            }

            player.field_70170_p.func_180501_a(placed.pos, Blocks.field_150350_a.func_176223_P(), 3);

            ItemStack refund = placed.refund.func_77946_l();
            // A refund that does not fit in storage is dropped at the player.
            if (!GashaHelper.addItemToStorage(player, refund)) {
                player.func_71019_a(refund, false);
            }
        }

        GashaHelper.getGashaStorage(player).func_70296_d();
        GashaHelper.getGashaStorage(player).save(player);
    }

    private boolean canOverwriteHere(ServerPlayerEntity player, BlockPos pos) {
        // Skips positions the world does not let this player modify.
        if (!player.field_70170_p.func_175660_a(player, pos)) {
            return false;
        }

        BlockState state = player.field_70170_p.func_180495_p(pos);

        // Cells whose fluid state is not empty are skipped. Air always qualifies, and other blocks
        // pass only when their material is replaceable.
        if (!state.func_204520_s().func_206888_e()) {
            return false;
        }

        if (state.func_196958_f()) {
            return true;
        }

        // Any other block is overwritten only when its material counts as replaceable.
        return state.func_185904_a().func_76222_j();
    }

    /**
     * Records what was placed where and the single item to give back if that block is still there
     * when the wall ends.
     */
    private static class PlacedJunkBlock {
        private final BlockPos pos;
        private final BlockState state;
        private final ItemStack refund;

        private PlacedJunkBlock(BlockPos pos, BlockState state, ItemStack refund) {
            this.pos = pos;
            this.state = state;
            this.refund = refund;
        }
    }
}
