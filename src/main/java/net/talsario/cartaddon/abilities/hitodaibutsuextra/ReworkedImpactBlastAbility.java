/*
 * Performs a single instant palm blast. On use it plays a pointing-arm animation and collects the
 * living targets in a RANGE by WIDTH line in front of the user. Each target that takes DAMAGE is
 * thrown outward and made dizzy. The four components are built per instance and registered in the
 * constructor. The static constants feed both the tooltip in INSTANCE and the use event, so
 * changing one changes both. The cooldown is started at the end of the same use event, after every
 * target has been handled.
 */
package net.talsario.cartaddon.abilities.hitodaibutsuextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * A shockwave pushed out of the Buddha's palm: every target on a line in front of the user is hurt
 * and blown away. Usable only in the HITO_DAIBUTSU_NEW form.
 */
public class ReworkedImpactBlastAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_impact_blast",
			Pair.of("The user releases a massive shockwave from their palm, blowing away everything in front of them.", null)
	);
	/**
	 * Shared by the cooldown tooltip and the startCooldown call at the end of useEvent, so the
	 * shown cooldown and the real one stay equal.
	 */
	private static final float COOLDOWN = 240;
	private static final float RANGE = 20;
	private static final float WIDTH = 3;
	private static final float DAMAGE = 45;

	public static final AbilityCore<ReworkedImpactBlastAbility> INSTANCE = new AbilityCore.Builder<ReworkedImpactBlastAbility>("Impact Blast", AbilityCategory.DEVIL_FRUITS, ReworkedImpactBlastAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(
					AbilityDescriptionLine.NEW_LINE,
					CooldownComponent.getTooltip(COOLDOWN),
					RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE),
					DealDamageComponent.getTooltip(DAMAGE))
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.setSourceElement(SourceElement.SHOCKWAVE)
			.setSourceType(SourceType.PHYSICAL)
			.build();

	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	private final RequireMorphComponent requireMorphComponent;

	public ReworkedImpactBlastAbility(AbilityCore<ReworkedImpactBlastAbility> core) {
		super(core);
		this.isNew = true;
		// The morph requirement gets the HITO_DAIBUTSU_NEW morph from CartMorphs each time an
		// instance is built, and is then registered together with the other three components.
		this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.HITO_DAIBUTSU_NEW.get());
		this.addComponents(this.dealDamageComponent, this.rangeComponent, this.animationComponent, this.requireMorphComponent);
		this.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability) {
		this.animationComponent.start(entity, ModAnimations.POINT_RIGHT_ARM, 10);

		// The vector from func_70040_Z is passed through func_216372_d with 4, 0, 4. Only its
		// field_72450_a and field_72449_c parts are read below, and a fixed 0.6 takes the vertical
		// slot.
		Vector3d push = entity.func_70040_Z().func_216372_d(4.0, 0, 4.0);
		List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, RANGE, WIDTH);
		for (LivingEntity target : targets) {
			// The push and the dizziness follow only a hit that hurtTarget reports as landed. A
			// target whose damage fails is not moved and gets no DIZZY.
			if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE)) {
				AbilityHelper.setDeltaMovement(target, push.field_72450_a, 0.6, push.field_72449_c);
				// DIZZY lasts 40 ticks at amplifier 0, with both trailing flags set to false.
				target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 40, 0, false, false));
			}
		}
		// This runs after the loop whether or not any target was found, so a blast that hits
		// nothing still costs the full COOLDOWN.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
}
