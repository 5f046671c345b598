/*
 * Values items for a material meter and moves items into and out of the per-player storage
 * returned by NineBySixInventory.get. getStackMaterialValue is the single pricing rule. An entry
 * in the fixed table wins outright; otherwise a base of 1 gains bonuses for rarity, enchantments,
 * durability, tool tier, armor material, block hardness and material, and registry-name keywords.
 * The meter sums value times count over the storage and skips stacks carrying the Kairoseki
 * enchantment. takeMaterialItemsFromStorage spends stacks slot by slot until a threshold is
 * covered. Each method that changes the storage marks it changed and then calls save(player), so
 * callers need no extra persistence step.
 */
package net.talsario.cartaddon.abilities.gasha;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.BlockItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTier;
import net.minecraft.item.Rarity;
import net.minecraft.item.TieredItem;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.talsario.cartaddon.abilities.gasha.container.NineBySixInventory;

import xyz.pixelatedw.mineminenomi.init.ModEnchantments;

public class GashaHelper {

    // Fixed per-item material values that bypass the computed value
    private static final Map<ResourceLocation, Float> OVERRIDES = new HashMap<>();

    static {
        // Values are per single item and are multiplied by stack count later, so 64 iron nuggets
        // at 1/9 each count as about 7.1.
        put("minecraft:iron_ingot", 2.0f);
        put("minecraft:iron_nugget", 1.0f / 9.0f);
        put("minecraft:iron_block", 9.0f);

        put("minecraft:gold_ingot", 1.55f);
        put("minecraft:gold_nugget", 0.1388889f);
        put("minecraft:gold_block", 11.25f);

        put("minecraft:diamond", 5.0f);
        put("minecraft:diamond_block", 45.0f);

        put("minecraft:netherite_ingot", 12.0f);
        put("minecraft:netherite_block", 108.0f);

        put("minecraft:redstone", 0.35f);
        put("minecraft:redstone_block", 3.15f);
    }

    private static void put(String id, float value) {
        // The "namespace:path" string is parsed into a ResourceLocation, so lookups match the
        // item's registry name exactly.
        OVERRIDES.put(new ResourceLocation(id), value);
    }

    public static NineBySixInventory getGashaStorage(PlayerEntity player) {
        return NineBySixInventory.get(player);
    }

    /**
     * Reads only the storage, not the player's own inventory.
     */
    public static List<ItemStack> getAllItemsOnPlayer(PlayerEntity player) {
        return getAllItemsInStorage(player);
    }

    public static List<ItemStack> getAllItemsInStorage(PlayerEntity player) {
        return getAllItemsInStorage(getGashaStorage(player));
    }

    public static List<ItemStack> getAllItemsInStorage(NineBySixInventory storage) {
        List<ItemStack> items = new ArrayList<>();
        // Each returned stack is a copy, so changing the list or its stacks leaves the storage
        // untouched.
        for (int slot = 0; slot < storage.func_70302_i_(); slot++) {
            ItemStack stack = storage.func_70301_a(slot);
            if (stack != null && !stack.func_190926_b()) {
                items.add(stack.func_77946_l());
            }
        }
        return items;
    }

    public static float getMaterialMeter(LivingEntity entity) {
        // Only players have a storage, so any other entity counts as 0.
        if (!(entity instanceof PlayerEntity)) {
            return 0.0F;
        }
        PlayerEntity player = (PlayerEntity) entity;
        return getMaterialMeter(entity, getAllItemsInStorage(player));
    }

    public static float getMaterialMeter(LivingEntity entity, List<ItemStack> list) {
        float total = 0.0F;

        for (ItemStack stack : list) {
            if (stack == null || stack.func_190926_b()) {
                continue;
            }

            // Kairoseki-enchanted items add nothing to the meter even though they stay in storage.
            if (EnchantmentHelper.func_82781_a(stack).containsKey(ModEnchantments.KAIROSEKI.get())) {
                continue;
            }

            float value = getStackMaterialValue(entity, stack);
            total += value * stack.func_190916_E();
        }

        return total;
    }

    public static boolean hasEnoughMaterial(LivingEntity entity, float threshold) {
        return getMaterialMeter(entity) >= threshold;
    }

    public static List<ItemStack> takeMaterialItemsFromStorage(PlayerEntity player, float threshold) {
        return takeMaterialItemsFromStorage(player, threshold, stack -> true);
    }

    /**
     * Walks slots in order and removes just enough of each eligible stack to cover the remaining
     * threshold. It returns copies of what was removed so the caller can use or refund them.
     */
    public static List<ItemStack> takeMaterialItemsFromStorage(PlayerEntity player, float threshold, Predicate<ItemStack> filter) {
        NineBySixInventory storage = getGashaStorage(player);
        List<ItemStack> used = new ArrayList<>();

        // The threshold is reduced as items are taken, and the loop stops as soon as it reaches
        // zero or below.
        for (int slot = 0; slot < storage.func_70302_i_() && threshold > 0.0F; slot++) {
            ItemStack stack = storage.func_70301_a(slot);

            if (stack == null || stack.func_190926_b()) {
                continue;
            }

            if (!filter.test(stack)) {
                continue;
            }

            if (EnchantmentHelper.func_82781_a(stack).containsKey(ModEnchantments.KAIROSEKI.get())) {
                continue;
            }

            float perItem = getStackMaterialValue(player, stack);
            if (perItem <= 0.0F) {
                continue;
            }

            // Example: threshold 5 and perItem 2 give ceil(2.5) = 3 items, so a stack of 64 loses
            // 3 and the threshold becomes 5 − 6 = −1. The result can therefore overshoot the
            // request.
            int neededQty = (int) Math.ceil(threshold / perItem);
            int take = Math.min(stack.func_190916_E(), neededQty);

            if (take <= 0) {
                continue;
            }

            ItemStack removed = storage.func_70298_a(slot, take);
            if (removed != null && !removed.func_190926_b()) {
                used.add(removed.func_77946_l());
                // Uses the count actually removed, which can be less than take if the inventory
                // gives back fewer items.
                threshold -= perItem * removed.func_190916_E();
            }
        }

        // Saves even when nothing was taken.
        storage.func_70296_d();
        storage.save(player);
        return used;
    }

    public static ItemStack takeOneStackFromStorageSlot(PlayerEntity player, int slot) {
        NineBySixInventory storage = getGashaStorage(player);
        // An out-of-range slot returns an empty stack without touching or saving the storage;
        // otherwise at most one item is removed.
        if (slot < 0 || slot >= storage.func_70302_i_()) {
            return ItemStack.field_190927_a;
        }

        ItemStack removed = storage.func_70298_a(slot, 1);
        storage.func_70296_d();
        storage.save(player);
        return removed == null ? ItemStack.field_190927_a : removed;
    }

    /**
     * Unlike getMaterialMeter, this does not skip Kairoseki-enchanted stacks.
     */
    public static float getMaterialValueOfStacks(LivingEntity context, List<ItemStack> stacks) {
        float total = 0.0F;
        for (ItemStack stack : stacks) {
            if (stack == null || stack.func_190926_b()) {
                continue;
            }
            float per = getStackMaterialValue(context, stack);
            total += per * stack.func_190916_E();
        }
        return total;
    }

    /**
     * Returns true when everything fitted or there was nothing to add. The first pass tops up
     * matching stacks and the second fills empty slots. Storage is saved in every outcome, so a
     * partial insert stays in place even when false is returned; the given stack then keeps only
     * what did not fit.
     */
    public static boolean addItemToStorage(PlayerEntity player, ItemStack stack) {
        if (stack == null || stack.func_190926_b()) {
            return true;
        }

        NineBySixInventory storage = getGashaStorage(player);
        // This is the caller's own stack, not a copy, so every shrink below changes the argument;
        // giveOrDrop passes a copy for that reason.
        ItemStack remaining = stack;

        for (int slot = 0; slot < storage.func_70302_i_(); slot++) {
            ItemStack slotStack = storage.func_70301_a(slot);
            if (slotStack == null || slotStack.func_190926_b()) {
                continue;
            }

            // Stacks merge only when both the item and its tag match.
            if (!ItemStack.func_179545_c(slotStack, remaining)) {
                continue;
            }

            if (!ItemStack.func_77970_a(slotStack, remaining)) {
                continue;
            }

            // The cap is the smaller of the item's max stack size and the inventory limit, so a
            // 16-stacking item in a 64-limit inventory stops at 16.
            int max = Math.min(slotStack.func_77976_d(), storage.func_70297_j_());
            int space = max - slotStack.func_190916_E();
            if (space <= 0) {
                continue;
            }

            int move = Math.min(space, remaining.func_190916_E());
            // The grown copy is written back with setter calls instead of growing the slot's stack
            // in place, so the inventory sees a change.
            ItemStack newStack = slotStack.func_77946_l();
            newStack.func_190917_f(move);
            storage.func_70299_a(slot, newStack);

            remaining.func_190918_g(move);
            if (remaining.func_190926_b()) {
                storage.func_70296_d();
                storage.save(player);
                return true;
            }
        }

        for (int slot = 0; slot < storage.func_70302_i_(); slot++) {
            ItemStack slotStack = storage.func_70301_a(slot);
            if (slotStack != null && !slotStack.func_190926_b()) {
                continue;
            }

            // Each empty slot takes at most one max stack. For example, 100 items that stack to 64
            // put 64 here and 36 in the next empty slot.
            int move = Math.min(remaining.func_77976_d(), remaining.func_190916_E());
            ItemStack insert = remaining.func_77946_l();
            insert.func_190920_e(move);
            storage.func_70299_a(slot, insert);

            remaining.func_190918_g(move);
            if (remaining.func_190926_b()) {
                storage.func_70296_d();
                storage.save(player);
                return true;
            }
        }

        storage.func_70296_d();
        storage.save(player);
        return false;
    }

    public static void giveOrDrop(PlayerEntity player, ItemStack stack) {
        if (stack == null || stack.func_190926_b()) {
            return;
        }
        // Works on a copy so the caller's stack is not shrunk; whatever does not fit is dropped at
        // the player.
        ItemStack remaining = stack.func_77946_l();
        if (!addItemToStorage(player, remaining)) {
            player.func_71019_a(remaining, false);
        }
    }

    /**
     * Example: an unenchanted diamond sword with max damage 1561 scores 1 + 6 (1561/250 clamped to
     * 6) + 1.5 (diamond tier) + 1 ("diamond" in its name) = 9.5. A null context skips the block
     * bonuses.
     */
    public static float getStackMaterialValue(LivingEntity context, ItemStack stack) {
        Item item = stack.func_77973_b();
        ResourceLocation id = item.getRegistryName();

        if (id != null) {
            Float override = OVERRIDES.get(id);
            if (override != null) {
                return override;
            }
        }

        float value = 1.0f;

        // Common rarity adds nothing.
        Rarity rarity = stack.func_77953_t();
        if (rarity == Rarity.UNCOMMON) {
            value += 0.25f;
        } else if (rarity == Rarity.RARE) {
            value += 0.75f;
        } else if (rarity == Rarity.EPIC) {
            value += 1.5f;
        }

        // Each enchantment adds 0.2 whatever its level.
        int ench = EnchantmentHelper.func_82781_a(stack).size();
        if (ench > 0) {
            value += 0.2f * ench;
        }

        if (stack.func_77984_f()) {
            // Max damage / 250, clamped to [0.25, 6]. Max damage 32 gives 0.25 and 250 gives 1.
            value += MathHelper.func_76131_a(stack.func_77958_k() / 250.0f, 0.25f, 6.0f);
        }

        if (item instanceof TieredItem) {
            IItemTier tier = ((TieredItem) item).func_200891_e();
            value += tierToBonus(tier);
        }

        if (item instanceof ArmorItem) {
            IArmorMaterial material = ((ArmorItem) item).func_200880_d();
            value += armorToBonus(material);
        }

        // Block bonuses need a context, because hardness is read from the block's default state at
        // the context entity's own position and world.
        if (item instanceof BlockItem && context != null) {
            Block block = ((BlockItem) item).func_179223_d();
            BlockState state = block.func_176223_P();

            float hardness = 1.0f;
            // If the hardness lookup throws, the default of 1.0 is kept.
            try {
                hardness = state.func_185887_b(context.field_70170_p, context.func_233580_cy_());
            } catch (Throwable ignored) {
            }

            // Unbreakable blocks report negative hardness
            if (hardness < 0.0f) {
                // After the 0.2 scale below, this adds 5.
                hardness = 25.0f;
            }

            // Hardness 1.5 adds 0.3; anything at hardness 50 or above hits the 10 cap.
            value += MathHelper.func_76131_a(hardness * 0.2f, 0.0f, 10.0f);

            // Materials are compared by identity, and only these five add a bonus.
            Material material = state.func_185904_a();
            if (material == Material.field_151573_f) {
                value += 1.5f;
            } else if (material == Material.field_151576_e) {
                value += 1.0f;
            } else if (material == Material.field_151574_g) {
                value += 2.0f;
            } else if (material == Material.field_151575_d) {
                value += 0.35f;
            } else if (material == Material.field_151592_s) {
                value += 0.2f;
            }
        }

        // Matches against the full "namespace:path" text. Only the first keyword found counts, so
        // a name with both "netherite" and "diamond" adds 2.
        if (id != null) {
            String path = id.toString();
            if (path.contains("netherite")) {
                value += 2.0f;
            } else if (path.contains("diamond")) {
                value += 1.0f;
            } else if (path.contains("obsidian")) {
                value += 1.5f;
            }
        }

        return Math.max(0.05f, value);
    }

    /**
     * Compared by identity with the vanilla tiers, so any other IItemTier gets 0.35.
     */
    private static float tierToBonus(IItemTier tier) {
        if (tier == ItemTier.WOOD) {
            return 0.10f;
        }
        if (tier == ItemTier.STONE) {
            return 0.25f;
        }
        if (tier == ItemTier.IRON) {
            return 0.75f;
        }
        if (tier == ItemTier.DIAMOND) {
            return 1.5f;
        }
        if (tier == ItemTier.NETHERITE) {
            return 2.5f;
        }
        return 0.35f;
    }

    /**
     * Matched by substring of the material's name, checked in the order shown. A name that matches
     * none gets 0.40.
     */
    private static float armorToBonus(IArmorMaterial material) {
        String name = material.func_200897_d();
        if (name.contains("leather")) {
            return 0.15f;
        }
        if (name.contains("chain")) {
            return 0.35f;
        }
        if (name.contains("iron")) {
            return 0.85f;
        }
        if (name.contains("diamond")) {
            return 1.65f;
        }
        if (name.contains("netherite")) {
            return 2.75f;
        }
        return 0.40f;
    }
}
