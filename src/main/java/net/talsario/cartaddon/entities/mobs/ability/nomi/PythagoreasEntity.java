/*
 * Runs an owner-bound companion that crafts a chosen target item from its own 27-slot inventory.
 * The owner sets the target by sneak-using the entity with a stack, and fills the inventory
 * through a chest menu opened by a plain use; the entity also walks to dropped items within six
 * blocks and picks them up. Every tenth satellite tick with a target, it finds a crafting table,
 * then crafts sticks through a dedicated plank-and-log path and anything else through the world's
 * crafting recipes. Each recipe craft is planned slot by slot, checked on a scratch 3x3 grid and
 * only then consumed. Results go first to block inventories nearby, then into its own inventory,
 * and last are dropped as an item entity, while target and inventory persist in saved data and
 * drop on death.
 */
package net.talsario.cartaddon.entities.mobs.ability.nomi;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.CraftingInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Inventory;
import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.ICraftingRecipe;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapedRecipe;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartEntities;

public class PythagoreasEntity extends NomiSatelliteBaseEntity implements INamedContainerProvider {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("cartaddon", "textures/models/pythagoreas.png");

    /**
     * Save-data keys for the target stack and the inventory list; changing them means existing
     * saved values are no longer read back.
     */
    private static final String TARGET_STACK_TAG = "PythagoreasTargetStack";
    private static final String INVENTORY_TAG = "PythagoreasInventory";

    /**
     * createMenu shows this inventory in a 9x3 chest menu, which needs at least 27 slots.
     */
    private static final int INVENTORY_SIZE = 27;
    /**
     * Distances in blocks: pickup grows the bounding box, table search and deposit scan a box
     * around the entity's block, and the work range 5 matches the 25.0 squared-distance limit in
     * hasUsableCraftingTable.
     */
    private static final int PICKUP_RANGE = 6;
    private static final int TABLE_SEARCH_RANGE = 12;
    private static final int TABLE_WORK_RANGE = 5;
    private static final int DEPOSIT_RANGE = 6;
    /**
     * Work runs on every tenth tick counted by workTimer, and each such tick may craft up to 32
     * times.
     */
    private static final int WORK_INTERVAL = 10;
    private static final int MAX_CRAFTS_PER_WORK_TICK = 32;

    /**
     * Own storage, the container shown to players, and the only source of crafting ingredients.
     */
    private final Inventory inventory = new Inventory(INVENTORY_SIZE);

    /**
     * Single-item copy of what to craft; the empty stack means idle. Matching uses item and tag,
     * not count.
     */
    private ItemStack targetTemplate = ItemStack.field_190927_a;
    private int workTimer;
    private int pickupTimer;
    /**
     * Ticks left before another craft sound may play; playCraftSound sets it to 20.
     */
    private int craftSoundCooldown;

    /**
     * Cached table position, cleared whenever the target changes and not saved, so after loading
     * it is found again by scanning.
     */
    @Nullable
    private BlockPos craftingTablePos;

    public PythagoreasEntity(EntityType type, World world) {
        super(type, world);
    }

    /**
     * Creates the companion with its registered entity type and binds the given owner.
     */
    public PythagoreasEntity(World world, LivingEntity owner) {
        super((EntityType) (Object) CartEntities.PYTHAGOREAS.get(), world, owner);
    }

    /**
     * The client just reports success and leaves the decision to the server. Players failing
     * isOwnerEntity get FAIL. A plain use opens the inventory; a sneaking use with an empty hand
     * stops crafting, and with an item sets that item as target without taking it from the hand.
     */
    @Override
    protected ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
        ItemStack held = player.func_184586_b(hand);

        if (this.field_70170_p.field_72995_K) {
            return ActionResultType.SUCCESS;
        }

        if (!this.isOwnerEntity(player)) {
            return ActionResultType.FAIL;
        }

        if (!player.func_225608_bj_()) {
            openPythagoreasInventory(player);
            return ActionResultType.SUCCESS;
        }

        if (held.func_190926_b()) {
            clearTarget();
            player.func_146105_b(new StringTextComponent("Pythagoreas stopped crafting."), true);
            return ActionResultType.SUCCESS;
        }

        // Only item and tag matter for the target, so the copy is cut to one; the held stack
        // itself stays unchanged.
        ItemStack template = held.func_77946_l();
        template.func_190920_e(1);

        setTargetItem(template);
        player.func_146105_b(new StringTextComponent("Pythagoreas will craft "
                + template.func_200301_q().getString() + "."), true);

        // The confirmation sound plays only for a new target; clearing gives just the message.
        this.field_70170_p.func_184133_a(null, this.func_233580_cy_(),
                SoundEvents.field_187915_go, SoundCategory.NEUTRAL, 0.7F, 1.2F);

        return ActionResultType.SUCCESS;
    }

    /**
     * The menu can only be opened for a server-side player; otherwise nothing happens.
     */
    private void openPythagoreasInventory(PlayerEntity player) {
        if (player instanceof ServerPlayerEntity) {
            ((ServerPlayerEntity) player).func_213829_a(this);
        }
    }

    /**
     * The shown name includes the current target's display name when one is set.
     */
    @Override
    public ITextComponent func_145748_c_() {
        if (hasTarget()) {
            return new StringTextComponent("Pythagoreas: "
                    + this.targetTemplate.func_200301_q().getString());
        }

        return new StringTextComponent("Pythagoreas");
    }

    /**
     * The chest-style menu is bound directly to this inventory, so moving items in the menu
     * changes the crafting stock at once.
     */
    @Nullable
    @Override
    public Container createMenu(int id, PlayerInventory playerInventory, PlayerEntity player) {
        return ChestContainer.func_216992_a(id, playerInventory, this.inventory);
    }

    /**
     * The sound cooldown and the pickup counter run on every call, while work runs only every
     * tenth call and needs a target plus a table in reach. Without one, that work tick is spent
     * heading for a table within 12 blocks, and crafting waits for a later work tick.
     */
    @Override
    protected void tickSatellite(PlayerEntity owner) {
        if (this.craftSoundCooldown > 0) {
            this.craftSoundCooldown--;
        }

        this.pickupTimer++;
        if (this.pickupTimer % 10 == 0) {
            collectNearbyDroppedItems();
        }

        this.workTimer++;
        if (this.workTimer % WORK_INTERVAL != 0) {
            return;
        }

        if (!hasTarget()) {
            return;
        }

        if (!hasUsableCraftingTable()) {
            findAndMoveToCraftingTable();
            return;
        }

        // Sticks skip the recipe list: two planks give 4 sticks, and one log-like block gives 8.
        if (this.targetTemplate.func_77973_b() == Items.field_151055_y) {
            craftSticksSpecial(owner);
            return;
        }

        craftFromRecipeManager(owner);
    }

    private boolean hasTarget() {
        return !this.targetTemplate.func_190926_b();
    }

    /**
     * Changing the target drops the cached table and stops any current path, so the next work tick
     * starts fresh.
     */
    private void setTargetItem(ItemStack stack) {
        this.targetTemplate = stack.func_77946_l();
        this.targetTemplate.func_190920_e(1);
        this.craftingTablePos = null;
        this.func_70661_as().func_75499_g();
    }

    private void clearTarget() {
        this.targetTemplate = ItemStack.field_190927_a;
        this.craftingTablePos = null;
        this.func_70661_as().func_75499_g();
    }

    /**
     * Handles at most one item entity per call. Items are visited nearest first; the first one
     * farther than 1.5 blocks (squared 2.25) becomes a path goal and ends the call. A close item
     * is copied into the inventory; if none of it fit the next item is tried, otherwise the world
     * item is shrunk to the leftover or removed when empty.
     */
    private void collectNearbyDroppedItems() {
        List<ItemEntity> items = this.field_70170_p.func_175647_a(ItemEntity.class,
                this.func_174813_aQ().func_186662_g(PICKUP_RANGE),
                item -> item.func_70089_S() && !item.func_92059_d().func_190926_b());

        if (items.isEmpty()) {
            return;
        }

        items.sort(Comparator.comparingDouble(this::func_70068_e));

        for (ItemEntity itemEntity : items) {
            ItemStack stack = itemEntity.func_92059_d();
            if (stack.func_190926_b()) {
                continue;
            }

            if (this.func_70068_e(itemEntity) > 1.5D * 1.5D) {
                this.func_70661_as().func_75497_a(itemEntity, getWorkSpeed());
                break;
            }

            ItemStack leftover = addToPythagoreasInventory(stack.func_77946_l());
            // A leftover as large as the original means nothing fit, so the world item is left
            // untouched.
            if (leftover.func_190916_E() >= stack.func_190916_E()) {
                continue;
            }
            itemEntity.func_92058_a(leftover);

            if (leftover.func_190926_b()) {
                itemEntity.func_70106_y();
            }

            this.field_70170_p.func_184133_a(null, this.func_233580_cy_(),
                    SoundEvents.field_187638_cR, SoundCategory.NEUTRAL, 0.35F, 1.5F);
            break;
        }
    }

    /**
     * A cached table still counts while its block is a crafting table and its center is within 5
     * blocks (squared 25.0). Otherwise a fresh scan of radius 5 around the entity's block replaces
     * the cache, and false means none was found.
     */
    private boolean hasUsableCraftingTable() {
        if (this.craftingTablePos != null) {
            BlockState state = this.field_70170_p.func_180495_p(this.craftingTablePos);
            if (state.func_177230_c() == Blocks.field_150462_ai && this.func_70092_e(
                    this.craftingTablePos.func_177958_n() + 0.5D,
                    this.craftingTablePos.func_177956_o() + 0.5D,
                    this.craftingTablePos.func_177952_p() + 0.5D) <= 25.0D) {
                return true;
            }
        }

        BlockPos table = findNearestCraftingTable(TABLE_WORK_RANGE);
        if (table != null) {
            this.craftingTablePos = table;
            return true;
        }

        return false;
    }

    /**
     * Remembers the nearest table within 12 blocks and paths to it unless already within 2.5
     * blocks (squared 6.25); when none is found the cache is left as it was.
     */
    private void findAndMoveToCraftingTable() {
        BlockPos table = findNearestCraftingTable(TABLE_SEARCH_RANGE);
        if (table == null) {
            return;
        }

        this.craftingTablePos = table;

        double x = table.func_177958_n() + 0.5D;
        double y = table.func_177956_o() + 0.5D;
        double z = table.func_177952_p() + 0.5D;

        if (this.func_70092_e(x, y, z) > 2.5D * 2.5D) {
            this.func_70661_as().func_75492_a(x, y, z, getWorkSpeed());
        }
    }

    /**
     * Scans 2*range+1 blocks in x and z and 9 layers in y around the entity's block, keeping the
     * table whose center is closest; for range 12 that is 25*9*25 = 5625 block reads. On equal
     * distance the first found wins. Returns null when the box holds no table.
     */
    @Nullable
    private BlockPos findNearestCraftingTable(int range) {
        BlockPos origin = this.func_233580_cy_();
        BlockPos closest = null;
        double closestDistance = Double.MAX_VALUE;

        for (int x = -range; x <= range; x++) {
            for (int y = -4; y <= 4; y++) {
                for (int z = -range; z <= range; z++) {
                    BlockPos pos = origin.func_177982_a(x, y, z);
                    if (this.field_70170_p.func_180495_p(pos).func_177230_c() == Blocks.field_150462_ai) {
                        double distance = this.func_70092_e(pos.func_177958_n() + 0.5D,
                                pos.func_177956_o() + 0.5D,
                                pos.func_177952_p() + 0.5D);
                        if (distance < closestDistance) {
                            closest = pos;
                            closestDistance = distance;
                        }
                    }
                }
            }
        }

        return closest;
    }

    /**
     * Each round tries planks before logs, so logs are used only once fewer than two planks
     * remain; 32 plank rounds make up to 128 sticks. The loop stops early when neither path can
     * craft.
     */
    private void craftSticksSpecial(PlayerEntity owner) {
        int crafts = 0;

        while (crafts < MAX_CRAFTS_PER_WORK_TICK) {
            if (tryCraftSticksFromPlanks(owner)) {
                crafts++;
                continue;
            }

            if (tryCraftSticksFromLogs(owner)) {
                crafts++;
                continue;
            }

            break;
        }

        if (crafts > 0) {
            playCraftSound();
        }
    }

    /**
     * The two planks may come from different slots, even of different wood types, or from one slot
     * holding at least two. Slots are shrunk first, then emptied ones reset, and only then are the
     * sticks delivered.
     */
    private boolean tryCraftSticksFromPlanks(PlayerEntity owner) {
        int first = findSlotMatching(this::isPlankStack);
        int second = findSlotMatchingExcept(this::isPlankStack, first);

        if (first < 0 || second < 0) {
            return false;
        }

        this.inventory.func_70301_a(first).func_190918_g(1);
        this.inventory.func_70301_a(second).func_190918_g(1);
        cleanEmptySlots();

        ItemStack result = new ItemStack(Items.field_151055_y, 4);
        depositOrStoreResult(owner, result);
        return true;
    }

    /**
     * A single log-like block becomes 8 sticks in one step.
     */
    private boolean tryCraftSticksFromLogs(PlayerEntity owner) {
        int slot = findSlotMatching(this::isLogStack);
        if (slot < 0) {
            return false;
        }

        this.inventory.func_70301_a(slot).func_190918_g(1);
        cleanEmptySlots();

        ItemStack result = new ItemStack(Items.field_151055_y, 8);
        depositOrStoreResult(owner, result);
        return true;
    }

    /**
     * Each round walks the recipe list in order and crafts the first recipe whose output matches
     * the target and whose ingredients are in stock, then starts over; a round without a craft
     * ends the loop.
     */
    private void craftFromRecipeManager(PlayerEntity owner) {
        List<ICraftingRecipe> recipes = this.field_70170_p.func_199532_z()
                .func_241447_a_(IRecipeType.field_222149_a);

        int crafted = 0;

        while (crafted < MAX_CRAFTS_PER_WORK_TICK) {
            boolean didCraft = false;

            for (ICraftingRecipe recipe : recipes) {
                if (!recipeOutputsTarget(recipe)) {
                    continue;
                }

                if (tryCraftRecipe(owner, recipe)) {
                    crafted++;
                    didCraft = true;
                    break;
                }
            }

            if (!didCraft) {
                break;
            }
        }

        if (crafted > 0) {
            playCraftSound();
        }
    }

    /**
     * Compares the recipe's fixed output with the target by item and tag only, so a target of one
     * still matches an output of four.
     */
    private boolean recipeOutputsTarget(ICraftingRecipe recipe) {
        ItemStack result = recipe.func_77571_b();
        if (result.func_190926_b() || this.targetTemplate.func_190926_b()) {
            return false;
        }

        return ItemStack.func_179545_c(result, this.targetTemplate)
                && ItemStack.func_77970_a(result, this.targetTemplate);
    }

    /**
     * Nothing is consumed until the recipe accepts the planned grid and gives a non-empty result;
     * a failed check leaves the inventory as it was.
     */
    private boolean tryCraftRecipe(PlayerEntity owner, ICraftingRecipe recipe) {
        CraftingPlan plan = createCraftingPlan(recipe);
        if (plan == null) {
            return false;
        }

        CraftingInventory grid = plan.createGrid();

        if (!recipe.func_77569_a(grid, this.field_70170_p)) {
            return false;
        }

        ItemStack result = recipe.func_77572_b(grid);
        if (result.func_190926_b()) {
            return false;
        }

        consumePlan(plan);

        // Remaining items are read from the grid copy, which consumePlan does not change. They go
        // into this entity's own inventory, and anything that does not fit is dropped.
        NonNullList<ItemStack> remainingItems = recipe.func_179532_b(grid);
        for (ItemStack remaining : remainingItems) {
            if (remaining.func_190926_b()) {
                continue;
            }

            throwItemToOwner(owner, addToPythagoreasInventory(remaining.func_77946_l()));
        }

        // The result copy follows the usual order of nearby container, own inventory, then drop.
        depositOrStoreResult(owner, result.func_77946_l());
        return true;
    }

    /**
     * Builds a plan without touching the inventory: for each non-empty ingredient it picks a stock
     * slot not yet fully claimed, places a one-item copy in the matching grid cell and counts the
     * claim. Returns null when any ingredient lacks stock or its cell falls outside the 3x3 grid.
     */
    @Nullable
    private CraftingPlan createCraftingPlan(ICraftingRecipe recipe) {
        NonNullList<Ingredient> ingredients = recipe.func_192400_c();
        if (ingredients.isEmpty()) {
            return null;
        }

        int width = 3;
        int height = 3;

        if (recipe instanceof ShapedRecipe) {
            width = ((ShapedRecipe) recipe).func_192403_f();
            height = ((ShapedRecipe) recipe).func_192404_g();
        }

        CraftingPlan plan = new CraftingPlan(width, height);
        int ingredientIndex = 0;

        for (int i = 0; i < ingredients.size(); i++) {
            Ingredient ingredient = ingredients.get(i);

            // An empty ingredient is a gap in the pattern; the index still advances so later
            // ingredients keep their cells.
            if (isIngredientEmpty(ingredient)) {
                ingredientIndex++;
                continue;
            }

            int slot = findInventorySlotForIngredient(ingredient, plan.consumedSlots);
            if (slot < 0) {
                return null;
            }

            // Shaped recipes map their pattern onto the 3x3 grid; shapeless ones fill it in order
            int gridSlot;
            if (recipe instanceof ShapedRecipe) {
                // For a 2x2 pattern, ingredient 3 gives x = 1, y = 1 and grid cell 4, the center.
                int x = i % width;
                int y = i / width;
                gridSlot = y * 3 + x;
            } else {
                // ingredientIndex rises once per ingredient, so here it equals i; a shapeless
                // recipe with more than nine ingredients fails the next check.
                gridSlot = ingredientIndex;
            }

            if (gridSlot < 0 || gridSlot >= 9) {
                return null;
            }

            // The grid gets a one-item copy so the recipe sees the real item and tag, while stock
            // counts change only in consumePlan.
            ItemStack copy = this.inventory.func_70301_a(slot).func_77946_l();
            copy.func_190920_e(1);

            plan.gridStacks[gridSlot] = copy;
            // Counting claims per slot keeps findInventorySlotForIngredient from promising more
            // items than a slot holds.
            plan.consumedSlots.put(slot, plan.consumedSlots.getOrDefault(slot, 0) + 1);
            ingredientIndex++;
        }

        return plan;
    }

    /**
     * An ingredient with no matching stacks counts as empty.
     */
    private static boolean isIngredientEmpty(Ingredient ingredient) {
        return ingredient == null || ingredient.func_193365_a().length <= 0;
    }

    /**
     * Returns the first slot whose count exceeds what the plan already claims and that the
     * ingredient accepts, or -1. A slot of 3 planks with 2 claimed can still supply one; with 3
     * claimed it is skipped.
     */
    private int findInventorySlotForIngredient(Ingredient ingredient, Map<Integer, Integer> plannedConsumes) {
        for (int slot = 0; slot < this.inventory.func_70302_i_(); slot++) {
            ItemStack stack = this.inventory.func_70301_a(slot);
            if (stack.func_190926_b()) {
                continue;
            }

            int alreadyUsed = plannedConsumes.getOrDefault(slot, 0);
            if (stack.func_190916_E() <= alreadyUsed) {
                continue;
            }

            if (ingredient.test(stack)) {
                return slot;
            }
        }

        return -1;
    }

    /**
     * Shrinks each claimed slot by its claim count, resets any slot this empties, and marks the
     * inventory changed once at the end.
     */
    private void consumePlan(CraftingPlan plan) {
        for (Map.Entry<Integer, Integer> entry : plan.consumedSlots.entrySet()) {
            int slot = entry.getKey();
            int count = entry.getValue();
            ItemStack stack = this.inventory.func_70301_a(slot);

            if (!stack.func_190926_b()) {
                stack.func_190918_g(count);
                if (stack.func_190926_b()) {
                    this.inventory.func_70299_a(slot, ItemStack.field_190927_a);
                }
            }
        }

        this.inventory.func_70296_d();
    }

    /**
     * Delivery order is nearby block inventories, then this entity's own inventory, then an item
     * entity spawned above it; an empty stack does nothing.
     */
    private void depositOrStoreResult(PlayerEntity owner, ItemStack stack) {
        if (stack.func_190926_b()) {
            return;
        }

        ItemStack leftover = tryPutInNearbyInventoryNear(this.func_233580_cy_(), stack.func_77946_l());

        if (!leftover.func_190926_b()) {
            leftover = addToPythagoreasInventory(leftover);
        }

        if (!leftover.func_190926_b()) {
            throwItemToOwner(owner, leftover);
        }
    }

    /**
     * Visits positions within 6 blocks horizontally and 2 vertically (13*5*13 = 845) in x, y, z
     * order, filling each block inventory found before moving on. Returns what did not fit, and
     * returns empty as soon as the stack is used up.
     */
    private ItemStack tryPutInNearbyInventoryNear(BlockPos origin, ItemStack stack) {
        ItemStack remaining = stack.func_77946_l();

        for (int x = -DEPOSIT_RANGE; x <= DEPOSIT_RANGE; x++) {
            for (int y = -2; y <= 2; y++) {
                for (int z = -DEPOSIT_RANGE; z <= DEPOSIT_RANGE; z++) {
                    if (remaining.func_190926_b()) {
                        return ItemStack.field_190927_a;
                    }

                    BlockPos pos = origin.func_177982_a(x, y, z);
                    TileEntity tile = this.field_70170_p.func_175625_s(pos);

                    if (!(tile instanceof IInventory)) {
                        continue;
                    }

                    remaining = insertStack((IInventory) tile, remaining);
                }
            }
        }

        return remaining;
    }

    private ItemStack addToPythagoreasInventory(ItemStack stack) {
        return insertStack(this.inventory, stack);
    }

    /**
     * Works on a copy and returns the leftover, so the caller's stack is not changed. Slots are
     * filled in index order and rejected slots are skipped; an empty slot takes up to the smaller
     * of the item's and the inventory's stack limit. Example: 20 sticks into a slot holding 50
     * with limit 64 moves 14 and returns 6.
     */
    private ItemStack insertStack(IInventory inventory, ItemStack stack) {
        ItemStack remaining = stack.func_77946_l();

        for (int slot = 0; slot < inventory.func_70302_i_() && !remaining.func_190926_b(); slot++) {
            if (!inventory.func_94041_b(slot, remaining)) {
                continue;
            }

            ItemStack current = inventory.func_70301_a(slot);

            if (current.func_190926_b()) {
                int max = Math.min(remaining.func_77976_d(), inventory.func_70297_j_());
                int move = Math.min(max, remaining.func_190916_E());

                ItemStack inserted = remaining.func_77946_l();
                inserted.func_190920_e(move);
                inventory.func_70299_a(slot, inserted);

                remaining.func_190918_g(move);
                inventory.func_70296_d();
                continue;
            }

            // Only stacks with the same item and tag may merge.
            if (!ItemStack.func_179545_c(current, remaining) || !ItemStack.func_77970_a(current, remaining)) {
                continue;
            }

            int max = Math.min(current.func_77976_d(), inventory.func_70297_j_());
            int space = max - current.func_190916_E();

            if (space <= 0) {
                continue;
            }

            int move = Math.min(space, remaining.func_190916_E());
            current.func_190917_f(move);
            remaining.func_190918_g(move);
            inventory.func_70296_d();
        }

        return remaining;
    }

    /**
     * Spawns the stack as an item entity one block above this entity's position; an empty stack is
     * ignored.
     */
    private void throwItemToOwner(PlayerEntity owner, ItemStack stack) {
        if (stack.func_190926_b()) {
            return;
        }

        ItemEntity thrown = new ItemEntity(this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_() + 1.0D,
                this.func_226281_cx_(), stack.func_77946_l());
        this.field_70170_p.func_217376_c(thrown);
    }

    /**
     * Stacks shrunk to zero are swapped for the shared empty stack, so later slot scans treat
     * those slots as free.
     */
    private void cleanEmptySlots() {
        for (int slot = 0; slot < this.inventory.func_70302_i_(); slot++) {
            if (this.inventory.func_70301_a(slot).func_190926_b()) {
                this.inventory.func_70299_a(slot, ItemStack.field_190927_a);
            }
        }
        this.inventory.func_70296_d();
    }

    /**
     * Returns the first non-empty slot the check accepts, or -1.
     */
    private int findSlotMatching(StackCheck check) {
        for (int slot = 0; slot < this.inventory.func_70302_i_(); slot++) {
            ItemStack stack = this.inventory.func_70301_a(slot);
            if (!stack.func_190926_b() && check.matches(stack)) {
                return slot;
            }
        }

        return -1;
    }

    /**
     * Other slots are preferred over the ignored one; with ignoredSlot -1 no slot is skipped and
     * the fallback below is not used.
     */
    private int findSlotMatchingExcept(StackCheck check, int ignoredSlot) {
        for (int slot = 0; slot < this.inventory.func_70302_i_(); slot++) {
            if (slot == ignoredSlot) {
                continue;
            }

            ItemStack stack = this.inventory.func_70301_a(slot);
            if (!stack.func_190926_b() && check.matches(stack)) {
                return slot;
            }
        }

        // The ignored slot still counts if it holds enough for both uses
        if (ignoredSlot >= 0) {
            ItemStack stack = this.inventory.func_70301_a(ignoredSlot);
            if (!stack.func_190926_b() && stack.func_190916_E() >= 2 && check.matches(stack)) {
                return ignoredSlot;
            }
        }

        return -1;
    }

    /**
     * Any block item whose registry path ends in "_planks" counts, in any namespace.
     */
    private boolean isPlankStack(ItemStack stack) {
        if (stack.func_190926_b()) {
            return false;
        }

        Item item = stack.func_77973_b();
        if (!(item instanceof BlockItem)) {
            return false;
        }

        ResourceLocation id = item.getRegistryName();
        return id != null && id.func_110623_a().endsWith("_planks");
    }

    /**
     * Only the path suffix is checked, so stripped variants and other namespaces pass as well.
     */
    private boolean isLogStack(ItemStack stack) {
        if (stack.func_190926_b()) {
            return false;
        }

        Item item = stack.func_77973_b();
        if (!(item instanceof BlockItem)) {
            return false;
        }

        ResourceLocation id = item.getRegistryName();
        if (id == null) {
            return false;
        }

        String path = id.func_110623_a();
        return path.endsWith("_log")
                || path.endsWith("_wood")
                || path.endsWith("_stem")
                || path.endsWith("_hyphae");
    }

    /**
     * Plays at most once per 20 ticks; with work every 10 ticks that is at most every other
     * crafting work tick.
     */
    private void playCraftSound() {
        if (this.craftSoundCooldown > 0) {
            return;
        }

        this.craftSoundCooldown = 20;
        this.field_70170_p.func_184133_a(null, this.func_233580_cy_(),
                SoundEvents.field_219719_ml, SoundCategory.NEUTRAL, 0.55F, 1.25F);
    }

    @Override
    public void func_70645_a(DamageSource cause) {
        super.func_70645_a(cause);

        // Whatever Pythagoreas still holds drops where it died, so no stored item is lost.
        if (!this.field_70170_p.field_72995_K && this.field_70729_aU) {
            for (int slot = 0; slot < this.inventory.func_70302_i_(); slot++) {
                // Removing each stack empties its slot as it drops, so the loop leaves the
                // inventory empty.
                this.func_199701_a_(this.inventory.func_70304_b(slot));
            }
        }
    }

    /**
     * The target is written only when set; the inventory becomes a list of non-empty stacks, each
     * tagged with its slot index as a byte.
     */
    @Override
    public void func_213281_b(CompoundNBT nbt) {
        super.func_213281_b(nbt);

        if (!this.targetTemplate.func_190926_b()) {
            nbt.func_218657_a(TARGET_STACK_TAG,
                    this.targetTemplate.func_77955_b(new CompoundNBT()));
        }

        ListNBT list = new ListNBT();
        for (int slot = 0; slot < this.inventory.func_70302_i_(); slot++) {
            ItemStack stack = this.inventory.func_70301_a(slot);
            if (stack.func_190926_b()) {
                continue;
            }

            CompoundNBT stackTag = new CompoundNBT();
            stackTag.func_74774_a("Slot", (byte) slot);
            stack.func_77955_b(stackTag);
            list.add(stackTag);
        }

        nbt.func_218657_a(INVENTORY_TAG, list);
    }

    /**
     * A missing target tag leaves the entity idle, and the inventory is cleared first so slots
     * absent from the list stay empty.
     */
    @Override
    public void func_70037_a(CompoundNBT nbt) {
        super.func_70037_a(nbt);

        if (nbt.func_74764_b(TARGET_STACK_TAG)) {
            this.targetTemplate = ItemStack.func_199557_a(nbt.func_74775_l(TARGET_STACK_TAG));
        } else {
            this.targetTemplate = ItemStack.field_190927_a;
        }

        this.inventory.func_174888_l();

        if (nbt.func_74764_b(INVENTORY_TAG)) {
            // Type 10 requests a list of compound tags.
            ListNBT list = nbt.func_150295_c(INVENTORY_TAG, 10);
            for (int i = 0; i < list.size(); i++) {
                CompoundNBT stackTag = list.func_150305_b(i);
                // & 255 reads the byte as unsigned, giving 0 to 255; only 0 to 26 are kept.
                int slot = stackTag.func_74771_c("Slot") & 255;

                if (slot >= 0 && slot < this.inventory.func_70302_i_()) {
                    this.inventory.func_70299_a(slot, ItemStack.func_199557_a(stackTag));
                }
            }
        }
    }

    /**
     * Navigation speed for walking to dropped items and crafting tables.
     */
    protected double getWorkSpeed() {
        return 0.65D;
    }

    @Override
    protected double getReturnSpeed() {
        return 0.55D;
    }

    @Override
    protected double getWanderSpeed() {
        return 0.35D;
    }

    @Override
    public String getSatelliteName() {
        return "Pythagoreas";
    }

    @Override
    public float getModelScale() {
        return 1.3F;
    }

    @Override
    public double getSatelliteHealth() {
        return 120.0D;
    }

    @Override
    public double getSatelliteDamage() {
        return 5.0D;
    }

    @Override
    public double getSatelliteSpeed() {
        return 0.27D;
    }

    @Override
    public double getSatelliteArmor() {
        return 20.0D;
    }

    @Override
    public double getSatelliteKnockbackResistance() {
        return 0.10D;
    }

    @Override
    public ResourceLocation getTexture() {
        return TEXTURE;
    }

    /**
     * One planned craft: nine cells in a 3x3 layout, plus a map from inventory slot to the number
     * of items it gives.
     */
    private static class CraftingPlan {

        private final ItemStack[] gridStacks = new ItemStack[9];
        private final Map<Integer, Integer> consumedSlots = new HashMap<>();

        @SuppressWarnings("unused")
        private final int width;

        @SuppressWarnings("unused")
        private final int height;

        /**
         * Every cell starts empty, so cells without an ingredient stay empty in the grid.
         */
        private CraftingPlan(int width, int height) {
            this.width = width;
            this.height = height;

            for (int i = 0; i < this.gridStacks.length; i++) {
                this.gridStacks[i] = ItemStack.field_190927_a;
            }
        }

        /**
         * Each call builds a fresh grid of copies, so recipe checks on it cannot change the plan.
         */
        private CraftingInventory createGrid() {
            CraftingInventory grid = new CraftingInventory(new DummyCraftingContainer(), 3, 3);

            for (int i = 0; i < this.gridStacks.length; i++) {
                grid.func_70299_a(i, this.gridStacks[i].func_77946_l());
            }

            return grid;
        }
    }

    /**
     * Minimal container serving as the crafting grid's owner; it has no menu type, window id -1,
     * and refuses every player.
     */
    private static class DummyCraftingContainer extends Container {

        private DummyCraftingContainer() {
            super(null, -1);
        }

        @Override
        public boolean func_75145_c(PlayerEntity player) {
            return false;
        }
    }

    /**
     * Test used by the slot search helpers.
     */
    private interface StackCheck {
        boolean matches(ItemStack stack);
    }
}
