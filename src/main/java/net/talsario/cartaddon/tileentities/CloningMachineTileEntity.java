/*
 * Runs a three-slot cloning machine that counts progress up to a fixed number of ticks and then
 * either spawns a cloned player entity or drops a one-time special item on its output spot. Each
 * tick, the cooldown is reconciled with the world clock, recipe and placement rules are checked
 * through canRun, and finishRecipe consumes inputs, spawns output and starts a cooldown. The
 * cooldown is kept twice: as an absolute end time on the tile, and as an end time stored in the
 * owning player's persistent data, so the owner's cooldown also blocks this machine. State is
 * saved to tile NBT and to a reduced tag on the dropped machine item.
 */
package net.talsario.cartaddon.tileentities;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.registries.ForgeRegistries;
import net.talsario.cartaddon.blocks.CloningMachineBlock;
import net.talsario.cartaddon.blocks.CloningMachinePart;
import net.talsario.cartaddon.container.CloningMachineContainer;
import net.talsario.cartaddon.entities.mobs.nomi.ClonedPlayerEntity;
import net.talsario.cartaddon.init.CartBlocks;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartItems;
import net.talsario.cartaddon.init.CartTileEntities;
import net.talsario.cartaddon.init.CartValues;
import net.talsario.cartaddon.items.SyringeItem;

import xyz.pixelatedw.mineminenomi.init.ModValues;

public class CloningMachineTileEntity extends TileEntity implements ITickableTileEntity, INamedContainerProvider {
    /**
     * Slot indices used by the item handler's isItemValid and by the recipe checks; any container
     * showing these slots must use the same numbers.
     */
    public static final int INPUT_A_SLOT = 0;
    public static final int INPUT_B_SLOT = 1;
    public static final int LINEAGE_SLOT = 2;

    /**
     * MAX_PROGRESS is the number of running ticks a recipe needs. MAX_COOLDOWN is in ticks, so
     * getCooldownSeconds reports 6000 / 20 = 300 at most.
     */
    private static final int MAX_PROGRESS = 100;
    private static final int MAX_COOLDOWN = 6000;

    /**
     * Paths of the lineage ResourceLocations built in getLineageIdFromFactor;
     * hasExistingLineageClone compares only this path against a clone's lineage type.
     */
    private static final String LINEAGE_MERO = "mero";
    private static final String LINEAGE_SUPA = "supa";
    private static final String LINEAGE_NIKYU = "nikyu";
    private static final String LINEAGE_SUI = "sui";

    private static final String TAG_ITEMS = "Items";
    private static final String TAG_PROGRESS = "Progress";
    private static final String TAG_COOLDOWN = "Cooldown";
    private static final String TAG_COOLDOWN_END_TIME = "CooldownEndTime";
    private static final String TAG_ARTIFICIAL_SEIRYU_CREATED = "ArtificialSeiryuCreated";
    private static final String TAG_OWNER_ID = "OwnerId";
    /**
     * Key written into the owner's persistent data rather than into this tile's NBT, so the
     * owner's cooldown end time stays with the player, not with one machine.
     */
    private static final String TAG_OWNER_MACHINE_COOLDOWN_END = "CartAddonCloningMachineCooldownEnd";

    /**
     * Looked up in the item registry at run time; if nothing is registered under this id, the
     * special-item recipe can never run.
     */
    private static final ResourceLocation ARTIFICIAL_SEIRYU_ID = new ResourceLocation("cartaddon", "uo_uo_no_mi_model_artificial_seiryu");

    private int progress = 0;
    /**
     * Remaining cooldown in ticks, kept in 0..MAX_COOLDOWN and recomputed from cooldownEndTime by
     * refreshCooldownState.
     */
    private int cooldown = 0;
    /**
     * Absolute world-clock tick at which the cooldown ends; 0 means no end time has been set yet.
     */
    private long cooldownEndTime = 0L;
    /**
     * One-shot flag: once the special item has been made here, canRunArtificialSeiryuRecipe
     * refuses for the rest of this machine's life, including after it is dropped and placed again.
     */
    private boolean artificialSeiryuCreated = false;
    private UUID ownerId;

    /**
     * Every content change marks the tile changed so it gets saved; isItemValid restricts each
     * slot to the items its static validator allows.
     */
    private final ItemStackHandler items = new ItemStackHandler(3) {
        @Override
        protected void onContentsChanged(int slot) {
            func_70296_d();
        }

        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            if (slot == INPUT_A_SLOT)
                return CloningMachineTileEntity.isValidFirstInput(stack);

            if (slot == INPUT_B_SLOT)
                return CloningMachineTileEntity.isValidSecondInput(stack);

            if (slot == LINEAGE_SLOT)
                return CloningMachineTileEntity.isValidLineageInput(stack);

            return false;
        }
    };

    /**
     * Capability view of the same handler; it is invalidated in func_145843_s so outside holders
     * stop using it after removal.
     */
    private final LazyOptional<ItemStackHandler> itemHandler = LazyOptional.of(() -> this.items);

    public CloningMachineTileEntity()
    {
        super((TileEntityType<?>)CartTileEntities.CLONING_MACHINE.get());
    }

    /**
     * A null player is ignored. createMenu calls this, so the last player to open the menu becomes
     * the owner.
     */
    public void setOwner(PlayerEntity player) {
        if (player != null) {
            this.ownerId = player.func_110124_au();
            this.func_70296_d();
        }
    }

    /**
     * Looks the owner up by UUID in this tile's world; the result can be null, and callers treat
     * null as "no owner".
     */
    private PlayerEntity getOwnerPlayer() {
        if (this.field_145850_b == null || this.ownerId == null)
            return null;

        return this.field_145850_b.func_217371_b(this.ownerId);
    }

    @Override
    public void func_73660_a() {
        // Progress runs only where the world exists and its field_72995_K flag is false; elsewhere
        // nothing in the tick happens.
        if (this.field_145850_b == null || this.field_145850_b.field_72995_K)
            return;

        // Snapshots let the tick mark the tile changed only when progress or cooldown actually
        // moved.
        int oldProgress = this.progress;
        int oldCooldown = this.cooldown;

        this.refreshCooldownState();

        if (this.cooldown > 0) {
            this.progress = 0;
        } else if (this.canRun()) {
            this.progress++;

            // After 100 ticks the recipe finishes and progress resets even if finishRecipe
            // returned early without producing anything.
            if (this.progress >= MAX_PROGRESS) {
                this.finishRecipe();
                this.progress = 0;
            }
        } else {
            this.progress = 0;
        }

        if (oldProgress != this.progress || oldCooldown != this.cooldown) {
            this.func_70296_d();
        }
    }

    /**
     * Reconciles the cached cooldown with cooldownEndTime. Without a world it only clamps. With no
     * end time, a positive cooldown is anchored to now (cooldown 200 at tick 5000 gives end 5200),
     * and a zero one stays zero. Otherwise cooldown becomes the remaining ticks: end 12000 at tick
     * 10000 gives 2000; an elapsed end clears both fields.
     */
    private void refreshCooldownState() {
        if (this.field_145850_b == null) {
            this.cooldown = clampCooldown(this.cooldown);
            return;
        }

        if (this.cooldownEndTime <= 0L) {
            if (this.cooldown > 0) {
                this.cooldownEndTime = this.field_145850_b.func_82737_E() + this.cooldown;
            } else {
                this.cooldown = 0;
            }

            return;
        }

        long remaining = this.cooldownEndTime - this.field_145850_b.func_82737_E();

        if (remaining <= 0L) {
            this.cooldown = 0;
            this.cooldownEndTime = 0L;
            return;
        }

        // Very large gaps are capped at Integer.MAX_VALUE before the int cast and then clamped to
        // 6000, so a corrupt end time cannot give a cooldown above MAX_COOLDOWN.
        this.cooldown = clampCooldown((int)Math.min(Integer.MAX_VALUE, remaining));
    }

    private static int clampCooldown(int value) {
        return Math.max(0, Math.min(MAX_COOLDOWN, value));
    }

    /**
     * Checks run in a fixed order: machine cooldown, owner cooldown, block placement, then recipe.
     * Both failures before the recipe check stop progress for the tick.
     */
    private boolean canRun() {
        this.refreshCooldownState();

        if (this.cooldown > 0)
            return false;

        int ownerCooldown = this.getOwnerCooldown();

        // The owner's remaining time is copied onto the machine. For example, 1500 ticks left on
        // the player sets this machine to 1500 as well, so the tick loop then resets progress
        // until it expires.
        if (ownerCooldown > 0) {
            this.setCooldown(ownerCooldown);
            return false;
        }

        if (!this.ensurePlatform())
            return false;

        // A clone recipe is refused while a living clone with the same lineage path exists; with
        // an empty lineage slot the id is null, and that check always passes.
        if (this.isCloneRecipe()) {
            ItemStack lineage = this.items.getStackInSlot(LINEAGE_SLOT);
            ResourceLocation lineageId = getLineageIdFromFactor(lineage);
            return !this.hasExistingLineageClone(lineageId);
        }

        if (this.isArtificialSeiryuRecipe()) {
            return this.canRunArtificialSeiryuRecipe();
        }

        return false;
    }

    /**
     * Reads the owner's stored end time; 0 or a missing key means none. An expired key is removed
     * from the player's data as a side effect.
     */
    private int getOwnerCooldown() {
        if (this.field_145850_b == null)
            return 0;

        PlayerEntity owner = this.getOwnerPlayer();

        if (owner == null)
            return 0;

        long endTime = owner.getPersistentData().func_74763_f(TAG_OWNER_MACHINE_COOLDOWN_END);

        if (endTime <= 0L)
            return 0;

        long remaining = endTime - this.field_145850_b.func_82737_E();

        if (remaining <= 0L) {
            owner.getPersistentData().func_82580_o(TAG_OWNER_MACHINE_COOLDOWN_END);
            return 0;
        }

        return clampCooldown((int)Math.min(Integer.MAX_VALUE, remaining));
    }

    private void setOwnerCooldown(@Nullable PlayerEntity owner) {
        if (this.field_145850_b == null || owner == null)
            return;

        // Gives the owner a fresh full cooldown measured from the current world tick, independent
        // of any time still left.
        owner.getPersistentData().func_74772_a(TAG_OWNER_MACHINE_COOLDOWN_END, this.field_145850_b.func_82737_E() + MAX_COOLDOWN);
    }

    // True only when this tile sits on the main cloning machine block, not on its platform part
    private boolean ensurePlatform() {
        if (this.field_145850_b == null)
            return false;

        BlockState state = this.field_145850_b.func_180495_p(this.field_174879_c);

        if (state.func_177230_c() != CartBlocks.CLONING_MACHINE.get())
            return false;

        // The property check comes first so that a state without PART does not fail on lookup;
        // such a state counts as the main block.
        if (state.func_235901_b_(CloningMachineBlock.PART) && state.func_177229_b(CloningMachineBlock.PART) == CloningMachinePart.PLATFORM)
            return false;

        return true;
    }

    /**
     * Falls back to NORTH when there is no world or the block here is not a cloning machine with
     * FACING.
     */
    private Direction getMachineFacing() {
        if (this.field_145850_b == null)
            return Direction.NORTH;

        BlockState state = this.field_145850_b.func_180495_p(this.field_174879_c);

        if (state.func_177230_c() == CartBlocks.CLONING_MACHINE.get() && state.func_235901_b_(CloningMachineBlock.FACING))
            return state.func_177229_b(CloningMachineBlock.FACING);

        return Direction.NORTH;
    }

    /**
     * Output goes to the platform position reported by the block. If that is this tile's own
     * position, it uses the neighbour in the facing direction instead. That spot is used if it and
     * the block above are empty; otherwise the block above the machine is tried, and if both are
     * blocked the first spot is returned anyway.
     */
    private BlockPos getOutputPos() {
        if (this.field_145850_b == null)
            return this.field_174879_c.func_177972_a(Direction.NORTH);

        BlockPos outputPos = CloningMachineBlock.getPlatformPos(this.field_145850_b, this.field_174879_c);

        if (outputPos.equals(this.field_174879_c)) {
            outputPos = this.field_174879_c.func_177972_a(this.getMachineFacing());
        }

        if (this.isTwoBlockEmpty(outputPos))
            return outputPos;

        BlockPos topPos = this.field_174879_c.func_177984_a();

        if (this.isTwoBlockEmpty(topPos))
            return topPos;

        return outputPos;
    }

    private boolean isTwoBlockEmpty(BlockPos pos) {
        if (this.field_145850_b == null)
            return false;

        // Both the position and the one above it must pass the world's emptiness check, giving
        // room for a two-block-tall entity.
        return this.field_145850_b.func_175623_d(pos) && this.field_145850_b.func_175623_d(pos.func_177984_a());
    }

    /**
     * Needs a filled syringe in slot A and race DNA in slot B; the lineage slot may be empty or
     * hold one of the four clone lineage factors, but not the Seiryu factor.
     */
    private boolean isCloneRecipe() {
        ItemStack blood = this.items.getStackInSlot(INPUT_A_SLOT);
        ItemStack raceDna = this.items.getStackInSlot(INPUT_B_SLOT);
        ItemStack lineage = this.items.getStackInSlot(LINEAGE_SLOT);

        return blood.func_77973_b() == CartItems.SYRINGE.get()
                && SyringeItem.isFilled(blood)
                && isRaceDna(raceDna)
                && (lineage.func_190926_b() || isCloneUsableLineageFactor(lineage));
    }

    private boolean isArtificialSeiryuRecipe() {
        ItemStack first = this.items.getStackInSlot(INPUT_A_SLOT);
        ItemStack second = this.items.getStackInSlot(INPUT_B_SLOT);
        ItemStack lineage = this.items.getStackInSlot(LINEAGE_SLOT);

        // The two recipes cannot match together, because this one needs slot B empty while the
        // clone recipe needs DNA there.
        return first.func_77973_b() == Items.field_151034_e
                && second.func_190926_b()
                && lineage.func_77973_b() == CartItems.SEIRYU_LINEAGE_FACTOR.get();
    }

    /**
     * Refused after the first success on this machine, and also whenever the registry lookup
     * yields an empty stack.
     */
    private boolean canRunArtificialSeiryuRecipe() {
        if (this.artificialSeiryuCreated)
            return false;

        return !this.getArtificialSeiryuStack().func_190926_b();
    }

    private void finishRecipe() {
        if (this.isCloneRecipe()) {
            this.finishCloneRecipe();
        } else if (this.isArtificialSeiryuRecipe()) {
            this.finishArtificialSeiryuRecipe();
        }
    }

    /**
     * Re-checks placement and the lineage rule at completion, because finishRecipe runs after the
     * tick's canRun. Source data is read from the syringe's tag, and missing UUID, Doriki or
     * health keys keep their defaults of null, 0.0 and 0.0.
     */
    private void finishCloneRecipe() {
        if (!this.ensurePlatform())
            return;

        ItemStack blood = this.items.getStackInSlot(INPUT_A_SLOT);
        ItemStack raceDna = this.items.getStackInSlot(INPUT_B_SLOT);
        ItemStack lineage = this.items.getStackInSlot(LINEAGE_SLOT);

        String bloodOwnerName = "Unknown";
        UUID bloodOwnerUUID = null;
        double sourceDoriki = 0.0D;
        double sourceMaxHealth = 0.0D;

        if (blood.func_77942_o()) {
            bloodOwnerName = blood.func_77978_p().func_74779_i("BloodOwnerName");

            if (blood.func_77978_p().func_186855_b("BloodOwnerUUID")) {
                bloodOwnerUUID = blood.func_77978_p().func_186857_a("BloodOwnerUUID");
            }

            if (blood.func_77978_p().func_74764_b("BloodOwnerDoriki")) {
                sourceDoriki = blood.func_77978_p().func_74769_h("BloodOwnerDoriki");
            }

            if (blood.func_77978_p().func_74764_b("BloodOwnerMaxHealth")) {
                sourceMaxHealth = blood.func_77978_p().func_74769_h("BloodOwnerMaxHealth");
            }
        }

        ResourceLocation raceId = getRaceIdFromDna(raceDna);
        ResourceLocation lineageId = getLineageIdFromFactor(lineage);

        // If a clone with this lineage now exists, nothing is consumed and no cooldown starts; the
        // tick loop still resets progress.
        if (this.hasExistingLineageClone(lineageId))
            return;

        PlayerEntity owner = this.getOwnerPlayer();

        // Without an online machine owner, the player who gave the blood becomes the owner, so
        // that player gets the clone, the command ability and the cooldown.
        if (owner == null && bloodOwnerUUID != null && this.field_145850_b != null) {
            owner = this.field_145850_b.func_217371_b(bloodOwnerUUID);
        }

        this.spawnClone(bloodOwnerName, bloodOwnerUUID, owner, raceId, lineageId, sourceDoriki, sourceMaxHealth);
        this.giveCommandAbility(owner);

        // An empty syringe goes back onto the output spot while the filled one is shrunk below, so
        // the syringe is returned rather than used up.
        this.spawnItemOnPlatform(new ItemStack(CartItems.SYRINGE.get()));

        blood.func_190918_g(1);
        raceDna.func_190918_g(1);

        if (!lineage.func_190926_b())
            lineage.func_190918_g(1);

        this.playFinishSound();
        // The cooldown is started before marking changed so the saved NBT includes it; a null
        // owner still gets the machine cooldown, just not the player-side one.
        this.startCooldown(owner);
        this.func_70296_d();
    }

    private void finishArtificialSeiryuRecipe() {
        if (!this.canRunArtificialSeiryuRecipe() || !this.ensurePlatform())
            return;

        ItemStack first = this.items.getStackInSlot(INPUT_A_SLOT);
        ItemStack lineage = this.items.getStackInSlot(LINEAGE_SLOT);

        first.func_190918_g(1);
        lineage.func_190918_g(1);

        this.spawnItemOnPlatform(this.getArtificialSeiryuStack());
        // The flag is set only after the item has spawned; inputs were already shrunk above, one
        // of each.
        this.artificialSeiryuCreated = true;

        PlayerEntity owner = this.getOwnerPlayer();
        this.playFinishSound();
        this.startCooldown(owner);
        this.func_70296_d();

        // Sends a block update with flag 3 using the unchanged state, so watchers of this block
        // are told the tile data changed.
        if (this.field_145850_b != null) {
            BlockState state = this.field_145850_b.func_180495_p(this.field_174879_c);
            this.field_145850_b.func_184138_a(this.field_174879_c, state, state, 3);
        }
    }

    /**
     * The end time is world tick + 6000 when a world exists; otherwise it stays 0 and
     * refreshCooldownState anchors it later from cooldown.
     */
    private void startCooldown(@Nullable PlayerEntity owner) {
        if (this.field_145850_b != null) {
            this.cooldownEndTime = this.field_145850_b.func_82737_E() + MAX_COOLDOWN;
        } else {
            this.cooldownEndTime = 0L;
        }

        this.cooldown = MAX_COOLDOWN;
        this.progress = 0;
        this.setOwnerCooldown(owner);
        this.func_70296_d();

        if (this.field_145850_b != null) {
            BlockState state = this.field_145850_b.func_180495_p(this.field_174879_c);
            this.field_145850_b.func_184138_a(this.field_174879_c, state, state, 3);
        }
    }

    /**
     * Runs the command "ability give mineminenomi:command" through the server's command handler
     * using the owner's command source with func_197033_a(4) and func_197031_a applied. It is
     * skipped unless the owner is a ServerPlayerEntity and a server exists, and any Throwable is
     * swallowed so a failing command never aborts the recipe.
     */
    private void giveCommandAbility(@Nullable PlayerEntity owner) {
        if (!(owner instanceof ServerPlayerEntity))
            return;

        if (this.field_145850_b == null)
            return;

        MinecraftServer server = this.field_145850_b.func_73046_m();

        if (server == null)
            return;

        try {
            ServerPlayerEntity serverPlayer = (ServerPlayerEntity)owner;
            CommandSource source = serverPlayer.func_195051_bN().func_197033_a(4).func_197031_a();
            server.func_195571_aL().func_197059_a(source, "ability give mineminenomi:command");
        } catch (Throwable ignored) {
        }
    }

    /**
     * Builds the clone, sets owner, source identity, race, lineage and source stats, then calls
     * forceApplyCloneSetup before positioning. It is placed at the block centre, 0.1 above the
     * floor, with zero yaw and pitch.
     */
    private void spawnClone(String bloodOwnerName, UUID bloodOwnerUUID, PlayerEntity owner, ResourceLocation raceId, @Nullable ResourceLocation lineageId, double sourceDoriki, double sourceMaxHealth) {
        if (this.field_145850_b == null)
            return;

        BlockPos outputPos = this.getOutputPos();

        ClonedPlayerEntity clone = new ClonedPlayerEntity((EntityType)CartEntities.CLONED_PLAYER.get(), this.field_145850_b);

        if (owner != null) {
            clone.setOwner(owner);
        }

        clone.setCloneData(bloodOwnerName, bloodOwnerUUID, raceId);
        clone.setCloneLineageId(lineageId);
        clone.setSourceStats(sourceDoriki, sourceMaxHealth);
        clone.forceApplyCloneSetup();

        clone.func_70012_b(
                outputPos.func_177958_n() + 0.5D,
                outputPos.func_177956_o() + 0.1D,
                outputPos.func_177952_p() + 0.5D,
                0.0F,
                0.0F
        );

        this.field_145850_b.func_217376_c(clone);
    }

    /**
     * Scans every entity in the server world each time it is called, which includes every tick
     * while a lineage clone recipe is loaded. Entities failing func_70089_S are ignored. Outside a
     * ServerWorld, or with a null id or empty path, it reports false.
     */
    private boolean hasExistingLineageClone(@Nullable ResourceLocation lineageId) {
        if (lineageId == null || this.field_145850_b == null)
            return false;

        if (!(this.field_145850_b instanceof ServerWorld))
            return false;

        String lineageType = lineageId.func_110623_a();

        if (lineageType == null || lineageType.isEmpty())
            return false;

        ServerWorld serverWorld = (ServerWorld)this.field_145850_b;

        for (Entity entity : serverWorld.func_241136_z_()) {
            if (!(entity instanceof ClonedPlayerEntity))
                continue;

            if (!entity.func_70089_S())
                continue;

            ClonedPlayerEntity clone = (ClonedPlayerEntity)entity;

            if (lineageType.equals(clone.getCloneLineageType()))
                return true;
        }

        return false;
    }

    /**
     * Drops a copy of the stack at the centre of the output spot, 0.15 above the floor; empty
     * stacks are skipped.
     */
    private void spawnItemOnPlatform(ItemStack stack) {
        if (this.field_145850_b == null || stack.func_190926_b())
            return;

        BlockPos outputPos = this.getOutputPos();
        ItemEntity itemEntity = new ItemEntity(
                this.field_145850_b,
                outputPos.func_177958_n() + 0.5D,
                outputPos.func_177956_o() + 0.15D,
                outputPos.func_177952_p() + 0.5D,
                stack.func_77946_l()
        );

        itemEntity.func_174869_p();
        this.field_145850_b.func_217376_c(itemEntity);
    }

    /**
     * Two sounds play at the machine's position with no excluded player.
     */
    private void playFinishSound() {
        if (this.field_145850_b == null)
            return;

        this.field_145850_b.func_184133_a(null, this.field_174879_c, SoundEvents.field_206938_K, SoundCategory.BLOCKS, 0.6F, 1.4F);
        this.field_145850_b.func_184133_a(null, this.field_174879_c, SoundEvents.field_187604_bf, SoundCategory.BLOCKS, 0.35F, 1.5F);
    }

    private ItemStack getArtificialSeiryuStack() {
        Item item = (Item)ForgeRegistries.ITEMS.getValue(ARTIFICIAL_SEIRYU_ID);

        // Air counts as "not registered", so an absent item id gives an empty stack instead of an
        // air item.
        if (item != null && item != Items.field_190931_a)
            return new ItemStack(item);

        return ItemStack.field_190927_a;
    }

    /**
     * Slot A accepts any syringe, filled or empty, so an item that is allowed in does not always
     * make a recipe match.
     */
    public static boolean isValidFirstInput(ItemStack stack) {
        return stack.func_77973_b() == CartItems.SYRINGE.get()
                || stack.func_77973_b() == Items.field_151034_e;
    }

    public static boolean isValidSecondInput(ItemStack stack) {
        return isRaceDna(stack);
    }

    /**
     * Includes the Seiryu factor, which isCloneUsableLineageFactor rejects, so that factor fits in
     * the slot but only works with the special recipe.
     */
    public static boolean isValidLineageInput(ItemStack stack) {
        return stack.func_190926_b()
                || isCloneUsableLineageFactor(stack)
                || stack.func_77973_b() == CartItems.SEIRYU_LINEAGE_FACTOR.get();
    }

    private static boolean isCloneUsableLineageFactor(ItemStack stack) {
        return stack.func_77973_b() == CartItems.MERO_LINEAGE_FACTOR.get()
                || stack.func_77973_b() == CartItems.SUPA_LINEAGE_FACTOR.get()
                || stack.func_77973_b() == CartItems.NIKYU_LINEAGE_FACTOR.get()
                || stack.func_77973_b() == CartItems.SUI_LINEAGE_FACTOR.get();
    }

    private static boolean isRaceDna(ItemStack stack) {
        return stack.func_77973_b() == CartItems.HUMAN_DNA.get()
                || stack.func_77973_b() == CartItems.FISHMAN_DNA.get()
                || stack.func_77973_b() == CartItems.MINK_DNA.get()
                || stack.func_77973_b() == CartItems.LUNARIAN_DNA.get()
                || stack.func_77973_b() == CartItems.SKYFOLK_DNA.get()
                || stack.func_77973_b() == CartItems.MODIFIED_HUMAN_DNA.get()
                || stack.func_77973_b() == CartItems.ONI_DNA.get();
    }

    /**
     * Unknown items fall back to the human race id, so the result is never null.
     */
    private static ResourceLocation getRaceIdFromDna(ItemStack stack) {
        if (stack.func_77973_b() == CartItems.HUMAN_DNA.get())
            return ModValues.HUMAN;

        if (stack.func_77973_b() == CartItems.FISHMAN_DNA.get())
            return ModValues.FISHMAN;

        if (stack.func_77973_b() == CartItems.MINK_DNA.get())
            return ModValues.MINK;

        if (stack.func_77973_b() == CartItems.LUNARIAN_DNA.get())
            return CartValues.LUNARIAN;

        if (stack.func_77973_b() == CartItems.SKYFOLK_DNA.get())
            return CartValues.SKY_FOLK;

        if (stack.func_77973_b() == CartItems.MODIFIED_HUMAN_DNA.get())
            return CartValues.MODIFIED_HUMAN;

        if (stack.func_77973_b() == CartItems.ONI_DNA.get())
            return CartValues.ONI;

        return ModValues.HUMAN;
    }

    /**
     * Returns null for an empty stack and for the Seiryu factor, so those have no lineage and skip
     * the one-clone-per-lineage rule.
     */
    @Nullable
    private static ResourceLocation getLineageIdFromFactor(ItemStack stack) {
        if (stack.func_190926_b())
            return null;

        if (stack.func_77973_b() == CartItems.MERO_LINEAGE_FACTOR.get())
            return new ResourceLocation("cartaddon", LINEAGE_MERO);

        if (stack.func_77973_b() == CartItems.SUPA_LINEAGE_FACTOR.get())
            return new ResourceLocation("cartaddon", LINEAGE_SUPA);

        if (stack.func_77973_b() == CartItems.NIKYU_LINEAGE_FACTOR.get())
            return new ResourceLocation("cartaddon", LINEAGE_NIKYU);

        if (stack.func_77973_b() == CartItems.SUI_LINEAGE_FACTOR.get())
            return new ResourceLocation("cartaddon", LINEAGE_SUI);

        return null;
    }

    public ItemStackHandler getItemHandler() {
        return this.items;
    }

    public int getProgress() {
        return this.progress;
    }

    public int getMaxProgress() {
        return MAX_PROGRESS;
    }

    /**
     * Refreshes first, so callers see the time left against the current world clock rather than a
     * stale cached value.
     */
    public int getCooldown() {
        this.refreshCooldownState();
        return this.cooldown;
    }

    public int getMaxCooldown() {
        return MAX_COOLDOWN;
    }

    public int getCooldownSeconds() {
        // Rounds up: 21 ticks gives ceil(1.05) = 2 seconds, and 0 gives 0.
        return (int)Math.ceil(this.getCooldown() / 20.0D);
    }

    public boolean isCoolingDown() {
        return this.getCooldown() > 0;
    }

    /**
     * Clamps to 0..6000 and re-anchors the end time to now. Without a world, a positive value
     * keeps the old end time, which refreshCooldownState then uses.
     */
    public void setCooldown(int cooldown) {
        this.cooldown = clampCooldown(cooldown);

        if (this.field_145850_b != null && this.cooldown > 0) {
            this.cooldownEndTime = this.field_145850_b.func_82737_E() + this.cooldown;
        } else if (this.cooldown <= 0) {
            this.cooldownEndTime = 0L;
        }

        this.func_70296_d();
    }

    public boolean hasCreatedArtificialSeiryu() {
        return this.artificialSeiryuCreated;
    }

    /**
     * Clamped to 0..MAX_PROGRESS; a value of 100 or more finishes the recipe on the next running
     * tick.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX_PROGRESS, progress));
        this.func_70296_d();
    }

    /**
     * Drops copies at the given position and empties each slot, so contents cannot be dropped
     * twice.
     */
    public void dropContents(World world, BlockPos pos) {
        for (int i = 0; i < this.items.getSlots(); i++) {
            ItemStack stack = this.items.getStackInSlot(i);

            if (!stack.func_190926_b()) {
                InventoryHelper.func_180173_a(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), stack.func_77946_l());
                this.items.setStackInSlot(i, ItemStack.field_190927_a);
            }
        }
    }

    /**
     * The dropped machine item carries cooldown, owner and the one-shot flag under BlockEntityTag,
     * but not items or progress.
     */
    public ItemStack createMachineDropStack() {
        ItemStack stack = new ItemStack(CartBlocks.CLONING_MACHINE.get());
        CompoundNBT blockEntityTag = new CompoundNBT();
        this.saveMachineItemData(blockEntityTag);
        stack.func_196082_o().func_218657_a("BlockEntityTag", blockEntityTag);
        return stack;
    }

    private void saveMachineItemData(CompoundNBT tag) {
        this.refreshCooldownState();
        tag.func_74768_a(TAG_COOLDOWN, this.cooldown);
        tag.func_74772_a(TAG_COOLDOWN_END_TIME, this.cooldownEndTime);
        tag.func_74757_a(TAG_ARTIFICIAL_SEIRYU_CREATED, this.artificialSeiryuCreated);

        if (this.ownerId != null)
            tag.func_186854_a(TAG_OWNER_ID, this.ownerId);
    }

    /**
     * Accepts data either inside BlockEntityTag or at the tag root. The stored end time is
     * ignored; the remaining cooldown is re-anchored to now, so 2000 ticks saved means 2000 ticks
     * after placement, whatever the world clock was before.
     */
    public void loadMachineItemData(ItemStack stack) {
        if (stack == null || stack.func_190926_b() || !stack.func_77942_o())
            return;

        CompoundNBT root = stack.func_77978_p();

        if (root == null)
            return;

        CompoundNBT tag = root.func_74764_b("BlockEntityTag") ? root.func_74775_l("BlockEntityTag") : root;

        this.progress = 0;
        this.cooldown = clampCooldown(tag.func_74762_e(TAG_COOLDOWN));
        this.cooldownEndTime = 0L;

        if (this.field_145850_b != null && this.cooldown > 0) {
            this.cooldownEndTime = this.field_145850_b.func_82737_E() + this.cooldown;
        }

        this.artificialSeiryuCreated = tag.func_74767_n(TAG_ARTIFICIAL_SEIRYU_CREATED);

        if (tag.func_186855_b(TAG_OWNER_ID))
            this.ownerId = tag.func_186857_a(TAG_OWNER_ID);

        this.func_70296_d();
    }

    public ITextComponent func_145748_c_() {
        return new StringTextComponent("Cloning Machine");
    }

    /**
     * Opening the menu claims ownership for the opening player before the container is built.
     */
    public Container createMenu(int windowId, PlayerInventory playerInventory, PlayerEntity player) {
        this.setOwner(player);
        return new CloningMachineContainer(windowId, playerInventory, this);
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        super.func_230337_a_(state, nbt);

        this.items.deserializeNBT(nbt.func_74775_l(TAG_ITEMS));
        this.progress = nbt.func_74762_e(TAG_PROGRESS);

        this.cooldown = clampCooldown(nbt.func_74762_e(TAG_COOLDOWN));
        // The end time is absolute world time and is reused as is on load; onLoad only fills it in
        // when it is missing.
        this.cooldownEndTime = nbt.func_74763_f(TAG_COOLDOWN_END_TIME);
        this.artificialSeiryuCreated = nbt.func_74767_n(TAG_ARTIFICIAL_SEIRYU_CREATED);

        if (nbt.func_186855_b(TAG_OWNER_ID))
            this.ownerId = nbt.func_186857_a(TAG_OWNER_ID);
    }

    @Override
    public void onLoad() {
        super.onLoad();

        // Older data with a cooldown but no end time gets one anchored to the current tick, before
        // the refresh clamps the value.
        if (this.field_145850_b != null && this.cooldown > 0 && this.cooldownEndTime <= 0L) {
            this.cooldownEndTime = this.field_145850_b.func_82737_E() + this.cooldown;
        }

        this.refreshCooldownState();
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT nbt) {
        // Refreshes before writing so the saved cooldown matches the saved end time.
        this.refreshCooldownState();

        nbt.func_218657_a(TAG_ITEMS, this.items.serializeNBT());
        nbt.func_74768_a(TAG_PROGRESS, this.progress);
        nbt.func_74768_a(TAG_COOLDOWN, this.cooldown);
        nbt.func_74772_a(TAG_COOLDOWN_END_TIME, this.cooldownEndTime);
        nbt.func_74757_a(TAG_ARTIFICIAL_SEIRYU_CREATED, this.artificialSeiryuCreated);

        if (this.ownerId != null)
            nbt.func_186854_a(TAG_OWNER_ID, this.ownerId);

        return super.func_189515_b(nbt);
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        this.itemHandler.invalidate();
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
        // The same handler is offered for every side, including a null side.
        if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
            return this.itemHandler.cast();

        return super.getCapability(capability, side);
    }
}
