/*
 * Forces equipment-dependent logic to re-evaluate by posting synthetic equipment change events,
 * and can repeat this over several ticks through a countdown kept in the entity's persistent NBT.
 * queueCurioAbilityRefresh arms the countdown and fires once; tickCurioAbilityRefresh must then be
 * called each tick to fire again and count down.
 */
package net.talsario.cartaddon.util;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;

public final class TrinketRefreshHelper
{
    public static final String REFRESH_TICKS_TAG = "CartAddonCurioAbilityRefreshTicks";

    private TrinketRefreshHelper() {}

    public static void queueCurioAbilityRefresh(LivingEntity entity)
    {
        if (entity == null)
            return;

        // With 8 stored, the immediate fire plus eight ticked fires gives nine refreshes in total.
        entity.getPersistentData().func_74768_a(REFRESH_TICKS_TAG, 8);
        fireEquipmentRefresh(entity);
    }

    public static void tickCurioAbilityRefresh(LivingEntity entity)
    {
        if (entity == null)
            return;

        // A missing tag reads as 0, so entities never queued do nothing here.
        int ticks = entity.getPersistentData().func_74762_e(REFRESH_TICKS_TAG);
        if (ticks <= 0)
            return;

        entity.getPersistentData().func_74768_a(REFRESH_TICKS_TAG, ticks - 1);
        fireEquipmentRefresh(entity);
    }

    public static void fireEquipmentRefresh(LivingEntity entity)
    {
        if (entity == null)
            return;

        // Old and new stacks are both empty, so listeners are told the chest and main hand slots
        // changed without any real item swap.
        MinecraftForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(
                entity,
                EquipmentSlotType.CHEST,
                ItemStack.field_190927_a,
                ItemStack.field_190927_a
        ));
        MinecraftForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(
                entity,
                EquipmentSlotType.MAINHAND,
                ItemStack.field_190927_a,
                ItemStack.field_190927_a
        ));

        if (entity instanceof ServerPlayerEntity)
        {
            ServerPlayerEntity player = (ServerPlayerEntity)entity;
            // Marks the inventory changed and pushes both container fields' changes to the client,
            // skipping any that is null.
            player.field_71071_by.func_70296_d();

            if (player.field_71070_bA != null)
            {
                player.field_71070_bA.func_75142_b();
            }

            if (player.field_71069_bz != null)
            {
                player.field_71069_bz.func_75142_b();
            }
        }
    }
}
