package net.talsario.cartaddon.abilities.hitodaibutsuextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * Passive of the daibutsu form: while ReworkedHitoDaibutsuPointAbility is active and the user runs on
 * the ground, entities around the user's feet are trampled.
 */
public class DivineTrampleAbility extends PassiveAbility2 {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "divine_trample",
			ImmutablePair.of("While in the Buddha form, running tramples any nearby entity.", null));

	private static final float TRAMPLE_AREA = 4F;
	private static final float DAMAGE = 20F;
	/**
	 * Ticks between two trample hits, so a target standing under the user is not hurt every tick.
	 */
	private static final int HIT_INTERVAL = 10;

	public static final AbilityCore<DivineTrampleAbility> INSTANCE = new AbilityCore.Builder<DivineTrampleAbility>("Divine Trample", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, DivineTrampleAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, RangeComponent.getTooltip(TRAMPLE_AREA, RangeComponent.RangeType.AOE), DealDamageComponent.getTooltip(DAMAGE))
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.setSourceType(SourceType.BLUNT)
			.build();

	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private int hitTimer = 0;

	public DivineTrampleAbility(AbilityCore<DivineTrampleAbility> core) {
		super(core);
		this.addComponents(this.rangeComponent, this.dealDamageComponent);
		this.addDuringPassiveEvent(this::duringPassiveEvent);
	}

	private void duringPassiveEvent(LivingEntity entity) {
		if (entity.field_70170_p.field_72995_K)
			return;
		if (this.hitTimer > 0)
			this.hitTimer--;

		// Tramples only while the giant form is on and the user runs on the ground.
		IAbility form = AbilityDataCapability.get(entity).getEquippedAbility(ReworkedHitoDaibutsuPointAbility.INSTANCE);
		if (form == null || !form.isContinuous() || !entity.func_233570_aj_() || !entity.func_70051_ag() || this.hitTimer > 0)
			return;

		List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, entity.func_233580_cy_(), TRAMPLE_AREA);
		targets.remove(entity);
		for (LivingEntity target : targets) {
			if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE)) {
				target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 20, 0, false, false));
			}
		}
		if (!targets.isEmpty())
			this.hitTimer = HIT_INTERVAL;
	}

}
