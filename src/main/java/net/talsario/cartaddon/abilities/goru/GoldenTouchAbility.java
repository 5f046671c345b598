/*
 * Makes a devil-fruit punch that encases a struck target in gold by giving it the GOLDEN_STATUE
 * effect, and it only works while the ability's continuous mode is running. Start and end events
 * registered in the constructor show a gold limb skin overlay when continuity begins and hide it
 * when continuity ends. The static INSTANCE core builds the ability through the constructor
 * reference and carries its tooltip, hardening haki nature and fist source type.
 */
package net.talsario.cartaddon.abilities.goru;

import java.util.function.Predicate;

import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartResources;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityOverlay;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.SkinOverlayComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

public class GoldenTouchAbility extends PunchAbility2 {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "golden_touch",
			ImmutablePair.of("Hit the target to encase them in gold.", null));

	public GoldenTouchAbility(AbilityCore<GoldenTouchAbility> core) {
		super(core);
		// skinOverlayComponent is already set here because instance field initializers run after
		// super(core) returns and before the rest of the constructor body.
		this.addComponents(this.skinOverlayComponent);

		this.continuousComponent.addStartEvent(100, this::onContinuityStart)
								.addEndEvent(100, this::onContinuityEnd);
	}
	
	@Override
	public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source) {
		// EffectInstance takes effect, duration and amplifier, so this is 100 ticks (5 seconds at
		// 20 ticks per second) at the first level; returning true reports the hit effect as
		// applied.
		target.func_195064_c(new EffectInstance(CartEffects.GOLDEN_STATUE.get(), 100, 0));
		return true;
	}
	
	@Override
	public Predicate<LivingEntity> canActivate() {
		// A punch only counts while continuity is on, so the ability has to be started before any
		// hit can encase a target.
		return e -> super.continuousComponent.isContinuous();
	}
	
	private void onContinuityStart(LivingEntity entity, IAbility ability) {
		this.skinOverlayComponent.showAll(entity);
	}

	private void onContinuityEnd(LivingEntity entity, IAbility ability) {
		this.skinOverlayComponent.hideAll(entity);
	}
	
	@Override
	public int getUseLimit() {
		return 1;
	}

	@Override
	public float getPunchCooldown() {
		// Matches COOLDOWN, which only feeds the tooltip, so changing one value without the other
		// makes the shown cooldown differ from this one.
		return 1100.0F;
	}

	@Override
	public boolean isParallel() {
		return false;
	}
	
	
	private static final AbilityOverlay OVERLAY = new AbilityOverlay.Builder()
			.setTexture(CartResources.GOLDEN_BODY)
			.setOverlayPart(AbilityOverlay.OverlayPart.LIMB)
			.build();
	private final static int COOLDOWN = 1100;
	private final SkinOverlayComponent skinOverlayComponent = new SkinOverlayComponent(this, OVERLAY);
	
	public static final AbilityCore<GoldenTouchAbility> INSTANCE = new AbilityCore.Builder<GoldenTouchAbility>("Golden Touch", AbilityCategory.DEVIL_FRUITS, GoldenTouchAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addDescriptionLine(AbilityDescriptionLine.NEW_LINE)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.setSourceType(SourceType.FIST)
			.build();
}
