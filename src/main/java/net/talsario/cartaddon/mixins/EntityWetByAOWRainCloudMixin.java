/*
 * Makes living entities under a rain-form weather cloud count as wet for both of Entity's
 * water-or-rain checks. Each hook runs at HEAD and only overrides when the cloud test passes;
 * otherwise the vanilla check runs as usual.
 */
package net.talsario.cartaddon.mixins;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.talsario.cartaddon.abilities.aowrework.entities.projectiles.WeatherCloudReworkEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = Entity.class)
public abstract class EntityWetByAOWRainCloudMixin {

	@Inject(method = "isInWaterRainOrBubble", at = @At("HEAD"), cancellable = true)
	private void cartaddon$isInWaterRainOrBubble(CallbackInfoReturnable<Boolean> cir) {
		Entity self = (Entity) (Object) this;
		// Non-living entities always keep the vanilla result.
		if (!(self instanceof LivingEntity)) return;
		LivingEntity le = (LivingEntity) self;
		// Under any other cloud form, or under no cloud, the callback is not cancelled and vanilla
		// decides.
		if (WeatherCloudReworkEntity.isUnderCloudForm(le, WeatherCloudReworkEntity.CloudForm.RAIN)) {
			cir.setReturnValue(true);
		}
	}

	/**
	 * Uses the same rule as the hook above, so both wetness checks agree.
	 */
	@Inject(method = "isInWaterOrRain", at = @At("HEAD"), cancellable = true)
	private void cartaddon$isInWaterOrRain(CallbackInfoReturnable<Boolean> cir) {
		Entity self = (Entity) (Object) this;
		if (!(self instanceof LivingEntity)) return;
		LivingEntity le = (LivingEntity) self;
		if (WeatherCloudReworkEntity.isUnderCloudForm(le, WeatherCloudReworkEntity.CloudForm.RAIN)) {
			cir.setReturnValue(true);
		}
	}
}
