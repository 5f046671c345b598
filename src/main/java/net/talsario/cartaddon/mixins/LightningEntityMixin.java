/*
 * Replaces LightningEntity's entity impact handling. The id of each hit entity is recorded in the
 * targets list so that entity is handled only once. Living targets, when damage is positive, are
 * damaged and paralysed on success. In vanilla-mimic mode they also get the extra calls that use
 * the shadowed bolt. Every handled target is then passed to onFirstImpact.
 */
package net.talsario.cartaddon.mixins;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.server.ServerWorld;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.entities.projectiles.goro.LightningEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

@Mixin(LightningEntity.class)
public abstract class LightningEntityMixin {


	@Unique
	private final Interval damageInterval = new Interval(20);

	@Shadow
	private LightningBoltEntity bolt;

	@Unique
	private boolean hasToCheckForTarget;

	@Inject(method = "onEntityImpactEvent", at = @At("HEAD"), cancellable = true, remap = false)
	private void lightningEntityDeletionFix(Entity hitEntity, CallbackInfo ci) {
		// Cancelling first means none of the original handler runs; everything below replaces it.
		ci.cancel();

		hasToCheckForTarget = true;

		LightningEntity self = (LightningEntity) (Object) this;

		if (hitEntity.func_145782_y() == self.func_145782_y())
			return;
		// Ids already in targets return early, so repeated impacts on one entity do no further
		// work.
		if (self.targets.contains(hitEntity.getEntity().func_145782_y()) || hitEntity.func_145782_y() == self.func_145782_y())
			return;

		if (hasToCheckForTarget) {
			self.targets.add(hitEntity.getEntity().func_145782_y());
		}

		// Impacts with zero or negative damage, a false func_70089_S, or a non-living entity stop
		// here, but their id stays in targets.
		if (!(self.getDamage() > 0.0F) || !hitEntity.func_70089_S() || !(hitEntity instanceof LivingEntity))
			return;

		LivingEntity target = (LivingEntity) hitEntity;
		if (self.getMimicVanilla()) {
			// Derives a duration from the entity's func_223314_ad() and its damage, truncated to
			// int. For example, 40 and 10.0F give 2 + (int)(2 + 2.0F) = 6.
			target.func_70015_d(2 + (int) (self.func_223314_ad() / 20 + self.getDamage() / 5.0F));
			target.func_241841_a((ServerWorld) self.func_130014_f_(), bolt);
		}

		target.field_70172_ad = 0;
		target.field_70737_aN = 0;
		// Paralysis (10 ticks, amplifier 0) is added only when func_70097_a reports that the
		// damage was applied.
		if (target.func_70097_a(self.getDamageSource(), self.getDamage())) {
			target.func_195064_c(new EffectInstance(ModEffects.PARALYSIS.get(), 10, 0, false, false, true));
		}

		// Runs for every living target that gets this far, whether or not the damage was applied.
		self.onFirstImpact(target.func_233580_cy_());


	}
}
