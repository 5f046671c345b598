/*
 * Turns blocks into items for a server player in one of two modes. Touch mode ray-traces a target
 * and collects a face-connected cluster of the same block type, topped up to at least 50 positions
 * with nearby blocks. It then drains that queue on each charge tick, giving one item per block, or
 * the block's loot. Ground mode builds a jittered 64 by 64 area, six layers deep, around the
 * player when charging starts. Each tick it removes blocks from that area and hands back a quarter
 * of their yield, capped at 500 items per cast. The use event starts charging, the tick does the
 * breaking and stops charging once the queue or list is empty, and the charge end sets the
 * cooldown and clears the per-cast state held in the instance fields.
 */
package net.talsario.cartaddon.abilities.gasha;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.items.ItemHandlerHelper;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.DefaultProtectionRules;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.BlockPlacingHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class DisassembleAbility extends Ability
{
    // ----------------------------- Description and naming -----------------------------

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "disassemble", new Pair[] { (Pair) ImmutablePair.of("Touch a block to disassemble connected blocks into your inventory.", null), (Pair) ImmutablePair.of("Disassemble blocks around you into your inventory.", null) });

    private static final TranslationTextComponent TOUCH_NAME = new TranslationTextComponent(WyRegistry.registerName("ability.cartaddon.disassemble_touch", "Disassemble (Touch)"));
    private static final TranslationTextComponent GROUND_NAME = new TranslationTextComponent(WyRegistry.registerName("ability.cartaddon.disassemble_ground", "Disassemble (Ground)"));

    private static final ResourceLocation TOUCH_ICON = new ResourceLocation("cartaddon", "textures/abilities/disassemble_touch.png");
    private static final ResourceLocation GROUND_ICON = new ResourceLocation("cartaddon", "textures/abilities/disassemble_ground.png");

    /**
     * The description shows the touch name and text, a blank line, then the ground name and text.
     */
    public static final AbilityCore<DisassembleAbility> INSTANCE = new AbilityCore.Builder("Disassemble", AbilityCategory.DEVIL_FRUITS, DisassembleAbility::new).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] { (e, a) -> TOUCH_NAME, (e, a) -> DESCRIPTION[0], AbilityDescriptionLine.NEW_LINE, (e, a) -> GROUND_NAME, (e, a) -> DESCRIPTION[1] }).build();

    // ----------------------------- Components -----------------------------

    private final AltModeComponent<Mode> altModeComponent;
    private final ChargeComponent chargeComponent;

    // Per-use runtime state
    private final java.util.ArrayDeque<BlockPos> touchQueue = new java.util.ArrayDeque<>();
    /**
     * Holds the ground positions built at charge start; onChargeTick removes each position as it
     * examines it, and the cast ends when the set is empty.
     */
    private final BlockPlacingHelper groundPlacingHelper = new BlockPlacingHelper();

    // Fractional 25% yield tracking (no duplication)
    private final java.util.Map<Item, Float> groundRemainders = new java.util.HashMap<>();

    // Per-cast tracking to enforce the 500 total cap
    private int groundItemsGiven = 0;   // total items actually added to the player's inventory this cast

    // Per-cast counters
    private int brokenThisUse = 0;

    // Constants
    private static final double TOUCH_RAYTRACE_RANGE = 6.0D;

    // Touch mode tuning
    private static final int TOUCH_MIN_TOTAL = 50;               // minimum blocks to target
    /**
     * The cluster search stops accepting blocks at this size, and the top-up only fills to
     * TOUCH_MIN_TOTAL, so a touch queue never exceeds 100 positions.
     */
    private static final int TOUCH_MAX_CONNECTED = 100;          // max connected component size

    // Ground mode tuning
    private static final int GROUND_ITEM_CAP = 500;              // hard global cap on items received per cast
    /**
     * Passed to startCharging in ground mode; the 0.20 charge-percentage threshold in onUseEvent
     * is measured against this charge.
     */
    private static final float GROUND_CHARGE_TIME = 100.0F;       // ~5s
    /**
     * The loops in buildGroundList stop before the upper bound, so horizontal offsets run -32..31
     * and vertical offsets -3..2, giving 64 x 6 x 64 = 24576 candidate positions before filtering.
     */
    private static final int GROUND_RANGE = 32;
    private static final int GROUND_Y_MIN = -3, GROUND_Y_MAX = 3;

    // Cooldowns
    private static final float TOUCH_COOLDOWN = 200.0F;          // end of cast
    /**
     * onChargeEnd chooses between the two cooldowns by the mode that is current when charging
     * ends.
     */
    private static final float GROUND_COOLDOWN = 600.0F;         // end of cast

    public DisassembleAbility(AbilityCore<DisassembleAbility> core)
    {
        super(core);
        super.isNew = true;

        this.altModeComponent = new AltModeComponent(this, Mode.class, Mode.TOUCH).addChangeModeEvent((entity, ability, mode) -> this.onAltModeChange(entity, ability, (Mode) mode));
        // Charging drives both modes: the start event builds the ground list, each tick breaks
        // blocks, and the end event applies the cooldown and resets state.
        this.chargeComponent = (new ChargeComponent(this)).addStartEvent(this::onChargeStart).addTickEvent(this::onChargeTick).addEndEvent(this::onChargeEnd);

        super.addComponents(new AbilityComponent[] { this.altModeComponent, this.chargeComponent });
        super.addUseEvent(this::onUseEvent);
    }

    // ----------------------------- Use flow -----------------------------

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // The same two guards open every handler: work happens only for a ServerPlayerEntity, and
        // only when field_72995_K is false.
        if(entity.field_70170_p.field_72995_K)
            return;
        if(!(entity instanceof ServerPlayerEntity))
            return;

        ServerPlayerEntity player = (ServerPlayerEntity) entity;

        // Ground uses charge: final tap stops and starts cooldown
        if(this.chargeComponent.isCharging())
        {
            // A use during a touch cast is ignored; during a ground cast it ends the charge early,
            // but only once at least 20% has built up.
            if(this.altModeComponent.getCurrentMode() == Mode.GROUND)
            {
                if(this.chargeComponent.getChargePercentage() >= 0.20F)
                    this.chargeComponent.stopCharging(player);
            }
            return;
        }

        // Start use reset per-cast tracking
        this.brokenThisUse = 0;

        // Touch mode charges only when buildTouchQueue found at least one valid position;
        // otherwise no charge starts, and since the cooldown is set only in onChargeEnd, none is
        // applied.
        if(this.altModeComponent.getCurrentMode() == Mode.TOUCH)
        {
            this.touchQueue.clear();
            if(this.buildTouchQueue(player) && !this.touchQueue.isEmpty())
            {
                // With 9999 as the charge time, the cast normally ends when onChargeTick empties
                // the queue and stops charging, not when the time runs out.
                this.chargeComponent.startCharging(player, 9999.0F);
            }
            return;
        }

        // Ground mode needs func_233570_aj_ to be true on the player before anything is reset or
        // started.
        if(!player.func_233570_aj_())
            return;

        // These resets match those in onChargeEnd, so a new cast never inherits positions,
        // fractional credit or the item count from earlier state.
        this.groundPlacingHelper.clearList();
        this.groundRemainders.clear();
        this.groundItemsGiven = 0;   // reset per-cast total

        // Starting the charge fires onChargeStart, which fills the ground list for this cast.
        this.chargeComponent.startCharging(player, GROUND_CHARGE_TIME);
    }

    private void onChargeStart(LivingEntity entity, IAbility ability)
    {
        if(entity.field_70170_p.field_72995_K)
            return;
        if(!(entity instanceof ServerPlayerEntity))
            return;

        ServerPlayerEntity player = (ServerPlayerEntity) entity;

        // Only ground mode builds anything here; the touch queue was already filled in onUseEvent
        // before charging started.
        if(this.altModeComponent.getCurrentMode() == Mode.GROUND)
        {
            this.buildGroundList(player);
        }
    }

    private void onChargeTick(LivingEntity entity, IAbility ability)
    {
        if(entity.field_70170_p.field_72995_K)
            return;
        if(!(entity instanceof ServerPlayerEntity))
            return;

        ServerPlayerEntity player = (ServerPlayerEntity) entity;
        ServerWorld world = player.func_71121_q();

        if(this.altModeComponent.getCurrentMode() == Mode.TOUCH)
        {
            // Burst breaking: scale up with Material Meter
            float meter = GashaHelper.getMaterialMeter(player);
            // The meter is read on every tick, so a change to it during a cast changes the pace at
            // once.
            int perTick = getBreaksPerTickTouch(meter);

            int did = 0;
            // Only successful conversions count toward perTick. Positions that fail
            // canDisassembleTouch or yield nothing are discarded without using the budget, so one
            // tick may poll more than perTick entries.
            while(did < perTick && !this.touchQueue.isEmpty())
            {
                BlockPos pos = this.touchQueue.pollFirst();
                if(pos == null) break;

                BlockState state = world.func_180495_p(pos);
                // Validity is checked again at break time because the world or the player's
                // position may have changed since the queue was built; a position that fails is
                // dropped for good.
                if(!this.canDisassembleTouch(player, pos, state))
                {
                    continue;
                }

                spawnGoldenAgeParticleIfVisible(player, pos);
                if(this.convertBlockToItemFull(player, pos, state))
                {
                    this.brokenThisUse++;
                    did++;
                }

            }

            // Stopping the charge here is what finishes a touch cast, so TOUCH_COOLDOWN starts
            // only after the whole queue has been worked through.
            if(this.touchQueue.isEmpty())
                this.chargeComponent.stopCharging(player);
            return;
        }

        // ---------- Ground ----------
        // Keep user immobilized
        entity.func_195064_c(new EffectInstance((Effect)(Object)ModEffects.MOVEMENT_BLOCKED.get(), 2, 1, false, false));

        java.util.Set<BlockPos> blockList = this.groundPlacingHelper.getBlockList();
        // A null or empty list, for example when every candidate failed the placement check, ends
        // the cast at once.
        if(blockList == null || blockList.isEmpty())
        {
            this.chargeComponent.stopCharging(player);
            return;
        }

        // Higher base, slight Material Meter scaling
        float meter = GashaHelper.getMaterialMeter(player);
        // The meter is read per tick, as in touch mode.
        int perTick = getBreaksPerTickGround(meter);

        java.util.Iterator<BlockPos> it = blockList.iterator();
        int did = 0;
        while(it.hasNext() && did < perTick)
        {
            BlockPos pos = it.next();
            // Each position is removed from the set as soon as it is read, whether or not it
            // breaks, so the set shrinks every tick and no position is examined twice.
            it.remove();

            // Checked against the player's current feet on each tick, since buildGroundList only
            // checked the position at charge start.
            if(this.isProtectedPillarUnderPlayer(player, pos))
                continue;

            BlockState state = world.func_180495_p(pos);
            if(!this.canDisassembleGround(player, pos, state))
            {
                continue;
            }

            spawnGoldenAgeParticleIfVisible(player, pos);
            // destroyAndMaybeGiveQuarter returns true for every block it removes, even after the
            // item cap is reached, so removal keeps its pace once items stop.
            if(this.destroyAndMaybeGiveQuarter(player, pos, state))
            {
                this.brokenThisUse++;
                did++;
            }
        }

        if(blockList.isEmpty())
            this.chargeComponent.stopCharging(player);
    }

    private void onChargeEnd(LivingEntity entity, IAbility ability)
    {
        if(entity.field_70170_p.field_72995_K)
            return;

        // The cooldown follows the mode that is current when charging ends, not the mode the cast
        // started in.
        if(this.altModeComponent.getCurrentMode() == Mode.GROUND)
            super.cooldownComponent.startCooldown(entity, GROUND_COOLDOWN);
        else
            super.cooldownComponent.startCooldown(entity, TOUCH_COOLDOWN);

        // All per-cast state is cleared here, after the cooldown starts, so nothing carries into
        // the next use.
        this.touchQueue.clear();
        this.groundPlacingHelper.clearList();
        this.groundRemainders.clear();
        this.groundItemsGiven = 0;
        this.brokenThisUse = 0;
    }

    private void onAltModeChange(LivingEntity entity, IAbility ability, Mode mode)
    {
        // While a charge runs, the name and icon are left unchanged; they only update on a mode
        // change made outside a charge.
        if(this.chargeComponent.isCharging())
            return;

        if(mode == Mode.TOUCH)
        {
            super.setDisplayName(TOUCH_NAME);
            super.setDisplayIcon(TOUCH_ICON);
        }
        else
        {
            super.setDisplayName(GROUND_NAME);
            super.setDisplayIcon(GROUND_ICON);
        }
    }

    // ----------------------------- Touch mode helpers -----------------------------

    private boolean buildTouchQueue(ServerPlayerEntity player)
    {
        ServerWorld world = player.func_71121_q();

        // 1) Find the starting block via ray trace
        BlockRayTraceResult r = rayTraceBlocks(player, TOUCH_RAYTRACE_RANGE);
        // A miss, or a hit on a block that fails canDisassembleTouch, returns false, so onUseEvent
        // starts no charge.
        if(r.func_216346_c() != RayTraceResult.Type.BLOCK)
            return false;

        BlockPos start = r.func_216350_a();
        BlockState startState = world.func_180495_p(start);
        if(!this.canDisassembleTouch(player, start, startState))
            return false;

        // Only blocks of this exact type enter the cluster; neighbours of another type are visited
        // but not expanded.
        Block target = startState.func_177230_c();

        // 2) BFS to find face-connected cluster
        java.util.HashSet<BlockPos> visited = new java.util.HashSet<>();
        java.util.ArrayDeque<BlockPos> q = new java.util.ArrayDeque<>();
        java.util.List<BlockPos> connected = new java.util.ArrayList<>(TOUCH_MAX_CONNECTED);

        q.add(start);
        visited.add(start);

        // Breadth-first order grows the cluster outward from start in face steps, so when the 100
        // cap cuts it off, the blocks fewest steps away are kept.
        while(!q.isEmpty() && connected.size() < TOUCH_MAX_CONNECTED)
        {
            BlockPos pos = q.pollFirst();
            BlockState st = world.func_180495_p(pos);
            // Rejected positions stay in visited, so they are never tested twice, and their
            // neighbours are not explored.
            if(st.func_177230_c() != target || !this.canDisassembleTouch(player, pos, st))
                continue;

            // accept block
            connected.add(pos);

            // 6-neighborhood
            for(Direction dir : Direction.values())
            {
                BlockPos next = pos.func_177972_a(dir);
                // visited.add returns false for positions already seen. This keeps duplicates out
                // of q and also marks out-of-range positions, so their distance is not computed
                // again.
                if(visited.add(next))
                {
                    // The bound is 48 * 48 = 2304, the squared form of a 48-block radius around
                    // start.
                    if(next.func_177951_i(start) <= (double)(48 * 48)) // keep cluster near start
                        q.addLast(next);
                }
            }
        }

        // 3) Always include all connected blocks
        for(BlockPos p : connected)
            touchQueue.addLast(p);

        // 4) If still below minimum, top up from the bounding box around the cluster
        if(touchQueue.size() < TOUCH_MIN_TOTAL)
        {
            // Example: a cluster of 30 blocks leaves need = 20, so at most 20 extra positions are
            // added; a cluster of 50 or more adds none.
            int need = TOUCH_MIN_TOTAL - touchQueue.size();
            addNearbyBlocksAroundCluster(player, connected, start, need);
        }

        return !touchQueue.isEmpty();
    }


    private void addNearbyBlocksAroundCluster(ServerPlayerEntity player, java.util.List<BlockPos> cluster, BlockPos anySeed, int need)
    {
        ServerWorld world = player.func_71121_q();
        // An empty cluster gives no box to scan, and a need of zero or less leaves nothing to add.
        if(cluster.isEmpty() || need <= 0) return;

        // Bounding box around the connected cluster
        int minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE, minZ = Integer.MAX_VALUE;
        int maxX = Integer.MIN_VALUE, maxY = Integer.MIN_VALUE, maxZ = Integer.MIN_VALUE;
        for(BlockPos p : cluster)
        {
            minX = Math.min(minX, p.func_177958_n()); minY = Math.min(minY, p.func_177956_o()); minZ = Math.min(minZ, p.func_177952_p());
            maxX = Math.max(maxX, p.func_177958_n()); maxY = Math.max(maxY, p.func_177956_o()); maxZ = Math.max(maxZ, p.func_177952_p());
        }
        // small padding to include surrounding blobs
        int pad = 2;
        // Example: a cluster spanning x 5..7 is scanned from x 3 to 9, and likewise on y and z.
        minX -= pad; minY -= pad; minZ -= pad;
        maxX += pad; maxY += pad; maxZ += pad;

        // Seeded with the queue so cluster blocks are not added twice; extras are added to it as
        // they are found.
        java.util.HashSet<BlockPos> already = new java.util.HashSet<>(touchQueue);
        java.util.List<BlockPos> extras = new java.util.ArrayList<>();

        // The scan stops as soon as need extras are found, going in x, then y, then z order. Any
        // block type that passes canDisassembleTouch qualifies, not only the cluster's type.
        for(int x = minX; x <= maxX && need > 0; x++)
            for(int y = minY; y <= maxY && need > 0; y++)
                for(int z = minZ; z <= maxZ && need > 0; z++)
                {
                    BlockPos pos = new BlockPos(x, y, z);
                    if(already.contains(pos)) continue;
                    BlockState st = world.func_180495_p(pos);
                    if(!this.canDisassembleTouch(player, pos, st)) continue;

                    extras.add(pos);
                    already.add(pos);
                    need--;
                }

        // closest to the seed first
        extras.sort(java.util.Comparator.comparingDouble(p -> p.func_177951_i(anySeed)));
        // Extras are appended after the whole cluster, so the cluster is always broken first.
        for(BlockPos p : extras) touchQueue.addLast(p);
    }

    // ----------------------------- Ground mode helpers -----------------------------

    private void buildGroundList(ServerPlayerEntity player)
    {
        LivingEntity entity = (LivingEntity) player;

        this.groundPlacingHelper.clearList();
        // spread sets the jitter band: (int)(32 * 0.65F) = 20 and (int)(32 * 1.0F) = 32 are passed
        // as the range for each random bound.
        float spread = 0.65F;

        BlockPos.Mutable mutpos = new BlockPos.Mutable();
        for(int i = -GROUND_RANGE; i < GROUND_RANGE; i++)
            for(int j = GROUND_Y_MIN; j < GROUND_Y_MAX; j++)
                for(int k = -GROUND_RANGE; k < GROUND_RANGE; k++)
                {
                    // Both bounds are drawn anew on each evaluation. An offset that lies between
                    // them keeps its exact column, while others get a shift from
                    // randomWithRange(-2, 2), which can make the outer edge of the square ragged;
                    // posZ repeats this for k.
                    double posX = entity.func_226277_ct_() + i + ((i >= -WyHelper.randomWithRange((int)(GROUND_RANGE * spread), (int)(GROUND_RANGE * (spread + 0.35F))) && i <= WyHelper.randomWithRange((int)(GROUND_RANGE * spread), (int)(GROUND_RANGE * (spread + 0.35F)))) ? 0 : WyHelper.randomWithRange(-2, 2));
                    double posY = entity.func_226278_cu_() + j;
                    double posZ = entity.func_226281_cx_() + k + ((k >= -WyHelper.randomWithRange((int)(GROUND_RANGE * spread), (int)(GROUND_RANGE * (spread + 0.35F))) && k <= WyHelper.randomWithRange((int)(GROUND_RANGE * spread), (int)(GROUND_RANGE * (spread + 0.35F)))) ? 0 : WyHelper.randomWithRange(-2, 2));

                    // A position is kept only where AbilityHelper.canPlaceBlock accepts the
                    // field_150348_b state under the CORE_FOLIAGE_ORE rules with flag 3; the block
                    // actually there is checked later by canDisassembleGround.
                    if(!AbilityHelper.canPlaceBlock(entity.field_70170_p, posX, posY, posZ, Blocks.field_150348_b.func_176223_P(), 3, DefaultProtectionRules.CORE_FOLIAGE_ORE))
                        continue;

                    mutpos.func_189532_c(posX, posY, posZ);
                    if(this.isProtectedPillarUnderPlayer(player, mutpos))
                        continue;

                    // The weight is the squared offset before jitter; for example, offset (3, -1,
                    // 4) gives 9 + 1 + 16 = 26.
                    this.groundPlacingHelper.addBlockPos(mutpos, i * i + j * j + k * k);
                }
    }

    /**
     * Scales with the player's Material Meter.
     * Base still feels strong; grows slightly as meter rises.
     */
    private int getBreaksPerTickTouch(float meter)
    {
        // Example: a meter of 1500 gives 1500/600 = 2.5, which the int cast truncates to 2, so 6
        // breaks per tick; a meter of 3600 or more gives the maximum of 10.
        int bonus = (int) MathHelper.func_76131_a(meter / 600.0F, 0.0F, 6.0F); // 0..6 at 3600
        return 4 + bonus;    // e.g., 4..10 per tick
    }

    private int getBreaksPerTickGround(float meter)
    {
        // Example: a meter of 3000 gives 3000/1200 = 2.5, truncated to 2, so 27 breaks per tick;
        // 24000 or more gives the maximum of 45.
        int bonus = (int) MathHelper.func_76131_a(meter / 1200.0F, 0.0F, 20.0F); // 0..20 at 24k
        return 25 + bonus;   // e.g., 25..45
    }

    private void spawnGoldenAgeParticleIfVisible(ServerPlayerEntity player, BlockPos pos)
    {
        // Whether the particle shows depends on the block directly above pos, not on the block
        // being removed; it is spawned at y + 0.5 of the broken block's position.
        if(!player.field_70170_p.func_180495_p(pos.func_177984_a()).func_185904_a().func_76218_k())
            WyHelper.spawnParticleEffect((ParticleEffect)(Object)CartParticleEffects.DISASSEMBLE.get(), player, pos.func_177958_n(), pos.func_177956_o() + 0.5D, pos.func_177952_p());
    }


    /**
     * Touch Mode: convert a block to a full item and give it to the player.
     * - No cap
     * - No duplication; 0 when nothing is obtainable
     * - 1:1 mapping for simple items/blocks; loot preferred for non-items
     */
    private boolean convertBlockToItemFull(ServerPlayerEntity player, BlockPos pos, BlockState state)
    {
        ServerWorld world = player.func_71121_q();
        if(!this.canDisassembleTouch(player, pos, state))
            return false;

        Item blockItem = state.func_177230_c().func_199767_j();
        java.util.List<ItemStack> toGive = new java.util.ArrayList<>(2);

        // Items.field_190931_a marks a block with no item form; any other item means the block is
        // converted one-for-one.
        if(blockItem != Items.field_190931_a)
        {
            // Normal 1:1 conversion; no duplication even with Fortune
            toGive.add(new ItemStack(blockItem, 1));
        }
        else
        {
            // Blocks without an item form: use their loot drops, else give nothing
            net.minecraft.tileentity.TileEntity te = world.func_175625_s(pos);
            try
            {
                // Loot is computed with this player and an empty tool stack; if the call throws,
                // toGive stays empty and the block is left in place.
                toGive.addAll(Block.func_220077_a(state, world, pos, te, player, ItemStack.field_190927_a));
            } catch (Throwable ignored) {}
        }

        if(toGive.isEmpty())
        {
            return false; // nothing obtainable - block must not be removed
        }

        // Remove the block FIRST
        world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);

        // Then add everything we computed
        for(ItemStack s : toGive)
        {
            // Empty stacks from loot are skipped; giveItemToPlayer drops at the player whatever
            // does not fit in the inventory.
            if(s != null && !s.func_190926_b())
                ItemHandlerHelper.giveItemToPlayer(player, s);
        }
        // True makes onChargeTick count this block toward the per-tick budget.
        return true;
    }


    /** Ground Mode: remove block; give up to 25% (capped to 500 items total) of the block's yield. */
    private boolean destroyAndMaybeGiveQuarter(ServerPlayerEntity player, BlockPos pos, BlockState state)
    {
        ServerWorld world = player.func_71121_q();
        if (!this.canDisassembleGround(player, pos, state))
            return false;

        // Always remove the block
        world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);

        // If we've already handed out the maximum for this use, do nothing more
        if (groundItemsGiven >= GROUND_ITEM_CAP)
            return true;

        // Past the cap, the block is still gone and nothing is given; below it, the block's item
        // or its loot goes through the quarter pipeline.
        Item item = state.func_177230_c().func_199767_j();
        if (item == Items.field_190931_a)
        {
            // No simple item mapping: use loot tables instead
            TileEntity te = world.func_175625_s(pos);
            // Defaults to an empty list, so a loot call that throws yields no items while the
            // removed block still counts as broken.
            java.util.List<ItemStack> drops = java.util.Collections.emptyList();
            try {
                drops = Block.func_220077_a(state, world, pos, te, player, ItemStack.field_190927_a);
            } catch (Throwable ignored) {}

            // Process EACH drop through the same fractional 25% yield pipeline (never duplicate)
            for (ItemStack drop : drops)
            {
                if (drop == null || drop.func_190926_b())
                    continue;

                // A stack of 4 adds a whole item's credit; a stack of 1 adds a quarter.
                addQuarterYieldCapped(player, drop.func_77973_b(), drop.func_190916_E());

                // Stop early if we already reached the cap in this use
                if (groundItemsGiven >= GROUND_ITEM_CAP)
                    break;
            }

            // Either players got items from drops or nothing; avoid double-dipping
            return true;
        }

        // Simple 1:1 item conversion
        addQuarterYieldCapped(player, item, 1);
        // Returns true on both paths, since the block has already been removed.
        return true;
    }

    /**
     * Accumulates a FRACTIONAL 25% per item and only gives items when a full whole is reached,
     * WHILE enforcing a hard total cap of 500 items actually added to the player's inventory
     * during the current use.
     */
    private void addQuarterYieldCapped(ServerPlayerEntity player, Item item, int countOriginal)
    {
        // If we've already given the max for this use, drop further yields
        if (groundItemsGiven >= GROUND_ITEM_CAP)
            return;

        // Credit is kept per item type across every block of the cast, so quarters from different
        // blocks add up. Example: four single-item blocks go 0.25, 0.5, 0.75, then 1.0, giving one
        // item and leaving 0. Multiples of 0.25 are exact in float, so floor does not lose a whole
        // item to rounding.
        float credit = this.groundRemainders.getOrDefault(item, 0.0F);
        credit += countOriginal * 0.25F;          // e.g., 1 -> +0.25, 4 -> +1.0

        int give = (int) Math.floor(credit);      // whole items to hand out now
        credit -= give;                            // leftover fraction (0.25, 0.50, 0.75, ...)

        // total capacity remaining for this use
        int remaining = GROUND_ITEM_CAP - groundItemsGiven;
        // Example: with 498 already given and a stack of 12, credit 3.0 yields give 3, which is
        // trimmed to the 2 remaining; the total reaches 500 and the credit is zeroed.
        if (give > remaining)
        {
            give = remaining;
            credit = 0.0F; // prevent overfeeding beyond the cap
        }

        // The leftover is stored even when give is 0, which is what lets fractions carry over to
        // the next block.
        this.groundRemainders.put(item, credit);

        if (give > 0)
        {
            this.groundItemsGiven += give;
            ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(item, give));
        }
    }


    // ----------------------------- Block validity rules -----------------------------

    private boolean canDisassembleTouch(ServerPlayerEntity player, BlockPos pos, BlockState state)
    {
        // Touch mode adds the player-overlap zone to the shared checks; ground mode adds the
        // column under the feet instead.
        if(!this.baseCanDisassemble(player, pos, state))
            return false;
        return !this.isTouchSafeZone(player, pos);
    }

    private boolean canDisassembleGround(ServerPlayerEntity player, BlockPos pos, BlockState state)
    {
        if(!this.baseCanDisassemble(player, pos, state))
            return false;
        return !this.isProtectedPillarUnderPlayer(player, pos);
    }

    private boolean baseCanDisassemble(ServerPlayerEntity player, BlockPos pos, BlockState state)
    {
        if(state == null)
            return false;
        if(state.func_196958_f())
            return false;
        if(!state.func_204520_s().func_206888_e())
            return false;

        Block block = state.func_177230_c();

        // These five block types are always refused, whatever their other properties.
        if(block == Blocks.field_150357_h
                || block == Blocks.field_180401_cv
                || block == Blocks.field_150384_bq
                || block == Blocks.field_150427_aO
                || block == Blocks.field_150378_br)
            return false;

        // Each guarded check is skipped if it throws, so an exception lets the block pass that
        // check instead of refusing it.
        try
        {
            // Blocks with a tile entity are refused, so no tile-entity block is ever removed or
            // converted by either mode.
            if(state.hasTileEntity())
                return false;
        }
        catch(Throwable ignored) { }

        try
        {
            float hardness = state.func_185887_b(player.field_70170_p, pos);
            // A negative hardness refuses the block; zero and positive values pass.
            if(hardness < 0.0F)
                return false;
        }
        catch(Throwable ignored) { }

        try
        {
            // A false result from this per-player world check on pos refuses the block.
            if(!player.field_70170_p.func_175660_a(player, pos))
                return false;
        }
        catch(Throwable ignored) { }

        return true;
    }

    private boolean isProtectedPillarUnderPlayer(ServerPlayerEntity player, BlockPos pos)
    {
        // Example: with feet at (10, 64, 10), (11, 40, 9) is protected, while (12, 64, 10) and
        // (10, 65, 10) are not; the guarded column is 3 by 3 and reaches from feet level all the
        // way down.
        BlockPos feet = player.func_233580_cy_();
        if(pos.func_177956_o() > feet.func_177956_o())
            return false;

        return Math.abs(pos.func_177958_n() - feet.func_177958_n()) <= 1 && Math.abs(pos.func_177952_p() - feet.func_177952_p()) <= 1;
    }

    private boolean isTouchSafeZone(ServerPlayerEntity player, BlockPos pos)
    {
        AxisAlignedBB playerBB = player.func_174813_aQ().func_186662_g(0.01D);
        AxisAlignedBB blockBB = new AxisAlignedBB(pos);

        // Blocks overlapping the box, blocks one layer under it within its floored X/Z span, and
        // the feet position and the one below it are all refused, so touch mode does not take what
        // the player occupies or stands on.
        if(blockBB.func_72326_a(playerBB))
            return true;

        // yBelow is one less than the floored playerBB.field_72338_b; for a value of 64.0 it is
        // 63.
        int yBelow = MathHelper.func_76128_c(playerBB.field_72338_b) - 1;
        if(pos.func_177956_o() == yBelow)
        {
            int minX = MathHelper.func_76128_c(playerBB.field_72340_a);
            int maxX = MathHelper.func_76128_c(playerBB.field_72336_d);
            int minZ = MathHelper.func_76128_c(playerBB.field_72339_c);
            int maxZ = MathHelper.func_76128_c(playerBB.field_72334_f);
            if(pos.func_177958_n() >= minX && pos.func_177958_n() <= maxX && pos.func_177952_p() >= minZ && pos.func_177952_p() <= maxZ)
                return true;
        }

        BlockPos feet = player.func_233580_cy_();
        // The feet position and the one below it are refused even if the box tests above did not
        // match them.
        return pos.equals(feet) || pos.equals(feet.func_177977_b());
    }

    // ----------------------------- Raytrace util -----------------------------

    private static BlockRayTraceResult rayTraceBlocks(LivingEntity entity, double range)
    {
        Vector3d eye = entity.func_174824_e(1.0F);
        Vector3d look = entity.func_70040_Z();
        Vector3d end = eye.func_72441_c(look.field_72450_a * range, look.field_72448_b * range, look.field_72449_c * range);
        // OUTLINE block mode makes the trace hit block outlines, and NONE fluid mode lets it pass
        // through fluids; the end point is the eye position plus look scaled by range.
        RayTraceContext ctx = new RayTraceContext(eye, end, RayTraceContext.BlockMode.OUTLINE, RayTraceContext.FluidMode.NONE, entity);
        return entity.field_70170_p.func_217299_a(ctx);
    }

    // ----------------------------- Modes -----------------------------

    public enum Mode
    {
        /**
         * TOUCH is the starting mode passed to AltModeComponent, and onChargeEnd uses
         * TOUCH_COOLDOWN for it.
         */
        TOUCH,
        GROUND
    }
}
