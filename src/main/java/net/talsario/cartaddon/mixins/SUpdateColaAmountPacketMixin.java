/*
 * Extends the cola-amount packet's entity constructor. Once the constructor has filled in its
 * fields, an entity wearing the Super Cola Backpack in its chest slot is tagged through
 * SuperColaBackpackColaBoost, and the packet's maxCola is raised to a floor. Other entities, and a
 * null entity, leave the packet as it was built.
 */
package net.talsario.cartaddon.mixins;

import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.talsario.cartaddon.init.CartArmors;
import net.talsario.cartaddon.util.SuperColaBackpackColaBoost;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.packets.server.entities.SUpdateColaAmountPacket;

@Mixin(value = SUpdateColaAmountPacket.class, remap = false)
public abstract class SUpdateColaAmountPacketMixin {

    /**
     * This is bound to the packet's own private field, so the write below changes the value this
     * packet carries.
     */
    @Shadow
    private int maxCola;

    //If the Super Cola Backpack is worn in the chest slot, the entity gets marked and the
    //max cola sent by this packet is raised to at least 1000.
    @Inject(method = "<init>(Lnet/minecraft/entity/LivingEntity;)V", at = @At("RETURN"), remap = false)
    private void cartaddon$forceSuperBackpackMaxCola(LivingEntity entity, CallbackInfo ci) {
        if (entity == null) {
            return;
        }

        // An empty chest stack is rejected before its item is compared.
        ItemStack chest = entity.func_184582_a(EquipmentSlotType.CHEST);
        if (chest.func_190926_b() || chest.func_77973_b() != CartArmors.SUPER_COLA_BACKPACK.get()) {
            return;
        }

        IEntityStats props = EntityStatsCapability.get(entity);
        SuperColaBackpackColaBoost.mark(props);
        // This only ever raises the value: a built maxCola of 400 becomes 1000, while 1500 is left
        // alone.
        if (this.maxCola < 1000) {
            this.maxCola = 1000;
        }
    }
}
