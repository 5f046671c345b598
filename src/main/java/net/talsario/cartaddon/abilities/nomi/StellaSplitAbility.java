/*
 * Tracks a one-time head cut for Brain Brain Fruit users. On the server, right-clicking with a
 * scissors item at 10,000 Doriki or more sets a split flag, gives an owner-tagged head item and
 * starts bleeding. The flag is kept in three places: an entity tag, the persistent-data root and
 * its nested "PlayerPersisted" compound. Each reader checks them in that order. Tick handlers
 * re-apply the split while the fruit is held, strip matching speed modifiers and refresh bleeding
 * unless both head conditions hold. Death or loss of the fruit clears everything through
 * resetSplitAfterFruitLoss, while login and non-death cloning re-apply the split.
 */
package net.talsario.cartaddon.abilities.nomi;

import java.util.ArrayList;
import java.util.UUID;

import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.talsario.cartaddon.api.abilities.BrainBrainCraftingRules;
import net.talsario.cartaddon.init.CartBlocks;
import net.talsario.cartaddon.init.CartItems;
import net.talsario.cartaddon.tileentities.HeadTileEntity;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

@Mod.EventBusSubscriber(modid = "cartaddon", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class StellaSplitAbility extends PassiveAbility2
{
    /**
     * Built once when the class loads and added to the ability core's description in INSTANCE at
     * the bottom.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "stella_split", ImmutablePair.of("Right-click with scissors at 10,000 Doriki to cut off your head. Place The Head on an Atena Processor and wear Atena to stop the bleeding.", null));

    /**
     * Boolean key written both in the persistent-data root and in its nested persisted compound.
     */
    private static final String SPLIT_TAG = "CartAddonStellaSplitDone";
    /**
     * Entity tag that hasSplit checks first; setSplit adds it or removes it alongside the two NBT
     * booleans.
     */
    private static final String SPLIT_SCOREBOARD_TAG = "cartaddon_stella_split_done";
    private static final String FORGE_PERSISTED_TAG = "PlayerPersisted";

    /**
     * Long tick count: until the player's age passes it, the client side keeps stripping speed
     * modifiers. Writers set it to age + 600, about 30 seconds at 20 ticks per second.
     */
    private static final String CLIENT_SPEED_CLEANUP_UNTIL = "CartAddonStellaClientSpeedCleanupUntil";

    /**
     * The four head-position keys are written together by saveHeadPosition and removed together by
     * clearHeadPositionFrom. isHeadPlacedOnProcessor treats the dimension key as the marker that a
     * position exists.
     */
    private static final String HEAD_PLACED_X = "CartAddonStellaHeadX";
    private static final String HEAD_PLACED_Y = "CartAddonStellaHeadY";
    private static final String HEAD_PLACED_Z = "CartAddonStellaHeadZ";
    private static final String HEAD_PLACED_DIMENSION = "CartAddonStellaHeadDimension";

    /**
     * Item NBT keys: a boolean marking a head made by createStellaHead, and the UUID of the player
     * it was cut from.
     */
    private static final String HEAD_ITEM_TAG = "CartAddonStellaHead";
    private static final String HEAD_OWNER_TAG = "CartAddonStellaHeadOwner";

    /**
     * Checked inclusively: exactly 10000 Doriki is enough, both in tryStartSplit and canUnlock.
     */
    private static final int REQUIRED_DORIKI = 10000;

    /**
     * Exact match for isScissors; any other item whose registry path contains "scissor" also
     * counts.
     */
    private static final ResourceLocation SCISSORS_ID = new ResourceLocation("modweapon", "scissors");

    /**
     * One of the two fixed modifier UUIDs that clearMaxDorikiSlowdown removes from movement speed
     * before it scans by name.
     */
    private static final UUID BRAIN_GROWTH_SPEED_UUID = UUID.fromString("6c2c8a7a-6e35-4022-9f48-5b4e2b3f7a9f");

    public StellaSplitAbility(AbilityCore<StellaSplitAbility> core)
    {
        super(core);
        // Hooks the passive's per-tick callback so tickSplitState also runs while the ability is
        // active.
        this.addDuringPassiveEvent(this::duringPassiveEvent);
    }

    private void duringPassiveEvent(LivingEntity entity)
    {
        // Only server-side players go on; client entities and non-player mobs are ignored.
        if (entity.field_70170_p.field_72995_K || !(entity instanceof PlayerEntity))
            return;

        tickSplitState((PlayerEntity) entity);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event)
    {
        // Forge fires this event in both the START and END phases; handling only END keeps the
        // work to once per tick.
        if (event.phase != TickEvent.Phase.END)
            return;

        PlayerEntity player = event.player;

        if (player.field_70170_p.field_72995_K)
        {
            // The client cannot run the full state logic, but it still strips modifiers while the
            // player is split or the cleanup window is open, so the local movement speed matches.
            if (shouldRunClientSpeedCleanup(player))
                clearMaxDorikiSlowdown(player);

            return;
        }

        // Every tick for split players, so the 80-tick bleeding effect is refreshed long before it
        // ends.
        if (hasSplit(player))
        {
            clearMaxDorikiSlowdown(player);
            tickSplitState(player);
            return;
        }

        // Non-split players reach here. With age 40 the check passes; with 41 it returns.
        // tickSplitState then returns early, because hasSplit is still false.
        if (player.field_70173_aa % 20 != 0)
            return;

        tickSplitState(player);
    }

    private static boolean shouldRunClientSpeedCleanup(PlayerEntity player)
    {
        if (player == null)
            return false;

        if (hasSplit(player))
            return true;

        return player.getPersistentData().func_74763_f(CLIENT_SPEED_CLEANUP_UNTIL) > player.field_70173_aa;
    }

    private static void tickSplitState(PlayerEntity player)
    {
        if (!hasSplit(player))
            return;

        if (!hasBrainBrainFruit(player))
        {
            resetSplitAfterFruitLoss(player);
            return;
        }

        // Re-writing the flag also pushes the client-cleanup deadline to age + 600 and copies the
        // flag back into all three stores if any one went missing.
        setSplit(player, true);
        BrainGrowthAbility.cutBrainGrowthHeadForever(player);
        clearMaxDorikiSlowdown(player);

        // Bleeding stops only when both hold: the helmet slot has the antenna item and the saved
        // head block still stands on a processor block. Breaking either one starts the bleeding
        // again on the next tick.
        if (isWearingAtena(player) && isHeadPlacedOnProcessor(player))
            removeBleeding(player);
        else
            applyBleeding(player);
    }

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event)
    {
        PlayerEntity player = event.getPlayer();

        if (player == null || player.field_70170_p.field_72995_K)
            return;

        // The BrainGrowthAbility check also catches players whose split flag was lost but whose
        // growth head was still cut.
        boolean needsStellaCleanup = hasSplit(player) || BrainGrowthAbility.isBrainGrowthRemovedForever(player);
        if (!needsStellaCleanup)
            return;

        if (!hasBrainBrainFruit(player))
        {
            resetSplitAfterFruitLoss(player);
            return;
        }

        setSplit(player, true);
        BrainGrowthAbility.cutBrainGrowthHeadForever(player);
        clearMaxDorikiSlowdown(player);
    }

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event)
    {
        if (!(event.getEntityLiving() instanceof PlayerEntity))
            return;

        PlayerEntity player = (PlayerEntity) event.getEntityLiving();

        if (player == null || player.field_70170_p.field_72995_K)
            return;

        boolean needsStellaCleanup = hasSplit(player) || BrainGrowthAbility.isBrainGrowthRemovedForever(player);
        if (!needsStellaCleanup)
            return;

        // Death clears the whole split state, as if the fruit was lost.
        resetSplitAfterFruitLoss(player);
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event)
    {
        PlayerEntity oldPlayer = event.getOriginal();
        PlayerEntity newPlayer = event.getPlayer();

        if (oldPlayer == null || newPlayer == null || newPlayer.field_70170_p.field_72995_K)
            return;

        boolean oldHadStellaCleanup = hasSplit(oldPlayer) || BrainGrowthAbility.isBrainGrowthRemovedForever(oldPlayer);
        if (!oldHadStellaCleanup)
            return;

        // Both entities are reset, so no split data survives a death through either the old or the
        // new player's data.
        if (event.isWasDeath())
        {
            resetSplitAfterFruitLoss(oldPlayer);
            resetSplitAfterFruitLoss(newPlayer);
            return;
        }

        // A non-death copy is checked against the new entity, since that is the one that carries
        // on.
        if (!hasBrainBrainFruit(newPlayer))
        {
            resetSplitAfterFruitLoss(newPlayer);
            return;
        }

        setSplit(newPlayer, true);
        BrainGrowthAbility.cutBrainGrowthHeadForever(newPlayer);
        clearMaxDorikiSlowdown(newPlayer);
    }

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event)
    {
        // On the client only the visual speed cleanup runs. The cancel and the state change happen
        // in the server branch.
        if (event.getPlayer() != null && event.getPlayer().field_70170_p.field_72995_K)
        {
            tryStartSplitClientVisual(event.getPlayer(), event.getItemStack());
            return;
        }

        tryStartSplit(event.getPlayer(), event.getHand(), event.getItemStack(), event);
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event)
    {
        if (event.getPlayer() != null && event.getPlayer().field_70170_p.field_72995_K)
        {
            tryStartSplitClientVisual(event.getPlayer(), event.getItemStack());
            return;
        }

        // Head placement is tried first. If the held item is a head item, the event is fully
        // handled there and scissors logic is skipped.
        if (tryPlaceStellaHead(event))
            return;

        tryStartSplit(event.getPlayer(), event.getHand(), event.getItemStack(), event);
    }

    private static void tryStartSplitClientVisual(PlayerEntity player, ItemStack stack)
    {
        if (player == null)
            return;

        if (!isScissors(stack))
            return;

        if (!hasSplit(player) && !canUnlock(player))
            return;

        player.getPersistentData().func_74772_a(CLIENT_SPEED_CLEANUP_UNTIL, player.field_70173_aa + 600L);
        clearMaxDorikiSlowdown(player);
    }

    private static void tryStartSplit(PlayerEntity player, Hand hand, ItemStack stack, PlayerInteractEvent event)
    {
        if (player == null || player.field_70170_p.field_72995_K)
            return;

        if (!isScissors(stack))
            return;

        event.setCancellationResult(ActionResultType.SUCCESS);
        event.setCanceled(true);

        // An already split player only has the state re-checked and gets a message; no second head
        // is given and the scissors are not damaged.
        if (hasSplit(player))
        {
            if (!hasBrainBrainFruit(player))
            {
                resetSplitAfterFruitLoss(player);
                player.func_146105_b(new StringTextComponent("Your Stella Split reset because you no longer have the Brain Brain Fruit."), true);
                return;
            }

            setSplit(player, true);
            BrainGrowthAbility.cutBrainGrowthHeadForever(player);
            clearMaxDorikiSlowdown(player);
            player.func_146105_b(new StringTextComponent("Your head has already been cut off."), true);
            return;
        }

        IEntityStats stats = EntityStatsCapability.get(player);
        // A missing stats capability is treated like too little Doriki.
        if (stats == null || stats.getDoriki() < REQUIRED_DORIKI)
        {
            player.func_146105_b(new StringTextComponent("You need 10,000 Doriki to cut off your head."), true);
            return;
        }

        if (!hasBrainBrainFruit(player))
        {
            player.func_146105_b(new StringTextComponent("Only a Brain Brain Fruit user can do this."), true);
            return;
        }

        cutHeadOff(player, hand, stack);
    }

    private static void cutHeadOff(PlayerEntity player, Hand hand, ItemStack scissors)
    {
        setSplit(player, true);
        BrainGrowthAbility.cutBrainGrowthHeadForever(player);
        clearMaxDorikiSlowdown(player);
        player.getPersistentData().func_74772_a(CLIENT_SPEED_CLEANUP_UNTIL, player.field_70173_aa + 600L);

        giveHead(player);
        applyBleeding(player);

        scissors.func_222118_a(1, player, brokenPlayer -> brokenPlayer.func_213334_d(hand));

        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187800_eb, SoundCategory.PLAYERS, 0.9F, 0.65F);

        player.func_146105_b(new StringTextComponent("You cut your head off. You can now craft Satellite spawn eggs."), true);
    }

    private static boolean tryPlaceStellaHead(PlayerInteractEvent.RightClickBlock event)
    {
        PlayerEntity player = event.getPlayer();
        World world = event.getWorld();
        ItemStack stack = event.getItemStack();

        if (player == null || world.field_72995_K)
            return false;

        if (!isHeadItem(stack))
            return false;

        event.setCanceled(true);

        // Placing needs both an active split and the fruit. Otherwise the click fails, and the
        // head is neither placed nor used up.
        if (!hasBrainBrainFruit(player) || !hasSplit(player))
        {
            player.func_146105_b(new StringTextComponent("You need an active Stella Split to place The Head."), true);
            event.setCancellationResult(ActionResultType.FAIL);
            return true;
        }

        if (!canPlayerPlaceThisHead(player, stack))
        {
            player.func_146105_b(new StringTextComponent("This is not your head."), true);
            event.setCancellationResult(ActionResultType.FAIL);
            return true;
        }

        BlockPos clickedPos = event.getPos();
        BlockState clickedState = world.func_180495_p(clickedPos);

        // Only a click on the processor block itself counts; the head always goes into the block
        // directly above it.
        if (clickedState.func_177230_c() != CartBlocks.ANTENNA_PROCESSOR.get())
        {
            player.func_146105_b(new StringTextComponent("The Head can only be placed on an Atena Processor."), true);
            event.setCancellationResult(ActionResultType.FAIL);
            return true;
        }

        BlockPos placePos = clickedPos.func_177984_a();
        // The space above must be replaceable, such as air. A solid block there makes the click
        // fail.
        if (!world.func_180495_p(placePos).func_185904_a().func_76222_j())
        {
            player.func_146105_b(new StringTextComponent("There is no room to place The Head."), true);
            event.setCancellationResult(ActionResultType.FAIL);
            return true;
        }

        BlockState headState = CartBlocks.HEAD.get().func_176223_P();
        // Flag 3 notifies neighbours and sends the change to clients.
        world.func_180501_a(placePos, headState, 3);

        // The position is saved before the tile owner is set, and it replaces any earlier
        // position, so only the most recently placed head counts for isHeadPlacedOnProcessor.
        saveHeadPosition(player, placePos);

        TileEntity tile = world.func_175625_s(placePos);
        if (tile instanceof HeadTileEntity)
            ((HeadTileEntity) tile).setOwner(player.func_110124_au());

        // Creative players keep the item.
        if (!player.field_71075_bZ.field_75098_d)
            stack.func_190918_g(1);

        world.func_184133_a(null, placePos, SoundEvents.field_187845_fY, SoundCategory.BLOCKS, 1.0F, 1.0F);

        player.func_146105_b(new StringTextComponent("The Head has been placed on the Atena Processor."), true);
        event.setCancellationResult(ActionResultType.SUCCESS);
        return true;
    }

    private static void giveHead(PlayerEntity player)
    {
        ItemStack head = createStellaHead(player);

        if (!player.field_71071_by.func_70441_a(head))
            player.func_71019_a(head, false);

        player.field_71069_bz.func_75142_b();
    }

    private static ItemStack createStellaHead(PlayerEntity player)
    {
        ItemStack head = new ItemStack(CartBlocks.HEAD.get());
        head.func_200302_a(new StringTextComponent("The Head"));

        CompoundNBT tag = head.func_196082_o();
        tag.func_74757_a(HEAD_ITEM_TAG, true);
        tag.func_186854_a(HEAD_OWNER_TAG, player.func_110124_au());

        return head;
    }

    private static boolean isHeadItem(ItemStack stack)
    {
        if (stack == null || stack.func_190926_b())
            return false;

        return stack.func_77973_b() == CartBlocks.HEAD.get().func_199767_j();
    }

    private static boolean canPlayerPlaceThisHead(PlayerEntity player, ItemStack stack)
    {
        CompoundNBT tag = stack.func_77978_p();

        if (tag == null)
            return true;

        if (!tag.func_74767_n(HEAD_ITEM_TAG))
            return true;

        if (!tag.func_186855_b(HEAD_OWNER_TAG))
            return true;

        return player.func_110124_au().equals(tag.func_186857_a(HEAD_OWNER_TAG));
    }

    private static boolean isScissors(ItemStack stack)
    {
        if (stack == null || stack.func_190926_b())
            return false;

        ResourceLocation id = stack.func_77973_b().getRegistryName();

        if (SCISSORS_ID.equals(id))
            return true;

        return id != null && id.func_110623_a().toLowerCase().contains("scissor");
    }

    private static void applyBleeding(PlayerEntity player)
    {
        player.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 80, 4, false, false));
    }

    private static void removeBleeding(PlayerEntity player)
    {
        Effect bleeding = ModEffects.BLEEDING.get();
        if (player.func_70644_a(bleeding))
            player.func_195063_d(bleeding);
    }

    private static boolean isWearingAtena(PlayerEntity player)
    {
        ItemStack helmet = player.func_184582_a(EquipmentSlotType.HEAD);
        return !helmet.func_190926_b() && helmet.func_77973_b() == CartItems.ANTENNA.get();
    }

    public static void clearMaxDorikiSlowdown(PlayerEntity player)
    {
        if (player == null)
            return;

        ModifiableAttributeInstance speed = player.func_110148_a(Attributes.field_233821_d_);
        if (speed == null)
            return;

        // The known UUIDs are removed first, then the rest of the modifiers are scanned by
        // lowercase name fragments, catching slowdowns added under other UUIDs.
        speed.func_188479_b(BRAIN_GROWTH_SPEED_UUID);
        speed.func_188479_b(BrainGrowthAbility.SPEED_UUID);

        // Iterates a copy, because removing a modifier from the live collection during iteration
        // would throw.
        for (AttributeModifier modifier : new ArrayList<>(speed.func_225505_c_()))
        {
            // A null modifier name becomes an empty string, so only the UUID checks can match it.
            String name = modifier.func_111166_b() == null ? "" : modifier.func_111166_b().toLowerCase();
            boolean isBrainGrowthSlowdown = modifier.func_111167_a().equals(BRAIN_GROWTH_SPEED_UUID)
                    || modifier.func_111167_a().equals(BrainGrowthAbility.SPEED_UUID)
                    || name.contains("doriki head")
                    || name.contains("head morph")
                    || name.contains("brain growth")
                    || name.contains("learning prowess")
                    || name.contains("max doriki");

            if (isBrainGrowthSlowdown)
                speed.func_111124_b(modifier);
        }
    }

    public static boolean hasSplit(PlayerEntity player)
    {
        if (player == null)
            return false;

        if (player.func_184216_O().contains(SPLIT_SCOREBOARD_TAG))
            return true;

        CompoundNBT root = player.getPersistentData();

        if (root.func_74767_n(SPLIT_TAG))
            return true;

        CompoundNBT persisted = root.func_74775_l(FORGE_PERSISTED_TAG);
        return persisted.func_74767_n(SPLIT_TAG);
    }

    public static void setSplit(PlayerEntity player, boolean value)
    {
        if (player == null)
            return;

        CompoundNBT root = player.getPersistentData();
        // When the key is missing, getCompound returns a new empty compound that is not attached,
        // so the final put is needed to store the nested flag.
        CompoundNBT persisted = root.func_74775_l(FORGE_PERSISTED_TAG);

        if (value)
        {
            player.func_184211_a(SPLIT_SCOREBOARD_TAG);

            root.func_74757_a(SPLIT_TAG, true);
            persisted.func_74757_a(SPLIT_TAG, true);
            // Turning the split on also opens a 600-tick client cleanup window; turning it off
            // deletes the deadline.
            root.func_74772_a(CLIENT_SPEED_CLEANUP_UNTIL, player.field_70173_aa + 600L);
        }
        else
        {
            player.func_184197_b(SPLIT_SCOREBOARD_TAG);

            root.func_82580_o(SPLIT_TAG);
            root.func_82580_o(CLIENT_SPEED_CLEANUP_UNTIL);
            persisted.func_82580_o(SPLIT_TAG);
        }

        root.func_218657_a(FORGE_PERSISTED_TAG, persisted);
    }

    public static void resetSplitAfterFruitLoss(PlayerEntity player)
    {
        if (player == null || player.field_70170_p.field_72995_K)
            return;

        setSplit(player, false);
        removeBleeding(player);
        clearMaxDorikiSlowdown(player);
        clearHeadPosition(player);
        BrainGrowthAbility.resetAfterFruitLoss(player);
    }

    private static void clearHeadPosition(PlayerEntity player)
    {
        CompoundNBT root = player.getPersistentData();
        CompoundNBT persisted = root.func_74775_l(FORGE_PERSISTED_TAG);

        clearHeadPositionFrom(root);
        clearHeadPositionFrom(persisted);

        root.func_218657_a(FORGE_PERSISTED_TAG, persisted);
    }

    private static void clearHeadPositionFrom(CompoundNBT tag)
    {
        tag.func_82580_o(HEAD_PLACED_X);
        tag.func_82580_o(HEAD_PLACED_Y);
        tag.func_82580_o(HEAD_PLACED_Z);
        tag.func_82580_o(HEAD_PLACED_DIMENSION);
    }

    private static void saveHeadPosition(PlayerEntity player, BlockPos pos)
    {
        CompoundNBT root = player.getPersistentData();
        CompoundNBT persisted = root.func_74775_l(FORGE_PERSISTED_TAG);

        root.func_74768_a(HEAD_PLACED_X, pos.func_177958_n());
        root.func_74768_a(HEAD_PLACED_Y, pos.func_177956_o());
        root.func_74768_a(HEAD_PLACED_Z, pos.func_177952_p());
        root.func_74778_a(HEAD_PLACED_DIMENSION, player.field_70170_p.func_234923_W_().func_240901_a_().toString());

        persisted.func_74768_a(HEAD_PLACED_X, pos.func_177958_n());
        persisted.func_74768_a(HEAD_PLACED_Y, pos.func_177956_o());
        persisted.func_74768_a(HEAD_PLACED_Z, pos.func_177952_p());
        persisted.func_74778_a(HEAD_PLACED_DIMENSION, player.field_70170_p.func_234923_W_().func_240901_a_().toString());

        root.func_218657_a(FORGE_PERSISTED_TAG, persisted);
    }

    private static boolean isHeadPlacedOnProcessor(PlayerEntity player)
    {
        CompoundNBT root = player.getPersistentData();
        CompoundNBT persisted = root.func_74775_l(FORGE_PERSISTED_TAG);

        CompoundNBT tag = root.func_74764_b(HEAD_PLACED_DIMENSION) ? root : persisted;

        if (!tag.func_74764_b(HEAD_PLACED_DIMENSION))
            return false;

        String dimension = tag.func_74779_i(HEAD_PLACED_DIMENSION);
        BlockPos headPos = new BlockPos(tag.func_74762_e(HEAD_PLACED_X), tag.func_74762_e(HEAD_PLACED_Y), tag.func_74762_e(HEAD_PLACED_Z));

        World headWorld = player.field_70170_p;
        // The player's current world is used when the dimension ids match. Otherwise the saved
        // dimension is looked up on the server, and an unknown one means false.
        if (!dimension.equals(player.field_70170_p.func_234923_W_().func_240901_a_().toString()))
        {
            ServerWorld savedWorld = getSavedDimensionWorld(player, dimension);
            if (savedWorld == null)
                return false;

            headWorld = savedWorld;
        }

        BlockState headState = headWorld.func_180495_p(headPos);
        BlockState processorState = headWorld.func_180495_p(headPos.func_177977_b());

        return headState.func_177230_c() == CartBlocks.HEAD.get() && processorState.func_177230_c() == CartBlocks.ANTENNA_PROCESSOR.get();
    }

    private static ServerWorld getSavedDimensionWorld(PlayerEntity player, String dimension)
    {
        if (player == null || player.field_70170_p.field_72995_K)
            return null;

        if (!(player.field_70170_p instanceof ServerWorld))
            return null;

        // A malformed id makes the ResourceLocation constructor throw; the catch turns that into
        // null, which callers read as "head not placed".
        try
        {
            MinecraftServer server = ((ServerWorld) player.field_70170_p).func_73046_m();
            if (server == null)
                return null;

            ResourceLocation dimensionId = new ResourceLocation(dimension);
            RegistryKey<World> dimensionKey = RegistryKey.func_240903_a_(Registry.field_239699_ae_, dimensionId);
            return server.func_71218_a(dimensionKey);
        }
        catch (Exception ignored)
        {
            return null;
        }
    }

    public static boolean hasBrainBrainFruit(PlayerEntity player)
    {
        return player != null && BrainBrainCraftingRules.hasBrainBrainFruit(player);
    }

    private static boolean canUnlock(LivingEntity entity)
    {
        if (!(entity instanceof PlayerEntity))
            return false;

        IEntityStats stats = EntityStatsCapability.get(entity);
        return stats != null && stats.getDoriki() >= REQUIRED_DORIKI && BrainBrainCraftingRules.hasBrainBrainFruit(entity);
    }

    /**
     * The registered passive ability. Building it links the constructor and the description text
     * built above.
     */
    public static final AbilityCore<StellaSplitAbility> INSTANCE = new AbilityCore.Builder<StellaSplitAbility>("Stella Split", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, StellaSplitAbility::new).addDescriptionLine(DESCRIPTION).build();
}
