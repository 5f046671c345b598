/*
 * Passive, hidden ability that makes the user immune to a set of mod and vanilla effects and gives
 * resistance to FROZEN and PARALYSIS. It can be unlocked only while the Yomi skeleton morph is
 * active, and all of its behaviour comes from EffectImmunityAbility acting on the IMMUNITY_INFO
 * built below.
 */
package net.talsario.cartaddon.abilities.yomiextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effects;

import xyz.pixelatedw.mineminenomi.abilities.EffectImmunityAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModMorphs;

public class NewYomiImmunityAbility extends EffectImmunityAbility {

	public NewYomiImmunityAbility(AbilityCore instance) {
		super(instance, IMMUNITY_INFO);
	}

	private static boolean canUnlock(LivingEntity entity) {
		return ModMorphs.YOMI_SKELETON.get().isActive(entity);
	}
	
	public static final AbilityCore<NewYomiImmunityAbility> INSTANCE = new AbilityCore.Builder<>("Yomi Immunities", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, NewYomiImmunityAbility::new)
			.setUnlockCheck(NewYomiImmunityAbility::canUnlock)
			.setHidden()
			.build();
	
	/**
	 * Five mod effects and four vanilla effects are blocked outright, while FROZEN and PARALYSIS
	 * are only given a resistance value of 2.
	 */
	private static final ImmunityInfo IMMUNITY_INFO = new ImmunityInfo()
	.addImmunityEffects(ModEffects.BLEEDING, ModEffects.FROSTBITE, ModEffects.DIZZY, ModEffects.DRUNK, ModEffects.UNCONSCIOUS)
	.addImmunityEffects(Effects.field_76433_i, Effects.field_76428_l, Effects.field_76438_s, Effects.field_76436_u)
	.addResistanceEffect(ModEffects.FROZEN, 2)
	.addResistanceEffect(ModEffects.PARALYSIS, 2);

}
