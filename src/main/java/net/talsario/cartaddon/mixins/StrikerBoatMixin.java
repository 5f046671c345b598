/*
 * Overrides the striker boat's isMeraUser check at its start. It answers true for an entity that
 * has the Mera Mera no Mi or whose race is the add-on's Lunarian value, and false otherwise, and
 * the original check never runs.
 */
package net.talsario.cartaddon.mixins;

import net.minecraft.entity.LivingEntity;
import net.talsario.cartaddon.init.CartValues;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.IDevilFruit;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.entities.StrikerEntity;
import xyz.pixelatedw.mineminenomi.init.ModAbilities;

@Mixin(StrikerEntity.class)
public abstract class StrikerBoatMixin {
	
	@Inject(method = "isMeraUser", at = @At("HEAD"), remap = false, cancellable = true)
	private void improvedUnlock(LivingEntity entity, CallbackInfoReturnable<Boolean> info) {
		IDevilFruit fruitCapability = DevilFruitCapability.get(entity);
		IEntityStats props = EntityStatsCapability.get(entity);
		// The fruit check comes first and short-circuits, so the race is compared only for
		// entities without the Mera fruit.
		boolean check = (fruitCapability.hasDevilFruit(ModAbilities.MERA_MERA_NO_MI) || props.getRace().equals(CartValues.LUNARIAN));
		info.setReturnValue(check);
    }
}
