/*
 * Drives a helper entity that gathers 64 of one item chosen by its owner and brings them back.
 * Every fifth call of tickSatellite runs one work pass, in this order: deliver when full or
 * already returning, otherwise sweep up loose items, chase a matching dropped item, and finally
 * scan for, walk to and break a matching block. The 27-slot inventory serves as both the goal
 * counter, through countTargetItems, and the store the owner opens as a chest. Movement helpers
 * track squared-distance progress, and when it stalls they nudge the entity, break blocking blocks
 * or place blocks from the inventory. The task, the return flag and the inventory survive saving,
 * while cursors and timers start fresh after a load.
 */
package net.talsario.cartaddon.entities.mobs.ability.nomi;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Inventory;
import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartEntities;

public class EdisonEntity extends NomiSatelliteBaseEntity implements INamedContainerProvider {

    private static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/edison.png");

    /**
     * Boolean key written into an item entity's persistent data when Edison throws a delivery, so
     * the pickup scans skip that entity instead of collecting what was just handed over.
     */
    private static final String GENERATED_TAG = "CartAddonEdisonGeneratedItem";
    /**
     * Save keys for the task template, the inventory list and the returning flag; func_70037_a
     * reads them back with the same keys.
     */
    private static final String TARGET_STACK_TAG = "EdisonTargetStack";
    private static final String INVENTORY_TAG = "EdisonInventory";
    private static final String RETURNING_TAG = "EdisonReturning";

    /**
     * Slot count of the inventory shown through createMenu; every inventory loop reads the
     * inventory's size rather than this constant.
     */
    private static final int INVENTORY_SIZE = 27;

    /**
     * Target amount per task; the chat message in func_230254_b_ writes 64 as literal text, so
     * both must change together.
     */
    private static final int GOAL_COUNT = 64;
    /**
     * Number of tickSatellite calls between work passes, so counters measured in passes
     * (blockScanTimer, stuckTimer, miningStuckTimer) advance once per 5 calls while the cooldowns
     * drop on every call.
     */
    private static final int WORK_INTERVAL = 5;
    /**
     * Work passes between block scans while no mining target is held: 10 passes of 5 calls each
     * allow at most one fresh scan per 50 tickSatellite calls.
     */
    private static final int BLOCK_SCAN_INTERVAL = 10;
    /**
     * Amount, in blocks, by which the bounding box grows when looking for matching dropped items
     * to walk to.
     */
    private static final int DROPPED_ITEM_RANGE = 12;
    /**
     * Horizontal and vertical half-extents of the block scan, so 61 × 21 × 61 = 78,141 positions
     * are tested per scan.
     */
    private static final int BLOCK_SCAN_RANGE = 30;
    private static final int BLOCK_SCAN_HEIGHT = 10;
    /**
     * Horizontal half-extent of the container search around the owner; the vertical extent is
     * fixed at ±2, which gives 13 × 5 × 13 positions.
     */
    private static final int DEPOSIT_RANGE = 6;

    /**
     * Edison's own storage: it holds the target items, any other loose items swept up, and the
     * blocks placed during stuck returns.
     */
    private final Inventory inventory = new Inventory(INVENTORY_SIZE);

    /**
     * One-item copy of what to gather; an empty stack means no task, and hasTask, matchesTarget
     * and countTargetItems all read it that way.
     */
    private ItemStack targetTemplate = ItemStack.field_190927_a;
    /**
     * Once set, every work pass goes straight to delivery until clearTask or setTargetItem resets
     * it.
     */
    private boolean returningToOwner;

    /**
     * Incremented on every tickSatellite call and only tested modulo WORK_INTERVAL, so its
     * absolute value carries no meaning.
     */
    private int workTimer;
    /**
     * Counts work passes since the last block scan; setting it to BLOCK_SCAN_INTERVAL forces a
     * scan on the next pass.
     */
    private int blockScanTimer;
    private int deliveryCooldown;
    /**
     * Set to 8 after each broken block and decremented every call. With work passes 5 calls apart,
     * the next pass still sees 3 and is blocked, and the pass after that can mine again.
     */
    private int mineCooldown;
    /**
     * Cooldown, counted in calls, that starts after a successful return assist in
     * smartReturnToOwner.
     */
    private int returnAssistCooldown;

    /**
     * Consecutive work passes in which the squared distance to the owner failed to drop by 1.5;
     * reaching 8 triggers the assist chain in smartReturnToOwner.
     */
    private int stuckTimer;
    /**
     * Consecutive passes without 0.25 squared units of progress toward currentMiningMoveGoal; at 8
     * velocity nudges start, and at 16 a block in the way may be broken.
     */
    private int miningStuckTimer;

    /**
     * Squared distances from the previous pass; MAX_VALUE makes the first comparison after a reset
     * count as progress.
     */
    private double lastReturnDistance = Double.MAX_VALUE;
    private double lastMiningMoveDistance = Double.MAX_VALUE;

    /**
     * Matching block currently being worked toward; it is cleared after it is broken, when it
     * stops matching, or when the task changes.
     */
    @Nullable
    private BlockPos miningPos;

    /**
     * Non-target block on the straight line to miningPos that is broken first; it is searched
     * again whenever it is null or no longer breakable.
     */
    @Nullable
    private BlockPos pathBlockPos;

    /**
     * Cached obstacle between Edison and the owner, chosen by findReturnPathBlock during a stuck
     * return.
     */
    @Nullable
    private BlockPos returnPathBlockPos;

    /**
     * Stand position that moveToMinePosition is heading for; a change of goal resets the mining
     * stuck counters.
     */
    @Nullable
    private BlockPos currentMiningMoveGoal;

    public EdisonEntity(EntityType<? extends NomiSatelliteBaseEntity> type, World world) {
        super(type, world);
    }

    /**
     * Creates an Edison owned by the given entity, using the type registered in CartEntities.
     */
    public EdisonEntity(World world, LivingEntity owner) {
        super(CartEntities.EDISON.get(), world, owner);
    }

    /**
     * Only the owner gets through. An empty hand or no crouch opens the chest view, and a held
     * item while crouching becomes the new gathering task.
     */
    @Override
    protected ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
        ItemStack held = player.func_184586_b(hand);

        // On the client the click is only acknowledged; all inventory and task changes below run
        // on the server side.
        if (field_70170_p.field_72995_K) {
            return ActionResultType.SUCCESS;
        }

        if (!isOwnerEntity(player)) {
            return ActionResultType.FAIL;
        }

        // Without crouching, the held item is ignored and the chest view opens even when the hand
        // holds something.
        if (!player.func_225608_bj_()) {
            openEdisonInventory(player);
            return ActionResultType.SUCCESS;
        }

        if (held.func_190926_b()) {
            openEdisonInventory(player);
            return ActionResultType.SUCCESS;
        }

        // Two separate one-item copies: template describes the task and payment is the single item
        // Edison keeps, so a task starts with 1 of 64 already counted. Example: from a held stack
        // of 10, the hand drops to 9 and Edison needs 63 more.
        ItemStack template = held.func_77946_l();
        template.func_190920_e(1);

        ItemStack payment = held.func_77946_l();
        payment.func_190920_e(1);

        // Inserting before shrinking the hand means a full inventory aborts with nothing consumed
        // and the old task left in place.
        ItemStack leftover = addToEdisonInventory(payment);

        if (!leftover.func_190926_b()) {
            player.func_146105_b(new StringTextComponent("Edison's inventory is full."), true);
            return ActionResultType.FAIL;
        }

        // In creative mode the held stack stays unchanged, yet payment has still been added to
        // Edison's inventory.
        if (!player.field_71075_bZ.field_75098_d) {
            held.func_190918_g(1);
        }

        // Replaces any earlier task; matching items already in the inventory count toward the new
        // goal at once.
        setTargetItem(template);

        field_70170_p.func_184133_a(
                null,
                func_233580_cy_(),
                SoundEvents.field_187915_go,
                SoundCategory.NEUTRAL,
                0.7F,
                1.25F
        );

        player.func_146105_b(
                new StringTextComponent("Edison will gather 64 " + template.func_200301_q().getString() + "."),
                true
        );

        return ActionResultType.SUCCESS;
    }

    /**
     * A server player opens a menu built by createMenu from this entity; for any other player type
     * nothing happens.
     */
    private void openEdisonInventory(PlayerEntity player) {
        if (player instanceof ServerPlayerEntity) {
            ((ServerPlayerEntity) player).func_213829_a(this);
        }
    }

    @Override
    public ITextComponent func_145748_c_() {
        return new StringTextComponent("Edison");
    }

    /**
     * The chest container is backed directly by the inventory field, so moving items in the menu
     * changes what countTargetItems sees.
     */
    @Override
    public Container createMenu(int id, PlayerInventory playerInventory, PlayerEntity player) {
        return ChestContainer.func_216992_a(id, playerInventory, inventory);
    }

    /**
     * The three cooldowns drop by one on every call, while the rest runs only every WORK_INTERVAL
     * calls and only when a task exists.
     */
    @Override
    protected void tickSatellite(PlayerEntity owner) {
        if (deliveryCooldown > 0) {
            deliveryCooldown--;
        }

        if (mineCooldown > 0) {
            mineCooldown--;
        }

        if (returnAssistCooldown > 0) {
            returnAssistCooldown--;
        }

        workTimer++;

        if (workTimer % WORK_INTERVAL != 0) {
            return;
        }

        if (!hasTask()) {
            return;
        }

        // Delivery takes priority: once returning or holding 64, all mining cursors are dropped so
        // later passes only walk back and hand over.
        if (returningToOwner || countTargetItems() >= GOAL_COUNT) {
            returningToOwner = true;
            miningPos = null;
            pathBlockPos = null;
            currentMiningMoveGoal = null;
            deliverTargetItems(owner);
            return;
        }

        // The sweep can raise the count to 64, which is why the same check runs again before any
        // chasing or mining.
        collectNearbyLooseItems();

        if (countTargetItems() >= GOAL_COUNT) {
            returningToOwner = true;
            miningPos = null;
            pathBlockPos = null;
            currentMiningMoveGoal = null;
            deliverTargetItems(owner);
            return;
        }

        // A true result means a matching item is being chased or was just taken, so no mining
        // happens in the same pass.
        if (tryCollectMatchingDroppedItem()) {
            return;
        }

        tryMineMatchingBlock();
    }

    private boolean hasTask() {
        return !targetTemplate.func_190926_b();
    }

    /**
     * Resets every movement cursor and stuck counter and stops navigation, so goals from the
     * previous task are not continued; blockScanTimer starts at the interval so the first work
     * pass scans at once.
     */
    private void setTargetItem(ItemStack stack) {
        this.targetTemplate = stack.func_77946_l();
        this.targetTemplate.func_190920_e(1);
        this.returningToOwner = false;
        this.miningPos = null;
        this.pathBlockPos = null;
        this.returnPathBlockPos = null;
        this.currentMiningMoveGoal = null;
        this.blockScanTimer = BLOCK_SCAN_INTERVAL;
        this.stuckTimer = 0;
        this.miningStuckTimer = 0;
        this.lastReturnDistance = Double.MAX_VALUE;
        this.lastMiningMoveDistance = Double.MAX_VALUE;
        this.func_70661_as().func_75499_g();
    }

    /**
     * Runs after each delivery: it drops the task, leaves any non-target items in the inventory,
     * and clears all cursors and navigation.
     */
    private void clearTask() {
        this.targetTemplate = ItemStack.field_190927_a;
        this.returningToOwner = false;
        this.miningPos = null;
        this.pathBlockPos = null;
        this.returnPathBlockPos = null;
        this.currentMiningMoveGoal = null;
        this.blockScanTimer = 0;
        this.deliveryCooldown = 80;
        this.stuckTimer = 0;
        this.miningStuckTimer = 0;
        this.lastReturnDistance = Double.MAX_VALUE;
        this.lastMiningMoveDistance = Double.MAX_VALUE;
        this.func_70661_as().func_75499_g();
    }

    /**
     * Returns true while walking toward the nearest matching dropped item or after taking some of
     * it, and false when there is nothing to chase or nothing could be taken.
     */
    private boolean tryCollectMatchingDroppedItem() {
        if (countTargetItems() >= GOAL_COUNT) {
            return false;
        }

        ItemEntity itemEntity = findNearestMatchingDroppedItem();

        if (itemEntity == null) {
            return false;
        }

        // A squared distance above 2.25 means farther than 1.5 blocks, so the method keeps
        // navigating toward the item entity and reports that work was done.
        if (this.func_70068_e(itemEntity) > 2.25D) {
            this.func_70661_as().func_75497_a(itemEntity, this.getWorkSpeed());
            return true;
        }

        ItemStack stack = itemEntity.func_92059_d();

        if (stack.func_190926_b()) {
            return false;
        }

        // Only the missing amount is taken. Example: with 58 held and a dropped stack of 20,
        // toTake is 6 and the ground stack keeps 14.
        int needed = GOAL_COUNT - countTargetItems();

        if (needed <= 0) {
            return false;
        }

        ItemStack toTake = stack.func_77946_l();
        toTake.func_190920_e(Math.min(needed, stack.func_190916_E()));

        ItemStack leftover = addToEdisonInventory(toTake);
        // inserted can be smaller than toTake when the inventory fills up, and only that amount is
        // removed from the ground stack.
        int inserted = toTake.func_190916_E() - leftover.func_190916_E();

        if (inserted <= 0) {
            return false;
        }

        stack.func_190918_g(inserted);
        // The shrunk stack is set back on the entity, and an emptied entity is removed so its
        // items cannot be taken twice.
        itemEntity.func_92058_a(stack);

        if (stack.func_190926_b()) {
            itemEntity.func_70106_y();
        }

        field_70170_p.func_184133_a(
                null,
                func_233580_cy_(),
                SoundEvents.field_187638_cR,
                SoundCategory.NEUTRAL,
                0.35F,
                1.60F
        );

        return true;
    }

    /**
     * Keeps item entities that are alive, non-empty, not thrown by Edison and matching the task,
     * inside the bounding box grown by DROPPED_ITEM_RANGE, then returns the one with the smallest
     * squared distance.
     */
    @Nullable
    private ItemEntity findNearestMatchingDroppedItem() {
        List<ItemEntity> items = field_70170_p.func_175647_a(
                ItemEntity.class,
                this.func_174813_aQ().func_186662_g(DROPPED_ITEM_RANGE),
                item -> item.func_70089_S()
                        && !item.func_92059_d().func_190926_b()
                        && !isGeneratedByEdison(item)
                        && matchesTarget(item.func_92059_d())
        );

        if (items.isEmpty()) {
            return null;
        }

        return items.stream()
                .min(Comparator.comparingDouble(this::func_70068_e))
                .orElse(null);
    }

    /**
     * Takes item entities within 2.5 blocks of the bounding box: matching stacks only up to the
     * missing amount, and any other stack as far as free slots allow. It runs early in each work
     * pass and after every broken block, so block drops end up in the inventory.
     */
    private void collectNearbyLooseItems() {
        if (!hasTask()) {
            return;
        }

        // Nothing is taken while returning with the goal met; before that, non-target items are
        // still swept even when the count has reached 64.
        if (returningToOwner && countTargetItems() >= GOAL_COUNT) {
            return;
        }

        List<ItemEntity> items = field_70170_p.func_175647_a(
                ItemEntity.class,
                this.func_174813_aQ().func_186662_g(2.5D),
                item -> item.func_70089_S()
                        && !item.func_92059_d().func_190926_b()
                        && !isGeneratedByEdison(item)
        );

        for (ItemEntity itemEntity : items) {
            ItemStack stack = itemEntity.func_92059_d();

            if (stack.func_190926_b()) {
                continue;
            }

            if (matchesTarget(stack)) {
                // Recomputed for every entity because earlier entities in the same loop may
                // already have filled the goal; at zero, matching stacks are skipped while other
                // stacks are still taken.
                int needed = GOAL_COUNT - countTargetItems();

                if (needed <= 0) {
                    continue;
                }

                ItemStack toTake = stack.func_77946_l();
                toTake.func_190920_e(Math.min(needed, stack.func_190916_E()));

                ItemStack leftover = addToEdisonInventory(toTake);
                int inserted = toTake.func_190916_E() - leftover.func_190916_E();

                if (inserted <= 0) {
                    continue;
                }

                stack.func_190918_g(inserted);
                itemEntity.func_92058_a(stack);

                if (stack.func_190926_b()) {
                    itemEntity.func_70106_y();
                }

                continue;
            }

            // A non-target stack is offered whole; whatever did not fit is written back to the
            // entity, which is removed only when everything was taken.
            ItemStack leftover = addToEdisonInventory(stack.func_77946_l());
            itemEntity.func_92058_a(leftover);

            if (leftover.func_190926_b()) {
                itemEntity.func_70106_y();
            }
        }
    }

    /**
     * Each call advances the scan timer. Without a miningPos it scans once the timer reaches
     * BLOCK_SCAN_INTERVAL, then clears obstacles through tryMinePathBlock, walks to the chosen
     * block and breaks it.
     */
    private void tryMineMatchingBlock() {
        if (mineCooldown > 0) {
            return;
        }

        if (countTargetItems() >= GOAL_COUNT) {
            returningToOwner = true;
            miningPos = null;
            pathBlockPos = null;
            currentMiningMoveGoal = null;
            this.func_70661_as().func_75499_g();
            return;
        }

        blockScanTimer++;

        if (miningPos == null) {
            if (blockScanTimer < BLOCK_SCAN_INTERVAL) {
                return;
            }

            blockScanTimer = 0;
            pathBlockPos = null;
            currentMiningMoveGoal = null;
            miningPos = findNearestMineableTargetBlock();
        }

        if (miningPos == null) {
            return;
        }

        // The block vanished or changed since it was chosen, so the method sweeps any drops it
        // left and forces a rescan on the next pass.
        if (!isMineableTargetBlock(miningPos)) {
            collectNearbyLooseItems();
            miningPos = null;
            pathBlockPos = null;
            currentMiningMoveGoal = null;
            blockScanTimer = BLOCK_SCAN_INTERVAL;
            return;
        }

        if (tryMinePathBlock()) {
            return;
        }

        // Breaking happens only on a pass where moveToMinePosition reports arrival; otherwise the
        // walk continues on the next pass.
        if (!moveToMinePosition(miningPos, getWorkSpeed())) {
            return;
        }

        // Checked again because the block may have changed during the walk; after breaking, the
        // forced rescan picks the next nearest block.
        if (isMineableTargetBlock(miningPos)) {
            mineBlockAndCollect(miningPos);
            miningPos = null;
            pathBlockPos = null;
            currentMiningMoveGoal = null;
            blockScanTimer = BLOCK_SCAN_INTERVAL;
        }
    }

    /**
     * Returns true while busy with an obstacle, either walking to it or breaking it. It returns
     * false when the line to miningPos is clear or the obstacle has vanished, which lets the
     * caller walk to the target itself.
     */
    private boolean tryMinePathBlock() {
        if (miningPos == null) {
            return false;
        }

        if (pathBlockPos == null || !isMineablePathBlock(pathBlockPos)) {
            pathBlockPos = findPathBlockTowards(miningPos);
        }

        if (pathBlockPos == null) {
            return false;
        }

        if (!moveToMinePosition(pathBlockPos, getWorkSpeed())) {
            return true;
        }

        if (isMineablePathBlock(pathBlockPos)) {
            mineBlockAndCollect(pathBlockPos);
            pathBlockPos = null;
            currentMiningMoveGoal = null;
            return true;
        }

        pathBlockPos = null;
        currentMiningMoveGoal = null;
        return false;
    }

    /**
     * Walks toward the closest standable cell near blockPos, or to blockPos itself when there is
     * none, and returns true only once within 2.5 blocks (squared 6.25). The path is issued again
     * on every call. Without 0.25 squared units of progress per pass the stuck counter grows: from
     * 8 passes it nudges velocity toward the goal, and from 16 it breaks the first breakable block
     * on the line if mining is off cooldown.
     */
    private boolean moveToMinePosition(BlockPos blockPos, double speed) {
        BlockPos standPos = findBestMiningStandPos(blockPos);

        if (standPos == null) {
            standPos = blockPos;
        }

        double x = standPos.func_177958_n() + 0.5D;
        double y = standPos.func_177956_o();
        double z = standPos.func_177952_p() + 0.5D;

        if (currentMiningMoveGoal == null || !currentMiningMoveGoal.equals(standPos)) {
            currentMiningMoveGoal = standPos;
            miningStuckTimer = 0;
            lastMiningMoveDistance = Double.MAX_VALUE;
        }

        double distance = this.func_70092_e(x, y, z);
        this.func_70661_as().func_75492_a(x, y, z, speed);

        if (distance < 6.25D) {
            miningStuckTimer = 0;
            lastMiningMoveDistance = distance;
            return true;
        }

        if (distance < lastMiningMoveDistance - 0.25D) {
            miningStuckTimer = 0;
        } else {
            miningStuckTimer++;
        }

        lastMiningMoveDistance = distance;

        if (miningStuckTimer >= 8) {
            forceStepToward(x, y, z);
        }

        if (miningStuckTimer >= 16 && mineCooldown <= 0) {
            BlockPos blocker = findPathBlockTowards(standPos);

            if (blocker != null && isMineablePathBlock(blocker)) {
                mineBlockAndCollect(blocker);
                miningStuckTimer = 0;
            }
        }

        return false;
    }

    /**
     * Checks x and z from -2 to 2 and y from -1 to 2 around target, which is 99 cells once target
     * itself is skipped, and returns the standable cell nearest to Edison, or null.
     */
    @Nullable
    private BlockPos findBestMiningStandPos(BlockPos target) {
        BlockPos best = null;
        double bestDistance = Double.MAX_VALUE;

        for (int y = -1; y <= 2; y++) {
            for (int x = -2; x <= 2; x++) {
                for (int z = -2; z <= 2; z++) {
                    BlockPos pos = target.func_177982_a(x, y, z);

                    if (pos.equals(target)) {
                        continue;
                    }

                    if (!canStandAt(pos)) {
                        continue;
                    }

                    double distance = this.func_70092_e(
                            pos.func_177958_n() + 0.5D,
                            pos.func_177956_o(),
                            pos.func_177952_p() + 0.5D
                    );

                    if (distance < bestDistance) {
                        best = pos;
                        bestDistance = distance;
                    }
                }
            }
        }

        return best;
    }

    /**
     * A cell counts as standable when its feet and head cells are air or replaceable material and
     * the floor below is not air, not liquid and not unbreakable (negative hardness).
     */
    private boolean canStandAt(BlockPos pos) {
        BlockState feet = field_70170_p.func_180495_p(pos);
        BlockState head = field_70170_p.func_180495_p(pos.func_177984_a());
        BlockState floor = field_70170_p.func_180495_p(pos.func_177977_b());

        if (!feet.func_196958_f() && !feet.func_185904_a().func_76222_j()) {
            return false;
        }

        if (!head.func_196958_f() && !head.func_185904_a().func_76222_j()) {
            return false;
        }

        if (floor.func_196958_f()) {
            return false;
        }

        if (floor.func_185904_a().func_76224_d()) {
            return false;
        }

        return floor.func_185887_b(field_70170_p, pos.func_177977_b()) >= 0.0F;
    }

    /**
     * Adds 0.08 to horizontal velocity along the unit vector toward the goal, plus 0.08 upward
     * when the goal is more than half a block above. A goal within about 0.03 blocks (squared
     * 0.001) is ignored, so a near-zero vector is never normalised.
     */
    private void forceStepToward(double x, double y, double z) {
        Vector3d target = new Vector3d(x, y, z);
        Vector3d direction = target.func_178788_d(this.func_213303_ch());

        if (direction.func_189985_c() < 0.001D) {
            return;
        }

        direction = direction.func_72432_b();

        this.func_213317_d(this.func_213322_ci().func_72441_c(
                direction.field_72450_a * 0.08D,
                y > this.func_226278_cu_() + 0.5D ? 0.08D : 0.0D,
                direction.field_72449_c * 0.08D
        ));
    }

    /**
     * Steps from Edison's mid-height to target's centre in 0.5-block increments, skips repeated
     * cells and returns the first breakable one. Reaching target's own cell returns null, so the
     * target is never treated as an obstacle. Example: a target 5 blocks away is sampled at 0.5
     * through 4.5, nine samples in all; under 1 block there is nothing to check.
     */
    @Nullable
    private BlockPos findPathBlockTowards(BlockPos target) {
        Vector3d start = this.func_213303_ch().func_72441_c(0.0D, this.func_213302_cg() * 0.5D, 0.0D);
        Vector3d end = new Vector3d(
                target.func_177958_n() + 0.5D,
                target.func_177956_o() + 0.5D,
                target.func_177952_p() + 0.5D
        );

        Vector3d diff = end.func_178788_d(start);
        double length = diff.func_72433_c();

        if (length < 1.0D) {
            return null;
        }

        Vector3d direction = diff.func_72432_b();
        BlockPos last = this.func_233580_cy_();

        for (double travelled = 0.5D; travelled < length; travelled += 0.5D) {
            Vector3d current = start.func_178787_e(direction.func_186678_a(travelled));
            BlockPos pos = new BlockPos(current.field_72450_a, current.field_72448_b, current.field_72449_c);

            if (pos.equals(last)) {
                continue;
            }

            last = pos;

            if (pos.equals(target)) {
                return null;
            }

            if (isMineablePathBlock(pos)) {
                return pos;
            }
        }

        return null;
    }

    /**
     * On the server only, breaks the block with drops, skipping air and unbreakable blocks. It
     * then starts the 8-call mining cooldown and sweeps nearby items at once, so the drops go into
     * the inventory.
     */
    private void mineBlockAndCollect(BlockPos pos) {
        if (field_70170_p.field_72995_K) {
            return;
        }

        BlockState state = field_70170_p.func_180495_p(pos);

        if (state.func_196958_f() || state.func_185887_b(field_70170_p, pos) < 0.0F) {
            return;
        }

        field_70170_p.func_225521_a_(pos, true, this);
        mineCooldown = 8;

        field_70170_p.func_184133_a(
                null,
                pos,
                SoundEvents.field_187835_fT,
                SoundCategory.BLOCKS,
                0.6F,
                1.10F
        );

        collectNearbyLooseItems();
    }

    /**
     * Scans the whole range around Edison's block and keeps the matching block whose centre has
     * the smallest squared distance; on ties, the first one found in x, then y, then z order wins.
     */
    @Nullable
    private BlockPos findNearestMineableTargetBlock() {
        BlockPos origin = this.func_233580_cy_();
        BlockPos closest = null;
        double closestDistance = Double.MAX_VALUE;

        for (int x = -BLOCK_SCAN_RANGE; x <= BLOCK_SCAN_RANGE; x++) {
            for (int y = -BLOCK_SCAN_HEIGHT; y <= BLOCK_SCAN_HEIGHT; y++) {
                for (int z = -BLOCK_SCAN_RANGE; z <= BLOCK_SCAN_RANGE; z++) {
                    BlockPos pos = origin.func_177982_a(x, y, z);

                    if (!isMineableTargetBlock(pos)) {
                        continue;
                    }

                    double distance = this.func_70092_e(
                            pos.func_177958_n() + 0.5D,
                            pos.func_177956_o() + 0.5D,
                            pos.func_177952_p() + 0.5D
                    );

                    if (distance < closestDistance) {
                        closest = pos;
                        closestDistance = distance;
                    }
                }
            }
        }

        return closest;
    }

    /**
     * A target block must be non-air and breakable (hardness not negative), have no tile entity,
     * and match the task through doesBlockMatchTarget.
     */
    private boolean isMineableTargetBlock(BlockPos pos) {
        BlockState state = field_70170_p.func_180495_p(pos);

        if (state.func_196958_f()) {
            return false;
        }

        if (state.func_185887_b(field_70170_p, pos) < 0.0F) {
            return false;
        }

        if (field_70170_p.func_175625_s(pos) != null) {
            return false;
        }

        return doesBlockMatchTarget(state.func_177230_c());
    }

    /**
     * Obstacles follow the same rules as targets and must also not be liquid; five listed blocks
     * are never broken, whatever the task.
     */
    private boolean isMineablePathBlock(BlockPos pos) {
        BlockState state = field_70170_p.func_180495_p(pos);

        if (state.func_196958_f()) {
            return false;
        }

        if (state.func_185904_a().func_76224_d()) {
            return false;
        }

        if (state.func_185887_b(field_70170_p, pos) < 0.0F) {
            return false;
        }

        if (field_70170_p.func_175625_s(pos) != null) {
            return false;
        }

        Block block = state.func_177230_c();

        return block != Blocks.field_150357_h
                && block != Blocks.field_180401_cv
                && block != Blocks.field_150483_bI
                && block != Blocks.field_185777_dd
                && block != Blocks.field_185776_dc;
    }

    /**
     * A block item matches its own block, and a fixed list of other items each maps to one block;
     * any other item can only be gathered from the ground, never by mining.
     */
    private boolean doesBlockMatchTarget(Block block) {
        if (!hasTask()) {
            return false;
        }

        Item targetItem = targetTemplate.func_77973_b();

        if (targetItem instanceof BlockItem) {
            return ((BlockItem) targetItem).func_179223_d() == block;
        }

        if (targetItem == Items.field_151045_i) {
            return block == Blocks.field_150482_ag;
        }

        if (targetItem == Items.field_151044_h) {
            return block == Blocks.field_150365_q;
        }

        if (targetItem == Items.field_151137_ax) {
            return block == Blocks.field_150450_ax;
        }

        if (targetItem == Items.field_196128_bn) {
            return block == Blocks.field_150369_x;
        }

        if (targetItem == Items.field_151166_bC) {
            return block == Blocks.field_150412_bA;
        }

        if (targetItem == Items.field_151128_bU) {
            return block == Blocks.field_196766_fg;
        }

        if (targetItem == Items.field_151074_bl) {
            return block == Blocks.field_235334_I_;
        }

        if (targetItem == Items.field_234760_kn_) {
            return block == Blocks.field_235398_nh_;
        }

        if (targetItem == Items.field_151145_ak) {
            return block == Blocks.field_150351_n;
        }

        return false;
    }

    /**
     * Within 4 blocks (squared 16) of the owner, it takes out up to 64 matching items, fills
     * containers around the owner first and throws the rest; farther away it only advances the
     * return. Once in range the task is cleared, even if nothing matched.
     */
    private boolean deliverTargetItems(PlayerEntity owner) {
        if (this.func_70068_e(owner) > 16.0D) {
            smartReturnToOwner(owner);
            return false;
        }

        // Can be fewer than 64 when the owner took items out through the chest view after
        // returning began; an empty result still ends the task.
        ItemStack delivery = removeTargetItems(GOAL_COUNT);

        if (delivery.func_190926_b()) {
            clearTask();
            return true;
        }

        // Containers are searched around the owner's block, not around Edison's.
        ItemStack leftover = tryPutInNearbyInventoryNear(owner.func_233580_cy_(), delivery);

        if (!leftover.func_190926_b()) {
            throwItemToOwner(owner, leftover);
        }

        field_70170_p.func_184133_a(
                null,
                func_233580_cy_(),
                SoundEvents.field_187638_cR,
                SoundCategory.NEUTRAL,
                0.6F,
                1.20F
        );

        clearTask();
        return true;
    }

    /**
     * Runs once per work pass while the owner is farther than 4 blocks, issuing navigation toward
     * the owner each time. If the squared distance fails to fall by 1.5 for 8 passes, it tries in
     * order to break a block on the line, dig up or down, or place a block; the first success
     * resets the stuck counter.
     */
    private void smartReturnToOwner(PlayerEntity owner) {
        double distance = this.func_70068_e(owner);

        this.func_70661_as().func_75497_a(owner, getReturnSpeed());

        if (distance < lastReturnDistance - 1.5D) {
            stuckTimer = 0;
        } else {
            stuckTimer++;
        }

        lastReturnDistance = distance;

        if (stuckTimer < 8 || returnAssistCooldown > 0) {
            return;
        }

        if (tryMineReturnPathBlock(owner)) {
            stuckTimer = 0;
            returnAssistCooldown = 6;
            return;
        }

        if (tryDigVerticalReturnPath(owner)) {
            stuckTimer = 0;
            returnAssistCooldown = 6;
            return;
        }

        if (tryBuildReturnStep(owner)) {
            stuckTimer = 0;
            returnAssistCooldown = 10;
        }
    }

    /**
     * Returns true while walking to the cached obstacle or after breaking it, and false during
     * mining cooldown or when the line is clear.
     */
    private boolean tryMineReturnPathBlock(PlayerEntity owner) {
        if (mineCooldown > 0) {
            return false;
        }

        if (returnPathBlockPos == null || !isMineablePathBlock(returnPathBlockPos)) {
            returnPathBlockPos = findReturnPathBlock(owner);
        }

        if (returnPathBlockPos == null) {
            return false;
        }

        if (!moveToMinePosition(returnPathBlockPos, getReturnSpeed())) {
            return true;
        }

        mineBlockAndCollect(returnPathBlockPos);
        returnPathBlockPos = null;
        return true;
    }

    /**
     * Uses the same stepping as findPathBlockTowards, aimed at the owner's mid-height and capped
     * at 12 blocks, so at most 23 samples from 0.5 to 11.5; unlike that method it does not stop at
     * the end cell.
     */
    @Nullable
    private BlockPos findReturnPathBlock(PlayerEntity owner) {
        Vector3d start = this.func_213303_ch().func_72441_c(0.0D, this.func_213302_cg() * 0.5D, 0.0D);
        Vector3d end = owner.func_213303_ch().func_72441_c(0.0D, owner.func_213302_cg() * 0.5D, 0.0D);

        Vector3d diff = end.func_178788_d(start);
        double length = Math.min(diff.func_72433_c(), 12.0D);

        if (length < 1.0D) {
            return null;
        }

        Vector3d direction = diff.func_72432_b();
        BlockPos last = this.func_233580_cy_();

        for (double travelled = 0.5D; travelled < length; travelled += 0.5D) {
            Vector3d current = start.func_178787_e(direction.func_186678_a(travelled));
            BlockPos pos = new BlockPos(current.field_72450_a, current.field_72448_b, current.field_72449_c);

            if (pos.equals(last)) {
                continue;
            }

            last = pos;

            if (isMineablePathBlock(pos)) {
                return pos;
            }
        }

        return null;
    }

    /**
     * Acts only when the height gap exceeds 2 blocks. With the owner above, it breaks the block
     * two above Edison's feet, else the head block, and adds 0.18 upward velocity; with the owner
     * below, it breaks the block under its feet.
     */
    private boolean tryDigVerticalReturnPath(PlayerEntity owner) {
        if (mineCooldown > 0) {
            return false;
        }

        if (owner.func_226278_cu_() > this.func_226278_cu_() + 2.0D) {
            BlockPos above = this.func_233580_cy_().func_177981_b(2);

            if (isMineablePathBlock(above)) {
                mineBlockAndCollect(above);
                this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, 0.18D, 0.0D));
                return true;
            }

            BlockPos head = this.func_233580_cy_().func_177984_a();

            if (isMineablePathBlock(head)) {
                mineBlockAndCollect(head);
                this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, 0.18D, 0.0D));
                return true;
            }
        }

        if (owner.func_226278_cu_() + 2.0D < this.func_226278_cu_()) {
            BlockPos below = this.func_233580_cy_().func_177977_b();

            if (isMineablePathBlock(below)) {
                mineBlockAndCollect(below);
                return true;
            }
        }

        return false;
    }

    /**
     * Uses the first usable block stack. When Edison stands over air it fills that cell and adds
     * 0.18 upward velocity; otherwise it fills the air cell one below the neighbour toward the
     * owner. It returns false when there is no block or neither cell is air.
     */
    private boolean tryBuildReturnStep(PlayerEntity owner) {
        ItemStack blockStack = findUsableBuildingBlock();

        if (blockStack.func_190926_b()) {
            return false;
        }

        Direction direction = getDirectionToward(owner);
        BlockPos feet = this.func_233580_cy_();
        BlockPos frontBelow = feet.func_177972_a(direction).func_177977_b();
        BlockPos below = feet.func_177977_b();

        if (field_70170_p.func_180495_p(below).func_196958_f()
                && placeBlockFromInventory(below, blockStack)) {
            this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, 0.18D, 0.0D));
            return true;
        }

        if (field_70170_p.func_180495_p(frontBelow).func_196958_f()) {
            return placeBlockFromInventory(frontBelow, blockStack);
        }

        return false;
    }

    /**
     * Picks the dominant horizontal axis toward the owner, with equal magnitudes going to the z
     * axis. Example: dx 3 and dz -5 give NORTH.
     */
    private Direction getDirectionToward(PlayerEntity owner) {
        double dx = owner.func_226277_ct_() - this.func_226277_ct_();
        double dz = owner.func_226281_cx_() - this.func_226281_cx_();

        if (Math.abs(dx) > Math.abs(dz)) {
            return dx >= 0.0D ? Direction.EAST : Direction.WEST;
        }

        return dz >= 0.0D ? Direction.SOUTH : Direction.NORTH;
    }

    /**
     * Returns the stack of the first slot whose block item's default state passes the
     * func_200132_m check, skipping two listed blocks. placeBlockFromInventory shrinks the
     * returned stack, so this relies on it being the stored slot stack.
     */
    private ItemStack findUsableBuildingBlock() {
        for (int slot = 0; slot < inventory.func_70302_i_(); slot++) {
            ItemStack stack = inventory.func_70301_a(slot);

            if (stack.func_190926_b()) {
                continue;
            }

            if (!(stack.func_77973_b() instanceof BlockItem)) {
                continue;
            }

            Block block = ((BlockItem) stack.func_77973_b()).func_179223_d();
            BlockState state = block.func_176223_P();

            if (!state.func_200132_m()) {
                continue;
            }

            if (block == Blocks.field_150354_m || block == Blocks.field_150351_n) {
                continue;
            }

            return stack;
        }

        return ItemStack.field_190927_a;
    }

    /**
     * Places the block's default state only into an air or replaceable cell, then takes one item
     * off the given stack and marks the inventory as changed.
     */
    private boolean placeBlockFromInventory(BlockPos pos, ItemStack stack) {
        if (stack.func_190926_b() || !(stack.func_77973_b() instanceof BlockItem)) {
            return false;
        }

        BlockState current = field_70170_p.func_180495_p(pos);

        if (!current.func_196958_f() && !current.func_185904_a().func_76222_j()) {
            return false;
        }

        Block block = ((BlockItem) stack.func_77973_b()).func_179223_d();
        BlockState placeState = block.func_176223_P();

        if (!placeState.func_200132_m()) {
            return false;
        }

        field_70170_p.func_180501_a(pos, placeState, 3);
        stack.func_190918_g(1);
        inventory.func_70296_d();

        field_70170_p.func_184133_a(
                null,
                pos,
                SoundEvents.field_187845_fY,
                SoundCategory.BLOCKS,
                0.6F,
                1.10F
        );

        return true;
    }

    /**
     * Sums the counts of matching stacks across every slot, or returns 0 without a task; it
     * rescans all slots each time, and a single pass calls it several times.
     */
    private int countTargetItems() {
        if (!hasTask()) {
            return 0;
        }

        int count = 0;

        for (int slot = 0; slot < inventory.func_70302_i_(); slot++) {
            ItemStack stack = inventory.func_70301_a(slot);

            if (matchesTarget(stack)) {
                count += stack.func_190916_E();
            }
        }

        return count;
    }

    /**
     * Moves matching items slot by slot into a copy of the template until amount is reached.
     * Example: slots holding 30, 20 and 20 with amount 64 give up 30, 20 and 14, leaving 6 in the
     * third slot. Emptied slots are reset to the empty stack.
     */
    private ItemStack removeTargetItems(int amount) {
        if (!hasTask()) {
            return ItemStack.field_190927_a;
        }

        ItemStack result = targetTemplate.func_77946_l();
        result.func_190920_e(0);

        int remaining = amount;

        for (int slot = 0; slot < inventory.func_70302_i_() && remaining > 0; slot++) {
            ItemStack stack = inventory.func_70301_a(slot);

            if (!matchesTarget(stack)) {
                continue;
            }

            int move = Math.min(remaining, stack.func_190916_E());
            stack.func_190918_g(move);
            result.func_190917_f(move);
            remaining -= move;

            if (stack.func_190926_b()) {
                inventory.func_70299_a(slot, ItemStack.field_190927_a);
            }
        }

        inventory.func_70296_d();
        return result;
    }

    /**
     * Walks the 13 × 5 × 13 cube around origin and pours the remainder into each tile entity that
     * is an IInventory, stopping as soon as nothing is left; it returns what no container
     * accepted.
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
                    TileEntity tile = field_70170_p.func_175625_s(pos);

                    if (!(tile instanceof IInventory)) {
                        continue;
                    }

                    remaining = insertStack((IInventory) tile, remaining);
                }
            }
        }

        return remaining;
    }

    private ItemStack addToEdisonInventory(ItemStack stack) {
        return insertStack(inventory, stack);
    }

    /**
     * Works on a copy and returns what did not fit. Slots are visited in order: an empty slot
     * takes up to the smaller of the item's stack limit and the inventory's limit, and a filled
     * slot only tops up when item and tag match. Example: 70 items with a limit of 64 put into an
     * empty inventory leave 64 in slot 0 and 6 in slot 1.
     */
    private ItemStack insertStack(IInventory inventory, ItemStack stack) {
        ItemStack remaining = stack.func_77946_l();

        for (int slot = 0; slot < inventory.func_70302_i_() && !remaining.func_190926_b(); slot++) {
            // Slots that reject the item through the inventory's own validity check are skipped,
            // which matters for the containers near the owner.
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

            if (!ItemStack.func_179545_c(current, remaining)
                    || !ItemStack.func_77970_a(current, remaining)) {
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
     * Spawns a copy one block above Edison and flags it so Edison's own sweeps ignore it. It
     * launches the copy toward a point one block above the owner at 0.45 speed plus 0.22 lift; a
     * near-zero direction leaves it without velocity.
     */
    private void throwItemToOwner(PlayerEntity owner, ItemStack stack) {
        if (stack.func_190926_b()) {
            return;
        }

        ItemEntity thrown = new ItemEntity(
                field_70170_p,
                this.func_226277_ct_(),
                this.func_226278_cu_() + 1.0D,
                this.func_226281_cx_(),
                stack.func_77946_l()
        );

        markGeneratedByEdison(thrown);

        Vector3d direction = owner.func_213303_ch().func_72441_c(0.0D, 1.0D, 0.0D)
                .func_178788_d(this.func_213303_ch());

        if (direction.func_189985_c() > 0.001D) {
            direction = direction.func_72432_b();
            thrown.func_213317_d(direction.func_186678_a(0.45D).func_72441_c(0.0D, 0.22D, 0.0D));
        }

        thrown.func_174868_q();
        field_70170_p.func_217376_c(thrown);
    }

    /**
     * An item matches when both static comparisons against the template succeed, one on the item
     * and one on the tag; the count is ignored.
     */
    private boolean matchesTarget(ItemStack stack) {
        if (!hasTask() || stack.func_190926_b()) {
            return false;
        }

        return ItemStack.func_179545_c(stack, targetTemplate)
                && ItemStack.func_77970_a(stack, targetTemplate);
    }

    private static boolean isGeneratedByEdison(ItemEntity item) {
        return item.getPersistentData().func_74767_n(GENERATED_TAG);
    }

    private static void markGeneratedByEdison(ItemEntity item) {
        item.getPersistentData().func_74757_a(GENERATED_TAG, true);
    }

    @Override
    public void func_70645_a(DamageSource cause) {
        super.func_70645_a(cause);

        // Whatever Edison still holds drops where it died, so no stored item is lost.
        if (!field_70170_p.field_72995_K && field_70729_aU) {
            for (int slot = 0; slot < inventory.func_70302_i_(); slot++) {
                func_199701_a_(inventory.func_70304_b(slot));
            }
        }
    }

    /**
     * Writes the template only when a task exists, then the returning flag, then each non-empty
     * slot as a compound with its index in a Slot byte; cursors, timers and cooldowns are not
     * saved.
     */
    @Override
    public void func_213281_b(CompoundNBT nbt) {
        super.func_213281_b(nbt);

        if (!targetTemplate.func_190926_b()) {
            nbt.func_218657_a(TARGET_STACK_TAG, targetTemplate.func_77955_b(new CompoundNBT()));
        }

        nbt.func_74757_a(RETURNING_TAG, returningToOwner);

        ListNBT list = new ListNBT();

        for (int slot = 0; slot < inventory.func_70302_i_(); slot++) {
            ItemStack stack = inventory.func_70301_a(slot);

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
     * Rebuilds state from the keys written in func_213281_b, where a missing template key means no
     * task; the inventory is cleared first so slots that were empty when saved stay empty.
     */
    @Override
    public void func_70037_a(CompoundNBT nbt) {
        super.func_70037_a(nbt);

        if (nbt.func_74764_b(TARGET_STACK_TAG)) {
            targetTemplate = ItemStack.func_199557_a(nbt.func_74775_l(TARGET_STACK_TAG));
        } else {
            targetTemplate = ItemStack.field_190927_a;
        }

        returningToOwner = nbt.func_74767_n(RETURNING_TAG);

        inventory.func_174888_l();

        if (nbt.func_74764_b(INVENTORY_TAG)) {
            ListNBT list = nbt.func_150295_c(INVENTORY_TAG, 10);

            for (int i = 0; i < list.size(); i++) {
                CompoundNBT stackTag = list.func_150305_b(i);
                // The byte is masked to 0–255 so it reads as unsigned, and indices beyond the
                // inventory size are dropped.
                int slot = stackTag.func_74771_c("Slot") & 255;

                if (slot >= 0 && slot < inventory.func_70302_i_()) {
                    inventory.func_70299_a(slot, ItemStack.func_199557_a(stackTag));
                }
            }
        }
    }

    /**
     * Navigation speed for chasing dropped items and walking to mining stand positions;
     * getReturnSpeed covers the trip back to the owner, including walks to return-path obstacles.
     */
    protected double getWorkSpeed() {
        return 0.70D;
    }

    @Override
    protected double getReturnSpeed() {
        return 0.75D;
    }

    @Override
    protected double getWanderSpeed() {
        return 0.42D;
    }

    @Override
    public String getSatelliteName() {
        return "Edison";
    }

    @Override
    public float getModelScale() {
        return 0.60F;
    }

    @Override
    public double getSatelliteHealth() {
        return 55.0D;
    }

    @Override
    public double getSatelliteDamage() {
        return 3.0D;
    }

    @Override
    public double getSatelliteSpeed() {
        return 0.26D;
    }

    @Override
    public double getSatelliteArmor() {
        return 10.0D;
    }

    @Override
    public double getSatelliteKnockbackResistance() {
        return 0.05D;
    }

    @Override
    public ResourceLocation getTexture() {
        return TEXTURE;
    }
}
