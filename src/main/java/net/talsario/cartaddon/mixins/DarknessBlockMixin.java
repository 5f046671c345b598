/*
 * Replaces the darkness trap block's check so that the Yami fruit alone, or an unlocked black hole
 * ability, decides the result. Both the base BlackHoleAbility and ReworkedBlackHoleAbility count.
 */
package net.talsario.cartaddon.mixins;

import net.minecraft.entity.LivingEntity;
import net.talsario.cartaddon.abilities.yamiextra.ReworkedBlackHoleAbility;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xyz.pixelatedw.mineminenomi.abilities.yami.BlackHoleAbility;
import xyz.pixelatedw.mineminenomi.blocks.traps.DarknessBlock;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilities;

@Mixin(DarknessBlock.class)
public class DarknessBlockMixin {
	@Inject(method = "check", at = @At("HEAD"), cancellable = true, remap = false)
	public void improvedCheck(LivingEntity entity, CallbackInfoReturnable<Boolean> info) {
		boolean hasFruit = DevilFruitCapability.get(entity).hasDevilFruit(ModAbilities.YAMI_YAMI_NO_MI);
		IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
		// Without ability data, only the fruit can decide the result, and the ability lookups are
		// skipped.
		if(abilityDataProps == null) info.setReturnValue(hasFruit);
		else {
			// Either ability is enough, so the reworked black hole keeps this block's behaviour
			// for entities that never unlocked the original.
			boolean hasAbility = abilityDataProps.hasUnlockedAbility(BlackHoleAbility.INSTANCE) || abilityDataProps.hasUnlockedAbility(ReworkedBlackHoleAbility.INSTANCE);
			info.setReturnValue(hasFruit || hasAbility);
		}
	}
}
