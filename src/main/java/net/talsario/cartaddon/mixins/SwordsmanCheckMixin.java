/*
 * Rewrites the result of canUseSwordsmanAbilities when the base method reaches its final return.
 * The ability is allowed for a Morgan entity, for a sword in the main hand, or for an empty main
 * hand while Spar Claw or Kama Kama Razor is in its continuous state. Every other case gets the
 * need-sword failure message. The two unique helpers read the entity's equipped abilities for the
 * continuous checks.
 */
package net.talsario.cartaddon.mixins;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.TranslationTextComponent;
import net.talsario.cartaddon.abilities.kama.KamaKamaRazorAbility;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xyz.pixelatedw.mineminenomi.abilities.supa.SparClawAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.entities.mobs.marines.MorganEntity;
import xyz.pixelatedw.mineminenomi.init.ModI18n;

@Mixin(value = AbilityHelper.class, remap = false)
public abstract class SwordsmanCheckMixin {
	
	/**
	 * TAIL targets only the last return, so any earlier return in the base method keeps its own
	 * result. When this does run, it replaces whatever that final return would have given.
	 */
	@Inject(method = "canUseSwordsmanAbilities(Lnet/minecraft/entity/LivingEntity;Lxyz/pixelatedw/mineminenomi/api/abilities/IAbility;)Lxyz/pixelatedw/mineminenomi/api/abilities/AbilityUseResult;", at = @At("TAIL"), cancellable = true)
	private static void cartaddon$canUseSwordsmanAbilities(LivingEntity entity, IAbility ability, CallbackInfoReturnable<AbilityUseResult> cir) {
		if (entity instanceof MorganEntity) {
			cir.setReturnValue(AbilityUseResult.success());
			return;
		}
		
		// ItemsHelper.isSword is the call that SwordCheckMixin takes over, so this passes only for
		// items in the add-on's sword tag.
		if(ItemsHelper.isSword(entity.func_184614_ca())) {
			cir.setReturnValue(AbilityUseResult.success());
			return;
		}
		
		// The empty-hand pass counts only while the claw or razor ability is continuous, so
		// holding any non-sword item still fails.
		if (entity.func_184614_ca().func_190926_b() && (cartaddon$hasSparActive(entity) || cartaddon$hasKamaActive(entity))) {
					cir.setReturnValue(AbilityUseResult.success());
			return;
		}
		
		cir.setReturnValue(AbilityUseResult.fail(new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_NEED_SWORD)));
    }


	/**
	 * Missing ability data, or no Kama razor equipped, counts as inactive.
	 */
	@Unique
	private static boolean cartaddon$hasKamaActive(LivingEntity entity) {
		IAbilityData abilityProps = AbilityDataCapability.get(entity);
		if (abilityProps == null)
			return false;
		
		KamaKamaRazorAbility ability = abilityProps.getEquippedAbility(KamaKamaRazorAbility.INSTANCE);
		return ability != null && ability.isContinuous();
	}
	
	
	@Unique
	private static boolean cartaddon$hasSparActive(LivingEntity entity) {
		IAbilityData abilityProps = AbilityDataCapability.get(entity);
		if (abilityProps == null)
			return false;
		
		SparClawAbility ability = abilityProps.getEquippedAbility(SparClawAbility.INSTANCE);
		return ability != null && ability.isContinuous();
	}
}
