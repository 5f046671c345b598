/*
 * A two-mode repeater punch. GATLING fires small GatlingMochiProjectiles many times at a short
 * interval, and GIANT fires fewer, larger MochiBetterElephantGunProjectiles at a longer one. Each
 * trigger runs the custom shoot logic, which releases five spread projectiles built by
 * getProjectileFactory, and that factory also rewrites the speed and spread fields the shoot logic
 * reads. Switching mode through the alt-mode component swaps name, icon, trigger count and
 * interval. The continuity end event picks the cooldown from the mode current at that moment.
 */
package net.talsario.cartaddon.abilities.mochi;

import net.talsario.cartaddon.entities.projectiles.mochi.GatlingMochiProjectile;
import net.talsario.cartaddon.entities.projectiles.mochi.MochiBetterElephantGunProjectile;
import net.talsario.cartaddon.init.CartMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.RepeaterAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class GatlingMochiAbility extends RepeaterAbility2 {

	private final static ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "gatling_mochi", ImmutablePair.of(	
			"The user launches a barrage of punches similar to Gomu Gomu no Jet Gatling.", null),
			ImmutablePair.of("The user launches a barrage of large punches similar to Gomu Gomu no Elephant Gatling.", null));

	private final static TranslationTextComponent GATLING_MOCHI_NAME = new TranslationTextComponent(WyRegistry.registerName("ability.cartaddon.gatling_mochi", "Gatling Mochi"));
	private final static TranslationTextComponent MOCHI_BETTER_ELEPHANT_GUN_NAME = new TranslationTextComponent(WyRegistry.registerName("ability.cartaddon.giant_gatling_mochi", "Giant Gatling Mochi"));
	private final static ResourceLocation GATLING_MOCHI_ICON = new ResourceLocation("cartaddon", "textures/abilities/gatling_mochi.png");
	private final static ResourceLocation MOCHI_BETTER_ELEPHANT_GUN_ICON = new ResourceLocation("cartaddon", "textures/abilities/giant_gatling_mochi.png");
	private final static int GATLING_MOCHI_COOLDOWN = 240;
	private final static int GATLING_MOCHI_TRIGGERS = 35;
	private final static int GATLING_MOCHI_INTERVAL = 2;
	private final static int MOCHI_BETTER_ELEPHANT_GUN_COOLDOWN = 600;
	private final static int MOCHI_BETTER_ELEPHANT_GUN_TRIGGERS = 8;
	private final static int MOCHI_BETTER_ELEPHANT_GUN_INTERVAL = 7;

	public static enum Mode {
		GATLING, GIANT
	}

	public GatlingMochiAbility(AbilityCore<GatlingMochiAbility> core) {
		super(core);

		this.addCanUseCheck((entity, ability) -> CartMorphs.ROLLING_MOCHI.get().isActive(entity) ? AbilityUseResult.fail(null) : AbilityUseResult.success());
		this.addCanUseCheck((entity, ability) -> CartMorphs.YAKI_MOCHI.get().isActive(entity) ? AbilityUseResult.fail(null) : AbilityUseResult.success());
		this.addCanUseCheck((entity, ability) -> CartMorphs.ZAN_GIRI_MOCHI.get().isActive(entity) ? AbilityUseResult.fail(null) : AbilityUseResult.success());
		this.addCanUseCheck((entity, ability) -> CartMorphs.ZAN_GIRI_MOCHI2.get().isActive(entity) ? AbilityUseResult.fail(null) : AbilityUseResult.success());
		this.addCanUseCheck((entity, ability) -> CartMorphs.KURI_MOCHI.get().isActive(entity) ? AbilityUseResult.fail(null) : AbilityUseResult.success());
		// Starts in GATLING mode, and onAltModeChange is the only place that rewrites triggers and
		// interval after construction.
		this.altModeComponent = new AltModeComponent<Mode>(this, Mode.class, Mode.GATLING).addChangeModeEvent(this::onAltModeChange);
		this.animationComponent = new AnimationComponent(this);
		// Stays 600 in all the code here and is what getRepeaterCooldown reports; the cooldown
		// applied when continuity ends is set separately in endContinuityEvent.
		this.cooldown = MOCHI_BETTER_ELEPHANT_GUN_COOLDOWN;
		// The burst before any mode change is 35 triggers every 2 ticks, about 70 ticks of
		// punching.
		this.triggers = GATLING_MOCHI_TRIGGERS;
		this.interval = GATLING_MOCHI_INTERVAL;
		this.isNew = true;
		this.addComponents(this.altModeComponent, this.animationComponent);
		// Each trigger fires five projectiles instead of one, so the initial 35 triggers launch up
		// to 175. Speed and spread come from whatever getProjectileFactory last wrote.
		this.setCustomShootLogic((entity) -> {
			for (int i = 0; i < 5; i++) {
				projectileComponent.shootWithSpread(entity, this.projectileSpeed, 3.0F, this.projectileSpread);
			}
		});
		// All three events use priority 100; the trigger event calls func_226292_a_ with the main
		// hand on every repeat.
		this.repeaterComponent.addTriggerEvent(100, this::triggerRepeaterEvent);
		this.continuousComponent.addStartEvent(100, this::startContinuityEvent);
		this.continuousComponent.addEndEvent(100, this::endContinuityEvent);
	}

	private void startContinuityEvent(LivingEntity entity, IAbility ability) {
		this.animationComponent.start(entity, ModAnimations.PUNCH_RUSH);
	}

	/**
	 * The cooldown depends on the mode when continuity ends: GATLING gives 240 ticks, and GIANT
	 * gives 600 - 100 = 500 ticks.
	 */
	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		this.animationComponent.stop(entity);
		if (this.altModeComponent.getCurrentMode() == Mode.GATLING)
			super.cooldownComponent.startCooldown(entity, GATLING_MOCHI_COOLDOWN);
		else
			super.cooldownComponent.startCooldown(entity, MOCHI_BETTER_ELEPHANT_GUN_COOLDOWN - 100);
	}

	private void triggerRepeaterEvent(LivingEntity entity, IAbility ability) {
		entity.func_226292_a_(Hand.MAIN_HAND, true);
	}

	/**
	 * GIANT sets 8 triggers every 7 ticks, 56 ticks of firing. Returning to GATLING sets 20
	 * triggers every 3 ticks, 60 ticks, not the constructor's 35 and 2.
	 */
	private void onAltModeChange(LivingEntity entity, IAbility ability, Mode mode) {
		if (mode == Mode.GIANT) {
			super.setDisplayName(MOCHI_BETTER_ELEPHANT_GUN_NAME);
			super.setDisplayIcon(MOCHI_BETTER_ELEPHANT_GUN_ICON);
			this.triggers = MOCHI_BETTER_ELEPHANT_GUN_TRIGGERS;
			this.interval = MOCHI_BETTER_ELEPHANT_GUN_INTERVAL;
		}

		else if (mode == Mode.GATLING) {
			super.setDisplayName(GATLING_MOCHI_NAME);
			super.setDisplayIcon(GATLING_MOCHI_ICON);
			this.triggers = 20;
			this.interval = 3;
		}
	}

	@Override
	public int getMaxTriggers() {
		return this.triggers;
	}

	@Override
	public int getTriggerInterval() {
		return this.interval;
	}

	@Override
	public float getRepeaterCooldown() {
		return this.cooldown;
	}

	@Override
	public AbilityProjectileEntity getProjectileFactory(LivingEntity entity) {
		AbilityDataCapability data = AbilityDataCapability.get(entity);
		AbilityProjectileEntity projectile = null;
		// The fraction removed from the projectile's base damage: GATLING keeps 1 - 0.8 = 0.2 of
		// it and GIANT keeps 1 - 0.6 = 0.4, so a base of 10 becomes 2 or 4.
		float projDmageReduction = 0.80F;

		if (this.altModeComponent.getCurrentMode() == Mode.GIANT) {
			projectile = new MochiBetterElephantGunProjectile(entity.field_70170_p, entity, this);
			// GIANT projectiles get a 2.5 collision size against 1.25 for GATLING, with a slower
			// speed of 2.2 against 3.6 and a wider spread of 6 against 2.
			projectile.setEntityCollisionSize(2.5);
			this.projectileSpeed = 2.2F;
			this.projectileSpread = 6;
			projDmageReduction = 0.6F;
		} else {
			projectile = new GatlingMochiProjectile(entity.field_70170_p, entity, this);
			projectile.setEntityCollisionSize(1.25);
			this.projectileSpread = 2;
			this.projectileSpeed = 3.6F;
		}

		projectile.setDamage(projectile.getDamage() * (1 - projDmageReduction));
		// Lifetime is cut to three quarters and truncated, so 25 becomes 18.
		projectile.setMaxLife((int) (projectile.getMaxLife() * 0.75));

		return projectile;
	}

	/**
	 * The tooltip shows each mode as a green name, its description line and its cooldown tooltip
	 * (240 and 600), with a blank line between the two modes.
	 */
	public final static AbilityCore<GatlingMochiAbility> INSTANCE = new AbilityCore.Builder("Gatling Mochi", AbilityCategory.DEVIL_FRUITS,
			GatlingMochiAbility::new).addAdvancedDescriptionLine((e, a) -> GATLING_MOCHI_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.GREEN)),
					(e, a) -> DESCRIPTION[0], CooldownComponent.getTooltip(GATLING_MOCHI_COOLDOWN))
					.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
					(e, a) -> MOCHI_BETTER_ELEPHANT_GUN_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.GREEN)), (e, a) -> DESCRIPTION[1],
					CooldownComponent.getTooltip(MOCHI_BETTER_ELEPHANT_GUN_COOLDOWN)).setSourceHakiNature(SourceHakiNature.HARDENING).build();

	private final AltModeComponent<Mode> altModeComponent;
	private final AnimationComponent animationComponent;
	/**
	 * Only getProjectileFactory writes these and the shoot logic reads them; both are zero until
	 * the factory first runs.
	 */
	private float projectileSpeed;
	private int projectileSpread;
	private float cooldown;
	private int triggers;
	private int interval;
}
