/*
 * Reacts on each server-side player tick to a change in the combat-mode flag from the stats
 * capability. When combat starts it moves sheathable items out of the hotbar into the hands and a
 * Curios "mouth" slot, and when combat ends it puts them back. State lives in a compound inside
 * the player's persistent data: whether the player has been seen before, the last combat mode, and
 * for each of the three destinations a moved flag plus the hotbar index the item came from.
 * moveSwordsToEquipment fills mainhand, offhand and mouth in that order from one shared list of
 * candidate hotbar slots, and returnSwordsToHotbar reads the recorded flags and indices back.
 */
package net.talsario.cartaddon.events;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.talsario.cartaddon.renderers.sheath.SheathModelRegistry;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

import xyz.pixelatedw.mineminenomi.abilities.EmptyHandsAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

@Mod.EventBusSubscriber(modid = "cartaddon", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SwordSheathEquipmentEvent {

    /**
     * Key of the compound that holds every flag and slot index below; the other keys are entries
     * inside it, not in persistent data directly.
     */
    private static final String ROOT_TAG = "CartAddonSwordSheathSystem";
    private static final String LAST_COMBAT_MODE = "LastCombatMode";
    private static final String INITIALIZED = "Initialized";

    private static final String MAINHAND_MOVED = "MainhandMoved";
    private static final String MAINHAND_ORIGINAL_SLOT = "MainhandOriginalSlot";

    private static final String OFFHAND_MOVED = "OffhandMoved";
    private static final String OFFHAND_ORIGINAL_SLOT = "OffhandOriginalSlot";

    private static final String MOUTH_MOVED = "MouthMoved";
    private static final String MOUTH_ORIGINAL_SLOT = "MouthOriginalSlot";

    /**
     * Curios slot identifier for the third destination; the helpers only ever read or write index
     * 0 of it.
     */
    private static final String MOUTH_SLOT = "mouth";

    /**
     * Acts only on a transition of the combat flag, so a player who stays in one mode costs one
     * lookup and one comparison per tick.
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Player ticks fire in a start and an end phase; without this filter the transition logic
        // would run twice per tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        if (event.player.field_70170_p.field_72995_K) {
            return;
        }

        if (!(event.player instanceof ServerPlayerEntity)) {
            return;
        }

        ServerPlayerEntity player = (ServerPlayerEntity) event.player;

        IEntityStats stats = EntityStatsCapability.get(player);

        // Without stats there is no combat flag to compare, so the stored state is left untouched
        // until the capability is present.
        if (stats == null) {
            return;
        }

        boolean currentCombatMode = stats.isInCombatMode();
        CompoundNBT data = getSystemData(player);

        // First sighting of this player: the current mode is recorded as the baseline, and items
        // are equipped only if the player is already in combat, without reading any earlier flags.
        if (!data.func_74767_n(INITIALIZED)) {
            data.func_74757_a(INITIALIZED, true);
            data.func_74757_a(LAST_COMBAT_MODE, currentCombatMode);

            if (currentCombatMode) {
                moveSwordsToEquipment(player, data);
            }

            return;
        }

        boolean previousCombatMode = data.func_74767_n(LAST_COMBAT_MODE);

        if (previousCombatMode == currentCombatMode) {
            return;
        }

        if (currentCombatMode) {
            moveSwordsToEquipment(player, data);
        } else {
            returnSwordsToHotbar(player, data);
        }

        // Saved only after the move or return, so later ticks see no change and do nothing until
        // the flag flips again.
        data.func_74757_a(LAST_COMBAT_MODE, currentCombatMode);
    }

    private static void moveSwordsToEquipment(ServerPlayerEntity player, CompoundNBT data) {
        // All three moved flags are cleared first, so a later return acts only on what this call
        // actually moved.
        data.func_74757_a(MAINHAND_MOVED, false);
        data.func_74757_a(OFFHAND_MOVED, false);
        data.func_74757_a(MOUTH_MOVED, false);

        List<Integer> availableHotbarSwords = findHotbarSwordSlots(player);

        if (availableHotbarSwords.isEmpty()) {
            return;
        }

        int selectedSlot = player.field_71071_by.field_70461_c;
        ItemStack currentMainhand = player.func_184614_ca();
        IAbilityData abilityData = AbilityDataCapability.get(player);
        EmptyHandsAbility emptyHandsAbility =
                abilityData.getPassiveAbility(EmptyHandsAbility.INSTANCE);

        // Empty mainhand: another sheathable hotbar item is placed into the selected slot.
        // Example: selected slot 2 empty, candidates [0, 4] gives source 0, so the item goes to
        // slot 2, slot 0 is emptied and 0 is recorded as its origin.
        if (currentMainhand.func_190926_b()) {
            // While the empty-hands passive is present and not paused, the whole method returns
            // here, so no destination is filled and the final inventory call is skipped; the moved
            // flags stay false.
            if (emptyHandsAbility != null && !emptyHandsAbility.isPaused()) {
                return;
            }
            int sourceSlot = findFirstSwordSlotExcept(availableHotbarSwords, selectedSlot);

            if (sourceSlot >= 0) {
                ItemStack sword = player.field_71071_by.func_70301_a(sourceSlot);
                player.field_71071_by.func_70299_a(selectedSlot, sword);
                player.field_71071_by.func_70299_a(sourceSlot, ItemStack.field_190927_a);

                data.func_74757_a(MAINHAND_MOVED, true);
                data.func_74768_a(MAINHAND_ORIGINAL_SLOT, sourceSlot);

                // Removed by value through Integer.valueOf, since remove(int) would drop the
                // element at that list position instead.
                availableHotbarSwords.remove(Integer.valueOf(sourceSlot));
            }
        } else {
            // A sheathable item already held stays in place; its slot is dropped from the
            // candidates so the offhand or mouth step cannot take it too.
            if (SheathModelRegistry.isSheathable(currentMainhand)) {
                availableHotbarSwords.remove(Integer.valueOf(selectedSlot));
            }
        }

        if (player.func_184592_cb().func_190926_b()) {
            if (emptyHandsAbility != null && !emptyHandsAbility.isPaused()) {
                return;
            }
            // Re-reads each remaining candidate's stack and takes the lowest one still holding a
            // sheathable item.
            int sourceSlot = findFirstExistingSwordSlot(player, availableHotbarSwords);

            if (sourceSlot >= 0) {
                ItemStack sword = player.field_71071_by.func_70301_a(sourceSlot);
                player.field_71071_by.func_70299_a(sourceSlot, ItemStack.field_190927_a);
                player.field_71071_by.field_184439_c.set(0, sword);

                data.func_74757_a(OFFHAND_MOVED, true);
                data.func_74768_a(OFFHAND_ORIGINAL_SLOT, sourceSlot);

                availableHotbarSwords.remove(Integer.valueOf(sourceSlot));
            }
        }

        if (isMouthSlotEmpty(player)) {
            if (emptyHandsAbility != null && !emptyHandsAbility.isPaused()) {
                return;
            }
            int sourceSlot = findFirstExistingSwordSlot(player, availableHotbarSwords);

            if (sourceSlot >= 0) {
                ItemStack sword = player.field_71071_by.func_70301_a(sourceSlot);

                // The hotbar slot is emptied only after the Curios slot accepted the item; if it
                // refuses, the item stays put and the mouth flag stays false.
                if (putSwordInMouth(player, sword)) {
                    player.field_71071_by.func_70299_a(sourceSlot, ItemStack.field_190927_a);

                    data.func_74757_a(MOUTH_MOVED, true);
                    data.func_74768_a(MOUTH_ORIGINAL_SLOT, sourceSlot);

                    availableHotbarSwords.remove(Integer.valueOf(sourceSlot));
                }
            }
        }

        // Reached only when none of the early returns above was taken.
        player.field_71071_by.func_70296_d();
    }

    private static void returnSwordsToHotbar(ServerPlayerEntity player, CompoundNBT data) {
        // Each destination is handled only if its flag is set and it still holds a sheathable
        // item; the flag is cleared either way, so an item the player swapped out meanwhile is
        // left alone.
        if (data.func_74767_n(MAINHAND_MOVED)) {
            ItemStack currentMainhand = player.func_184614_ca();

            if (!currentMainhand.func_190926_b() && SheathModelRegistry.isSheathable(currentMainhand)) {
                int originalSlot = data.func_74762_e(MAINHAND_ORIGINAL_SLOT);
                int targetSlot = getReturnHotbarSlot(player, originalSlot);

                if (targetSlot >= 0) {
                    int selectedSlot = player.field_71071_by.field_70461_c;

                    // Guards against writing the item into a slot and then clearing that same
                    // slot. Example: item pulled from slot 0 into selected slot 2; with slot 0
                    // still empty it goes back to 0 and slot 2 is cleared.
                    if (targetSlot != selectedSlot) {
                        player.field_71071_by.func_70299_a(targetSlot, currentMainhand);
                        player.field_71071_by.func_70299_a(selectedSlot, ItemStack.field_190927_a);
                    }
                }
            }

            data.func_74757_a(MAINHAND_MOVED, false);
        }

        if (data.func_74767_n(OFFHAND_MOVED)) {
            ItemStack currentOffhand = player.func_184592_cb();

            if (!currentOffhand.func_190926_b() && SheathModelRegistry.isSheathable(currentOffhand)) {
                int originalSlot = data.func_74762_e(OFFHAND_ORIGINAL_SLOT);
                int targetSlot = getReturnHotbarSlot(player, originalSlot);

                // With no empty hotbar slot the item simply stays in the offhand.
                if (targetSlot >= 0) {
                    player.field_71071_by.func_70299_a(targetSlot, currentOffhand);
                    player.field_71071_by.field_184439_c.set(0, ItemStack.field_190927_a);
                }
            }

            data.func_74757_a(OFFHAND_MOVED, false);
        }

        if (data.func_74767_n(MOUTH_MOVED)) {
            ItemStack currentMouthSword = getMouthSword(player);

            if (!currentMouthSword.func_190926_b() && SheathModelRegistry.isSheathable(currentMouthSword)) {
                int originalSlot = data.func_74762_e(MOUTH_ORIGINAL_SLOT);
                int targetSlot = getReturnHotbarSlot(player, originalSlot);

                if (targetSlot >= 0) {
                    // The item leaves the mouth slot only once a hotbar target is known, so it is
                    // never removed without somewhere to go.
                    ItemStack swordFromMouth = removeMouthSword(player);

                    if (!swordFromMouth.func_190926_b()) {
                        player.field_71071_by.func_70299_a(targetSlot, swordFromMouth);
                    }
                }
            }

            data.func_74757_a(MOUTH_MOVED, false);
        }

        player.field_71071_by.func_70296_d();
    }

    /**
     * Scans indices 0 to 8 in ascending order, so the candidate list is ascending and both "first"
     * helpers prefer the lowest slot.
     */
    private static List<Integer> findHotbarSwordSlots(PlayerEntity player) {
        List<Integer> result = new ArrayList<>();

        for (int slot = 0; slot < 9; slot++) {
            ItemStack stack = player.field_71071_by.func_70301_a(slot);

            if (!stack.func_190926_b() && SheathModelRegistry.isSheathable(stack)) {
                result.add(slot);
            }
        }

        return result;
    }

    /**
     * Returns -1 when the list is empty or holds only the ignored slot.
     */
    private static int findFirstSwordSlotExcept(List<Integer> hotbarSwords, int ignoredSlot) {
        for (int slot : hotbarSwords) {
            if (slot == ignoredSlot) {
                continue;
            }

            return slot;
        }

        return -1;
    }

    /**
     * Checks the live stack rather than trusting the list, returning -1 when no candidate still
     * holds a sheathable item.
     */
    private static int findFirstExistingSwordSlot(PlayerEntity player, List<Integer> hotbarSwords) {
        for (int slot : hotbarSwords) {
            ItemStack stack = player.field_71071_by.func_70301_a(slot);

            if (!stack.func_190926_b() && SheathModelRegistry.isSheathable(stack)) {
                return slot;
            }
        }

        return -1;
    }

    /**
     * Prefers the recorded slot when it lies in 0..8 and is empty, otherwise the lowest empty
     * hotbar slot, otherwise -1. Example: original 3 occupied, slots 0 and 1 full, slot 2 empty
     * gives 2.
     */
    private static int getReturnHotbarSlot(PlayerEntity player, int originalSlot) {
        if (originalSlot >= 0 && originalSlot < 9 && player.field_71071_by.func_70301_a(originalSlot).func_190926_b()) {
            return originalSlot;
        }

        for (int slot = 0; slot < 9; slot++) {
            if (player.field_71071_by.func_70301_a(slot).func_190926_b()) {
                return slot;
            }
        }

        return -1;
    }

    private static boolean isMouthSlotEmpty(PlayerEntity player) {
        return getMouthSword(player).func_190926_b();
    }

    /**
     * Single-element arrays let the lambdas set a result, since captured locals must be
     * effectively final; a missing Curios handler, a missing mouth slot type or zero slots leaves
     * the empty stack.
     */
    private static ItemStack getMouthSword(PlayerEntity player) {
        ItemStack[] result = new ItemStack[]{ItemStack.field_190927_a};

        CuriosApi.getCuriosHelper().getCuriosHandler(player).ifPresent(curiosHandler -> {
            ICuriosItemHandler handler = curiosHandler;

            handler.getStacksHandler(MOUTH_SLOT).ifPresent(mouthHandler -> {
                if (mouthHandler.getStacks().getSlots() <= 0) {
                    return;
                }

                result[0] = mouthHandler.getStacks().getStackInSlot(0);
            });
        });

        return result[0];
    }

    /**
     * Returns true only when slot 0 exists and was empty, so an item already in the mouth is never
     * overwritten.
     */
    private static boolean putSwordInMouth(PlayerEntity player, ItemStack sword) {
        boolean[] success = new boolean[]{false};

        CuriosApi.getCuriosHelper().getCuriosHandler(player).ifPresent(curiosHandler -> {
            ICuriosItemHandler handler = curiosHandler;

            handler.getStacksHandler(MOUTH_SLOT).ifPresent(mouthHandler -> {
                if (mouthHandler.getStacks().getSlots() <= 0) {
                    return;
                }

                if (!mouthHandler.getStacks().getStackInSlot(0).func_190926_b()) {
                    return;
                }

                mouthHandler.getStacks().setStackInSlot(0, sword);
                success[0] = true;
            });
        });

        return success[0];
    }

    /**
     * Returns the stack that was in slot 0 and empties the slot, or returns the empty stack and
     * changes nothing.
     */
    private static ItemStack removeMouthSword(PlayerEntity player) {
        ItemStack[] result = new ItemStack[]{ItemStack.field_190927_a};

        CuriosApi.getCuriosHelper().getCuriosHandler(player).ifPresent(curiosHandler -> {
            ICuriosItemHandler handler = curiosHandler;

            handler.getStacksHandler(MOUTH_SLOT).ifPresent(mouthHandler -> {
                if (mouthHandler.getStacks().getSlots() <= 0) {
                    return;
                }

                ItemStack stack = mouthHandler.getStacks().getStackInSlot(0);

                if (stack.func_190926_b()) {
                    return;
                }

                result[0] = stack;
                mouthHandler.getStacks().setStackInSlot(0, ItemStack.field_190927_a);
            });
        });

        return result[0];
    }

    /**
     * Creates the compound on first access, so the first tick's flags have a place to be stored.
     */
    private static CompoundNBT getSystemData(PlayerEntity player) {
        CompoundNBT persistent = player.getPersistentData();

        if (!persistent.func_74764_b(ROOT_TAG)) {
            persistent.func_218657_a(ROOT_TAG, new CompoundNBT());
        }

        return persistent.func_74775_l(ROOT_TAG);
    }
}
