/*
 * Chest armor that refills cola for a cyborg wearer from items in that wearer's own inventory.
 * onArmorTick reads the wearer's IEntityStats and marks them through SuperColaBackpackColaBoost.
 * When world.field_72995_K is false, it calls tryConsumeColaItem on each tenth value of
 * field_70173_aa, and that method finds the item with getItemSlot. The stats object is the shared
 * state: tryConsumeColaItem writes the new cola amount into it, and sync sends that amount to the
 * wearer as an SUpdateColaAmountPacket.
 */
package net.talsario.cartaddon.items.armors;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.talsario.cartaddon.init.CartItems;
import net.talsario.cartaddon.util.SuperColaBackpackColaBoost;

import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModArmors;
import xyz.pixelatedw.mineminenomi.init.ModCreativeTabs;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.models.armors.ColaBackpackModel;
import xyz.pixelatedw.mineminenomi.packets.server.entities.SUpdateColaAmountPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

public class SuperColaBackpackItem extends ArmorItem {

    /**
     * Divisor for field_70173_aa in onArmorTick; a refill is tried only when the remainder is 0,
     * so at most one cola item is used per ten values.
     */
    private static final int COLA_REFILL_TICKS = 10;

    /**
     * Cola added per item, by tier; tryConsumeColaItem caps the gain at the room left below the
     * maximum.
     */
    private static final int COLA_GAIN = 25;
    private static final int ULTRA_COLA_GAIN = 100;
    private static final int SUPER_ULTRA_COLA_GAIN = 300;

    public SuperColaBackpackItem() {
        super(ModArmors.COLA_BACKPACK_MATERIAL, EquipmentSlotType.CHEST,
                new Item.Properties().func_200916_a(ModCreativeTabs.EQUIPMENT));
    }

    public SuperColaBackpackItem(EquipmentSlotType slot) {
        super(ModArmors.COLA_BACKPACK_MATERIAL, EquipmentSlotType.CHEST,
                new Item.Properties().func_200916_a(ModCreativeTabs.EQUIPMENT));
    }

    @OnlyIn(Dist.CLIENT)
    @Nullable
    @Override
    public <A extends BipedModel<?>> A getArmorModel(LivingEntity entityLiving, ItemStack itemStack,
            EquipmentSlotType armorSlot, A defaultModel) {
        // Returns a new ColaBackpackModel on every call, whatever the entity, stack or slot.
        return (A) new ColaBackpackModel();
    }

    @Nullable
    @Override
    public String getArmorTexture(ItemStack itemStack, Entity entity, EquipmentSlotType slot, String type) {
        return "cartaddon:textures/models/armor/super_cola_backpack.png";
    }

    @Override
    public void onArmorTick(ItemStack stack, World world, PlayerEntity player) {
        IEntityStats props = EntityStatsCapability.get(player);

        // A wearer who is not a cyborg gets nothing from the backpack: no mark, no refill and no
        // packet.
        if (!props.isCyborg()) {
            return;
        }

        SuperColaBackpackColaBoost.mark(props);

        // When field_72995_K is true, only the mark above runs; the inventory and the stats are
        // changed below only when it is false.
        if (world.field_72995_K) {
            return;
        }

        // Refill only every 10 ticks; other ticks just sync
        if (player.field_70173_aa % COLA_REFILL_TICKS != 0) {
            // A tick off the cycle still sends the current amount, so the wearer gets a packet on
            // each such tick even when nothing changed.
            sync(player);
            return;
        }

        // Because of the else-if chain, at most one item is used per refill tick. A lower tier is
        // tried only when the higher tier returned false, either because none is held or because
        // cola is already full. The super ultra tier hands back the same empty bottle as the ultra
        // tier.
        boolean changed = false;

        // Priority:
        // 1. Super Ultra Cola
        if (tryConsumeColaItem(
                player,
                props,
                CartItems.SUPER_ULTRA_COLA.get(),
                ModItems.EMPTY_ULTRA_COLA.get(),
                SUPER_ULTRA_COLA_GAIN
        )) {
            changed = true;
        }

        // 2. Ultra Cola
        else if (tryConsumeColaItem(
                player,
                props,
                ModItems.ULTRA_COLA.get(),
                ModItems.EMPTY_ULTRA_COLA.get(),
                ULTRA_COLA_GAIN
        )) {
            changed = true;
        }

        // 3. Normal Cola
        else if (tryConsumeColaItem(
                player,
                props,
                ModItems.COLA.get(),
                ModItems.EMPTY_COLA.get(),
                COLA_GAIN
        )) {
            changed = true;
        }

        // A refill tick that used no item sends no packet.
        if (changed) {
            sync(player);
        }
    }

    /**
     * Returns true only when cola actually rose and one item was spent. For example, cola 950,
     * maximum 1000 and gain 100 give missingCola 50, so cola is set to 1000 and a whole item is
     * used although half its gain is lost.
     */
    private boolean tryConsumeColaItem(
            PlayerEntity player,
            IEntityStats props,
            Item colaItem,
            Item emptyBottleItem,
            int colaGain
    ) {
        SuperColaBackpackColaBoost.mark(props);

        int currentCola = props.getCola();

        int maxCola = props.getMaxCola();

        // A stored maximum below 1000 is raised to 1000 for this check only, so cola can be filled
        // up to 1000 even past a lower stored maximum.
        if (maxCola < 1000) {
            maxCola = 1000;
        }

        if (currentCola >= maxCola) {
            return false;
        }

        // The full check runs before this scan, so a full bar never walks the inventory.
        int slot = getItemSlot(player, colaItem);

        if (slot == -1) {
            return false;
        }

        int missingCola = maxCola - currentCola;
        int amountToAdd = Math.min(colaGain, missingCola);

        if (amountToAdd <= 0) {
            return false;
        }

        // The new value is written before the inventory is touched. If reading it back shows no
        // rise, the method returns false and the item stays.
        props.setForcedCola(currentCola + amountToAdd);

        if (props.getCola() <= currentCola) {
            return false;
        }

        // The item is taken from the first matching slot only after the rise is confirmed. The
        // empty bottle then goes to func_70441_a, or to func_71019_a when that returns false.
        player.field_71071_by.func_70298_a(slot, 1);

        ItemStack emptyBottle = new ItemStack(emptyBottleItem);

        if (!player.field_71071_by.func_70441_a(emptyBottle)) {
            player.func_71019_a(emptyBottle, false);
        }

        return true;
    }

    /**
     * Walks the slots from 0 up to func_70302_i_. Returns the index of the first stack where
     * func_190926_b is false and the item is exactly this one, or -1 when no stack matches.
     */
    private int getItemSlot(PlayerEntity player, Item item) {
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
            ItemStack stack = player.field_71071_by.func_70301_a(i);

            if (!stack.func_190926_b() && stack.func_77973_b() == item) {
                return i;
            }
        }

        return -1;
    }

    private static void sync(PlayerEntity player) {
        // Only a ServerPlayerEntity is sent the packet; for any other player this does nothing.
        if (player instanceof ServerPlayerEntity) {
            WyNetwork.sendTo(new SUpdateColaAmountPacket(player), (ServerPlayerEntity) player);
        }
    }
}
