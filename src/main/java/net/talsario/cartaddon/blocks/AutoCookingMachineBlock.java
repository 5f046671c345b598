/*
 * Exchanges the whole stack a player uses on this block for randomly chosen food, on the side
 * where world.field_72995_K is false. The use handler refuses stacks already tagged as machine
 * output and asks createRewards for an ordered map of item to total amount. It then consumes the
 * entire held stack and passes each map entry to giveReward, which splits the amount into stacks,
 * tags each with MACHINE_OUTPUT_TAG and inserts or drops it. createRewards applies the first input
 * rule that matches, and every roll, including those in the food pickers, draws from one shared
 * static Random.
 */
package net.talsario.cartaddon.blocks;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class AutoCookingMachineBlock extends Block {

    /**
     * Key written as true on every reward stack; isMachineOutput reads the same key, so food
     * produced here cannot be fed back in for another exchange.
     */
    private static final String MACHINE_OUTPUT_TAG = "CartAutoCookingMachineOutput";
    /**
     * Shared by every machine and every call, so each roll in createRewards and the food pickers
     * advances the same sequence.
     */
    private static final Random RANDOM = new Random();

    public AutoCookingMachineBlock() {
        super(Properties.func_200945_a(Material.field_151573_f)
                .func_200948_a(4.5F, 7.0F)
                .func_235861_h_());
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        ItemStack input = player.func_184586_b(hand);

        // When the held stack's func_190926_b check is true, PASS is returned and no message,
        // sound or reward follows.
        if (input.func_190926_b()) {
            return ActionResultType.PASS;
        }

        // Returns before the stack is touched, so consuming, rewarding and messaging only happen
        // where field_72995_K is false.
        if (world.field_72995_K) {
            return ActionResultType.SUCCESS;
        }

        if (isMachineOutput(input)) {
            player.func_146105_b(new StringTextComponent(
                    "This food was already improved by the Auto Cooking Machine."
            ), true);
            return ActionResultType.SUCCESS;
        }

        Map<Item, Integer> rewards = createRewards(input);

        // Items matched by no rule give an empty map; the held stack is left unchanged and only
        // this message is shown.
        if (rewards.isEmpty()) {
            player.func_146105_b(new StringTextComponent(
                    "The Auto Cooking Machine cannot exchange this item."
            ), true);
            return ActionResultType.SUCCESS;
        }

        // The whole stack is consumed rather than one item because createRewards already rolled
        // once per item in the count; the count is read before shrinking.
        int inputCount = input.func_190916_E();
        input.func_190918_g(inputCount);

        // LinkedHashMap iteration hands out rewards in the order each food type was first rolled.
        for (Map.Entry<Item, Integer> entry : rewards.entrySet()) {
            giveReward(player, world, pos, entry.getKey(), entry.getValue());
        }

        // Two sounds are layered at the block with different volumes and pitches, both passing
        // null as the player argument.
        world.func_184133_a(
                null,
                pos,
                SoundEvents.field_187652_bv,
                SoundCategory.BLOCKS,
                0.7F,
                1.15F
        );

        world.func_184133_a(
                null,
                pos,
                SoundEvents.field_187604_bf,
                SoundCategory.BLOCKS,
                0.35F,
                1.6F
        );

        player.func_146105_b(new StringTextComponent(
                "Auto Cooking Machine exchanged your items for food."
        ), true);

        return ActionResultType.SUCCESS;
    }

    /**
     * Rules are checked top to bottom and the first match returns, so order decides the outcome
     * for an item that more than one rule could accept.
     */
    private static Map<Item, Integer> createRewards(ItemStack input) {
        Map<Item, Integer> rewards = new LinkedHashMap<>();

        Item item = input.func_77973_b();
        int count = input.func_190916_E();

        if (item == Items.field_151074_bl) {
            // Each item of the stack rolls separately: 1 + nextInt(5) gives 1 to 5, so a stack of
            // 3 yields 3 to 15 food in total, merged by type.
            for (int i = 0; i < count; i++) {
                addReward(rewards, randomGoodFood(), 1 + RANDOM.nextInt(5));
            }
            return rewards;
        }

        if (item == Items.field_151043_k) {
            // Per item: 8 to 20 of a good food, a 1 in 4 chance of 1 to 3 field_151150_bK, and a 1
            // in 12 chance of one field_151153_ao.
            for (int i = 0; i < count; i++) {
                addReward(rewards, randomGoodFood(), 8 + RANDOM.nextInt(13));

                if (RANDOM.nextInt(4) == 0) {
                    addReward(rewards, Items.field_151150_bK, 1 + RANDOM.nextInt(3));
                }

                if (RANDOM.nextInt(12) == 0) {
                    addReward(rewards, Items.field_151153_ao, 1);
                }
            }
            return rewards;
        }

        if (item == Items.field_221696_bj) {
            // Per item: 12 to 24 field_151150_bK, 24 to 56 of a luxury food, and a 1 in 3 chance
            // of 1 to 3 field_151153_ao; two items always give at least 24 and 48 of the first
            // two.
            for (int i = 0; i < count; i++) {
                addReward(rewards, Items.field_151150_bK, 12 + RANDOM.nextInt(13));
                addReward(rewards, randomLuxuryFood(), 24 + RANDOM.nextInt(33));

                if (RANDOM.nextInt(3) == 0) {
                    addReward(rewards, Items.field_151153_ao, 1 + RANDOM.nextInt(3));
                }
            }
            return rewards;
        }

        // The cooked-version check runs before the farm lists, so an item also listed in
        // isFarmOrForageItem, such as field_151174_bG, is cooked instead.
        Item cooked = getCookedVersion(item);

        if (cooked != null) {
            // One cooked item per input item; each input item then has its own 1 in 5 chance of
            // one bonus food, so a stack of 10 averages 2 bonus items.
            addReward(rewards, cooked, count);

            for (int i = 0; i < count; i++) {
                if (RANDOM.nextInt(5) == 0) {
                    addReward(rewards, randomBonusFood(), 1);
                }
            }

            return rewards;
        }

        // Converts one-for-one into field_151083_be with no random extras.
        if (item == Items.field_151025_P) {
            addReward(rewards, Items.field_151083_be, count);
            return rewards;
        }

        // Checked before isFarmOrForageItem; each item gives 4 to 8 of one farm food.
        if (isBigFarmItem(item)) {
            for (int i = 0; i < count; i++) {
                addReward(rewards, randomFarmFood(), 4 + RANDOM.nextInt(5));
            }
            return rewards;
        }

        if (isFarmOrForageItem(item)) {
            for (int i = 0; i < count; i++) {
                // Each item gives 1 to 3 of one farm food, a smaller yield than the big farm
                // items.
                addReward(rewards, randomFarmFood(), 1 + RANDOM.nextInt(3));
            }
            return rewards;
        }

        // Fallback for any remaining item whose func_219971_r check is true: one better food per
        // item.
        if (item.func_219971_r()) {
            for (int i = 0; i < count; i++) {
                addReward(rewards, randomBetterFood(), 1);
            }
            return rewards;
        }

        // An empty map is how the caller learns that no rule matched.
        return rewards;
    }

    /**
     * Returns the paired output or null; null lets createRewards move on to the later rules.
     */
    private static Item getCookedVersion(Item item) {
        if (item == Items.field_151082_bd) {
            return Items.field_151083_be;
        }

        if (item == Items.field_151147_al) {
            return Items.field_151157_am;
        }

        if (item == Items.field_151076_bf) {
            return Items.field_151077_bg;
        }

        if (item == Items.field_179561_bm) {
            return Items.field_179557_bn;
        }

        if (item == Items.field_179558_bo) {
            return Items.field_179559_bp;
        }

        if (item == Items.field_196086_aW) {
            return Items.field_196102_ba;
        }

        if (item == Items.field_196087_aX) {
            return Items.field_196104_bb;
        }

        if (item == Items.field_151174_bG) {
            return Items.field_151168_bH;
        }

        return null;
    }

    /**
     * Compares against the items obtained from three blocks through func_199767_j.
     */
    private static boolean isBigFarmItem(Item item) {
        return item == Blocks.field_150407_cf.func_199767_j()
                || item == Blocks.field_150423_aK.func_199767_j()
                || item == Blocks.field_150440_ba.func_199767_j();
    }

    /**
     * Membership is by reference comparison, so accepting another item means adding another clause
     * here.
     */
    private static boolean isFarmOrForageItem(Item item) {
        return item == Items.field_151015_O
                || item == Items.field_151172_bF
                || item == Items.field_151174_bG
                || item == Items.field_185164_cV
                || item == Items.field_151014_N
                || item == Items.field_151080_bb
                || item == Items.field_151081_bc
                || item == Items.field_185163_cU
                || item == Items.field_222065_kN
                || item == Items.field_221774_cw
                || item == Items.field_222066_kO
                || item == Items.field_203180_bP
                || item == Items.field_222068_kQ
                || item == Items.field_222112_pR
                || item == Items.field_151034_e
                || item == Items.field_151127_ba
                || item == Items.field_196130_bo
                || item == Items.field_221692_bh
                || item == Items.field_221694_bi
                || item == Items.field_234722_bw_
                || item == Items.field_234723_bx_
                || item == Items.field_151075_bm
                || item == Items.field_185161_cS
                || item == Blocks.field_196674_t.func_199767_j()
                || item == Blocks.field_196675_u.func_199767_j()
                || item == Blocks.field_196676_v.func_199767_j()
                || item == Blocks.field_196678_w.func_199767_j()
                || item == Blocks.field_196679_x.func_199767_j()
                || item == Blocks.field_196680_y.func_199767_j()
                || item == Blocks.field_196642_W.func_199767_j()
                || item == Blocks.field_196645_X.func_199767_j()
                || item == Blocks.field_196647_Y.func_199767_j()
                || item == Blocks.field_196648_Z.func_199767_j()
                || item == Blocks.field_196572_aa.func_199767_j()
                || item == Blocks.field_196574_ab.func_199767_j()
                || item == Blocks.field_150349_c.func_199767_j()
                || item == Blocks.field_196804_gh.func_199767_j()
                || item == Blocks.field_196554_aH.func_199767_j()
                || item == Blocks.field_196805_gi.func_199767_j()
                || item == Blocks.field_196605_bc.func_199767_j()
                || item == Blocks.field_196606_bd.func_199767_j()
                || item == Blocks.field_196607_be.func_199767_j()
                || item == Blocks.field_196609_bf.func_199767_j()
                || item == Blocks.field_196610_bg.func_199767_j()
                || item == Blocks.field_196612_bh.func_199767_j()
                || item == Blocks.field_196613_bi.func_199767_j()
                || item == Blocks.field_196614_bj.func_199767_j()
                || item == Blocks.field_196615_bk.func_199767_j()
                || item == Blocks.field_196616_bl.func_199767_j()
                || item == Blocks.field_222387_by.func_199767_j()
                || item == Blocks.field_222383_bA.func_199767_j()
                || item == Blocks.field_196800_gd.func_199767_j()
                || item == Blocks.field_196801_ge.func_199767_j()
                || item == Blocks.field_196802_gf.func_199767_j()
                || item == Blocks.field_196803_gg.func_199767_j()
                || item == Blocks.field_150338_P.func_199767_j()
                || item == Blocks.field_150337_Q.func_199767_j();
    }

    private static Item randomFarmFood() {
        // Ten outcomes, each with a 1 in 10 chance; the final return covers roll 9.
        int roll = RANDOM.nextInt(10);

        if (roll == 0) {
            return Items.field_151025_P;
        }

        if (roll == 1) {
            return Items.field_151168_bH;
        }

        if (roll == 2) {
            return Items.field_151106_aX;
        }

        if (roll == 3) {
            return Items.field_151158_bO;
        }

        if (roll == 4) {
            return Items.field_151009_A;
        }

        if (roll == 5) {
            return Items.field_185165_cW;
        }

        if (roll == 6) {
            return Items.field_151034_e;
        }

        if (roll == 7) {
            return Items.field_151127_ba;
        }

        if (roll == 8) {
            return Items.field_222112_pR;
        }

        return Items.field_203180_bP;
    }

    private static Item randomBetterFood() {
        // Eight outcomes at 1 in 8 each; the final return covers roll 7.
        int roll = RANDOM.nextInt(8);

        if (roll == 0) {
            return Items.field_151083_be;
        }

        if (roll == 1) {
            return Items.field_151157_am;
        }

        if (roll == 2) {
            return Items.field_151077_bg;
        }

        if (roll == 3) {
            return Items.field_179557_bn;
        }

        if (roll == 4) {
            return Items.field_151158_bO;
        }

        if (roll == 5) {
            return Items.field_151168_bH;
        }

        if (roll == 6) {
            return Items.field_151009_A;
        }

        return Items.field_196104_bb;
    }

    private static Item randomBonusFood() {
        // Six outcomes at 1 in 6 each; the final return covers roll 5.
        int roll = RANDOM.nextInt(6);

        if (roll == 0) {
            return Items.field_151025_P;
        }

        if (roll == 1) {
            return Items.field_151168_bH;
        }

        if (roll == 2) {
            return Items.field_151106_aX;
        }

        if (roll == 3) {
            return Items.field_151158_bO;
        }

        if (roll == 4) {
            return Items.field_151077_bg;
        }

        return Items.field_196102_ba;
    }

    private static Item randomGoodFood() {
        // Twelve outcomes at 1 in 12 each; the final return covers roll 11.
        int roll = RANDOM.nextInt(12);

        if (roll == 0) {
            return Items.field_151083_be;
        }

        if (roll == 1) {
            return Items.field_151157_am;
        }

        if (roll == 2) {
            return Items.field_151077_bg;
        }

        if (roll == 3) {
            return Items.field_179557_bn;
        }

        if (roll == 4) {
            return Items.field_196104_bb;
        }

        if (roll == 5) {
            return Items.field_151158_bO;
        }

        if (roll == 6) {
            return Items.field_151009_A;
        }

        if (roll == 7) {
            return Items.field_179560_bq;
        }

        if (roll == 8) {
            return Items.field_151168_bH;
        }

        if (roll == 9) {
            return Items.field_151106_aX;
        }

        if (roll == 10) {
            return Items.field_151150_bK;
        }

        return Items.field_151025_P;
    }

    private static Item randomLuxuryFood() {
        // Eight outcomes at 1 in 8 each; the final return covers roll 7.
        int roll = RANDOM.nextInt(8);

        if (roll == 0) {
            return Items.field_151083_be;
        }

        if (roll == 1) {
            return Items.field_151157_am;
        }

        if (roll == 2) {
            return Items.field_179560_bq;
        }

        if (roll == 3) {
            return Items.field_151158_bO;
        }

        if (roll == 4) {
            return Items.field_151150_bK;
        }

        if (roll == 5) {
            return Items.field_196104_bb;
        }

        if (roll == 6) {
            return Items.field_222070_lD;
        }

        return Items.field_179557_bn;
    }

    /**
     * Ignores null items and amounts of zero or less; otherwise adds to any existing total, so
     * rolls of 3 and then 4 of the same food merge into 7.
     */
    private static void addReward(Map<Item, Integer> rewards, Item item, int amount) {
        if (item == null || amount <= 0) {
            return;
        }

        rewards.put(item, rewards.getOrDefault(item, 0) + amount);
    }

    /**
     * Only a stack that has tag data (func_77942_o) whose MACHINE_OUTPUT_TAG entry reads true
     * counts as machine output.
     */
    private static boolean isMachineOutput(ItemStack stack) {
        if (stack.func_190926_b()) {
            return false;
        }

        if (!stack.func_77942_o()) {
            return false;
        }

        CompoundNBT tag = stack.func_77978_p();
        return tag != null && tag.func_74767_n(MACHINE_OUTPUT_TAG);
    }

    /**
     * Writes the key into the compound returned by func_196082_o, skipping stacks whose
     * func_190926_b check is true.
     */
    private static void markAsMachineOutput(ItemStack stack) {
        if (stack.func_190926_b()) {
            return;
        }

        stack.func_196082_o().func_74757_a(MACHINE_OUTPUT_TAG, true);
    }

    private static void giveReward(
            PlayerEntity player,
            World world,
            BlockPos pos,
            Item item,
            int amount
    ) {
        if (amount <= 0) {
            return;
        }

        // The per-stack limit is read once from a single-item stack of the reward item.
        int maxStackSize = new ItemStack(item).func_77976_d();

        while (amount > 0) {
            // Splits the amount into chunks no larger than the limit: with a limit of 64, an
            // amount of 100 gives stacks of 64 and then 36.
            int stackSize = Math.min(amount, maxStackSize);
            ItemStack reward = new ItemStack(item, stackSize);

            // Tagged before insertion, so both inserted and dropped stacks carry the key.
            markAsMachineOutput(reward);

            // Decremented before the inventory call, so the loop's progress does not depend on how
            // much of the stack was accepted.
            amount -= stackSize;

            boolean added = player.field_71071_by.func_70441_a(reward);

            // Whatever did not fit into the inventory is dropped above the machine.
            if (!added || !reward.func_190926_b()) {
                // Spawned at the horizontal centre of the block and one block above its base,
                // holding the same reward stack object passed to the inventory.
                ItemEntity itemEntity = new ItemEntity(
                        world,
                        pos.func_177958_n() + 0.5D,
                        pos.func_177956_o() + 1.0D,
                        pos.func_177952_p() + 0.5D,
                        reward
                );

                itemEntity.func_174869_p();
                world.func_217376_c(itemEntity);
            }
        }
    }
}
