/*
 * Makes a punch ability with two variants, chosen at each use by whether the user's equipped
 * Golden Tesoro ability is in continuous mode. While this ability is continuous, a hit on an
 * entity fires a GonBombaProjectile and makes the target dizzy. The tick event fires the same
 * projectile and stops continuity once field_82175_bq is set and the world's field_72995_K is
 * false. Outside Golden Tesoro, starting and ending continuity also starts and stops the GON_BOMBA
 * morph, and inside it the projectile is built with its extra true flag instead. The projectile
 * factory and both continuity events share the check in hasGoldenTesoroActive.
 */
package net.talsario.cartaddon.abilities.goru;

import java.util.function.Predicate;

import net.talsario.cartaddon.entities.projectiles.goru.GonBombaProjectile;
import net.talsario.cartaddon.init.CartMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class GonBombaAbility extends PunchAbility2 {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "gon_bomba",
			ImmutablePair.of("The user makes a golden fist that explodes when they hit an entity or the air.", null),
			ImmutablePair.of("While the user is in their Golden Tesoro form, they can launch a golden shockwave that devastates everything within its path.", null));
	private static final TranslationTextComponent GON_BOMBA_NAME = new TranslationTextComponent(WyRegistry.registerName("ability.cartaddon.gon_bomba", "Gon Bomba"));
	private static final TranslationTextComponent GON_INFERNO_NAME = new TranslationTextComponent(WyRegistry.registerName("ability.cartaddon.gon_inferno", "Gon Inferno"));
	private static final int COOLDOWN = 120;
	
	/**
	 * The first tooltip block describes the base Gon Bomba at damage 25, and the second, after a
	 * blank line, describes the Golden Tesoro variant Gon Inferno at damage 45; both show the same
	 * COOLDOWN of 120.
	 */
	public static final AbilityCore<GonBombaAbility> INSTANCE = new AbilityCore.Builder<GonBombaAbility>("Gon Bomba", AbilityCategory.DEVIL_FRUITS, GonBombaAbility::new)
			.addAdvancedDescriptionLine(
					(entity, ability) -> GON_BOMBA_NAME.func_230532_e_()
								.func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.GREEN)),
					(entity, ability) -> DESCRIPTION[0],
					DealDamageComponent.getTooltip(25),
					CooldownComponent.getTooltip(COOLDOWN))
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
					(entity, ability) -> GON_INFERNO_NAME.func_230532_e_()
							.func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.GREEN)),
					(entity, ability) -> DESCRIPTION[1],
					DealDamageComponent.getTooltip(45),
					CooldownComponent.getTooltip(COOLDOWN))
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.build();

	/**
	 * createProjectile is the factory here, and it reads the Golden Tesoro state when it is
	 * invoked rather than when this field is created.
	 */
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
	private final MorphComponent morphComponent = new MorphComponent(this);

	public GonBombaAbility(AbilityCore<? extends PunchAbility2> core) {
		super(core);
		this.addComponents(this.projectileComponent, this.morphComponent);

		// The tick event lets the ability fire without a hit on an entity, and the start and end
		// events bracket the morph.
		this.continuousComponent.addTickEvent(100, this::tickContinuityEvent);
		this.continuousComponent.addStartEvent(100, this::onContinuityStart);
		this.continuousComponent.addEndEvent(100, this::onContinuityEnd);
	}

	private GonBombaProjectile createProjectile(LivingEntity entity) {
		IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
		GonBombaProjectile proj = new GonBombaProjectile(entity.field_70170_p, entity, this);

		// With Golden Tesoro active, the projectile is built again with the extra true argument,
		// which gives the variant described in the second tooltip block.
		if (hasGoldenTesoroActive(abilityDataProps))
			proj = new GonBombaProjectile(entity.field_70170_p, entity, this, true);

		return proj;
	}

	private void onContinuityStart(LivingEntity entity, IAbility ability) {
		IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
		// No GON_BOMBA morph is started while Golden Tesoro is in continuous mode.
		if(!hasGoldenTesoroActive(abilityDataProps))
			morphComponent.startMorph(entity, CartMorphs.GON_BOMBA.get());
	}

	private void onContinuityEnd(LivingEntity entity, IAbility ability) {
		IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
		// This uses the same check as the start event, so a morph started there is stopped only
		// while Golden Tesoro is still off.
		if(!hasGoldenTesoroActive(abilityDataProps))
			morphComponent.stopMorph(entity);
	}

	private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
		// Both conditions must hold before it fires, and stopping continuity right after the shot
		// keeps later ticks from firing it again.
		if (!entity.field_70170_p.field_72995_K && entity.field_82175_bq) {
			this.projectileComponent.shoot(entity, 2.0F, 0.0F);
			this.continuousComponent.stopContinuity(entity);
		}
	}
	
	@Override
	public float getPunchCooldown() {
		return COOLDOWN;
	}
	
	@Override
	public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source) {
		// A hit on an entity fires the same projectile as the tick path and then applies DIZZY for
		// 50 ticks (2.5 seconds) at amplifier 0.
		this.projectileComponent.shoot(entity, 2.0F, 0.0F);
		target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 50, 0));
		return true;
	}
	
	@Override
	public Predicate<LivingEntity> canActivate() {
		// Besides continuity, func_190926_b() must be true for the stack returned by
		// func_184614_ca(), so both conditions must pass before a punch counts.
		return e -> this.continuousComponent.isContinuous() && e.func_184614_ca().func_190926_b();
	}
	
	@Override
	public boolean isParallel() {
		return false;
	}

	@Override
	public int getUseLimit() {
		return 1;
	}

	public static boolean hasGoldenTesoroActive(IAbilityData props) {
		// A null result means the ability is not equipped, which gives false; the cast assumes any
		// equipped Golden Tesoro is an Ability.
		Ability ability = (Ability) props.getEquippedAbility(GoldenTesoroAbility.INSTANCE);
		return ability != null && ability.isContinuous();
	}
}
