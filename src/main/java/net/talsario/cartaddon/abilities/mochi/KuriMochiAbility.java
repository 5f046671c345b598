/*
 * Runs a held barrage. The first use starts continuity, which on the server morphs the user into
 * Kuri Mochi, starts a pointing animation and starts a repeater. Each repeater trigger re-checks
 * the use conditions, plays a shot sound and fires a KuriMochiProjectile built by
 * createProjectile. A second use while continuous stops the repeater, and the repeater's stop
 * event is the one place that ends the morph, continuity and animation and starts the 400-tick
 * cooldown. Four can-use checks refuse the ability while any of four other mochi morphs is active.
 */
package net.talsario.cartaddon.abilities.mochi;

import net.talsario.cartaddon.abilities.mochi2.YakiMochiAbility;
import net.talsario.cartaddon.abilities.mochi2.ZanGiriMochiAbility;
import net.talsario.cartaddon.entities.projectiles.mochi.KuriMochiProjectile;
import net.talsario.cartaddon.init.CartMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModI18n;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class KuriMochiAbility extends Ability {
	
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "kuri_mochi", new Pair[] {ImmutablePair.of("The user creates a spiky donut that fires spikes at their foes.", (Object)null)});
	private static final int COOLDOWN = 400;
	
	public static final AbilityCore<KuriMochiAbility> INSTANCE = (new AbilityCore.Builder("Kuri Mochi", AbilityCategory.DEVIL_FRUITS, KuriMochiAbility::new)).addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN)})
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.build();
	
	/**
	 * Continuity only starts work through its start event; it is stopped from onRepeaterStop
	 * rather than by an end event of its own.
	 */
	private final ContinuousComponent continuousComponent = (new ContinuousComponent(this, true)).addStartEvent(this::onContinuityStart);
	/**
	 * Triggers fire the shots and the stop event does all the cleanup, so stopping the repeater
	 * for any reason also ends the morph and starts the cooldown.
	 */
	private final RepeaterComponent repeaterComponent = (new RepeaterComponent(this)).addTriggerEvent(this::onRepeaterTrigger).addStopEvent(this::onRepeaterStop);
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	private final MorphComponent morphComponent = new MorphComponent(this);
	
	/**
	 * Shared by all four can-use checks. Each check overwrites it with its own message before
	 * testing its morph, even when that test passes.
	 */
	TranslationTextComponent text;
	
	public KuriMochiAbility(AbilityCore<KuriMochiAbility> core) {
		super(core);
		// Fails with a cannot-use-together message while the Kaku Mochi morph is active on the
		// entity.
		this.addCanUseCheck((entity, ability) -> {
			text = new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_CANNOT_USE_TOGETHER,
			new Object[] { this.getDisplayName().getString(), KakuMochiAbility.INSTANCE.getUnlocalizedName()});
			return CartMorphs.KAKU_MOCHI.get().isActive(entity) ? AbilityUseResult.fail(text) : AbilityUseResult.success();
		});
		this.addCanUseCheck((entity, ability) -> {
			text = new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_CANNOT_USE_TOGETHER,
			new Object[] { this.getDisplayName().getString(), YakiMochiAbility.INSTANCE.getUnlocalizedName()});
			return CartMorphs.YAKI_MOCHI.get().isActive(entity) ? AbilityUseResult.fail(text) : AbilityUseResult.success();
		});
		this.addCanUseCheck((entity, ability) -> {
			text = new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_CANNOT_USE_TOGETHER,
			new Object[] { this.getDisplayName().getString(), ZanGiriMochiAbility.INSTANCE.getUnlocalizedName()});
			return CartMorphs.ZAN_GIRI_MOCHI.get().isActive(entity) ? AbilityUseResult.fail(text) : AbilityUseResult.success();
		});
		// ZAN_GIRI_MOCHI2 is checked separately from ZAN_GIRI_MOCHI, but a failure in either check
		// names ZanGiriMochiAbility in the message.
		this.addCanUseCheck((entity, ability) -> {
			text = new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_CANNOT_USE_TOGETHER,
			new Object[] { this.getDisplayName().getString(), ZanGiriMochiAbility.INSTANCE.getUnlocalizedName()});
			return CartMorphs.ZAN_GIRI_MOCHI2.get().isActive(entity) ? AbilityUseResult.fail(text) : AbilityUseResult.success();
		});
		super.isNew = true;
		// The cooldownComponent used in onRepeaterStop is not in this list; it comes from the base
		// Ability class.
		super.addComponents(new AbilityComponent[] { this.continuousComponent, this.repeaterComponent, this.animationComponent, this.projectileComponent, this.morphComponent });
		super.addUseEvent(this::onUseEvent);
	}
	
	/**
	 * Works as a toggle: the first press starts continuity, and a press during continuity stops
	 * the repeater. The repeater's stop event then ends continuity too, so continuity is never
	 * stopped directly here.
	 */
	private void onUseEvent(LivingEntity entity, IAbility ability) {
		if (this.continuousComponent.isContinuous()) {
			this.repeaterComponent.stop(entity);
		} else {
			this.continuousComponent.triggerContinuity(entity);
		}
	}
	
	private void onContinuityStart(LivingEntity entity, IAbility ability) {
		// The work runs only when field_72995_K is false, so a client-side continuity start does
		// nothing here. The morph, animation and repeater are all started on the server.
		if (!entity.field_70170_p.field_72995_K) {
			this.morphComponent.startMorph(entity, CartMorphs.KURI_MOCHI.get());
			this.animationComponent.start(entity, ModAnimations.POINT_RIGHT_ARM);
			this.repeaterComponent.start(entity, 60, 3);
		}
	}
	
	private void onRepeaterTrigger(LivingEntity entity, IAbility ability) {
		// Re-running the can-use checks on each trigger ends the barrage if a conflicting morph
		// becomes active. The stop returns early, so this trigger plays no sound and fires nothing.
		if(super.canUse(entity).isFail()) {
			this.repeaterComponent.stop(entity);
			return;
		}
		// Plays the pistol sound at the user's block position with a null player, volume 2 and
		// pitch 1. It then shoots one projectile from the factory with the arguments 2.2 and 7.
		entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.PISTOL_SHOOT.get(), SoundCategory.PLAYERS, 2.0F, 1.0F);
		this.projectileComponent.shoot(entity, 2.2F, 7);
	}
	
	/**
	 * The morph ends first, then continuity and the animation, and the 400-tick cooldown starts
	 * last. This is reached both on a second use and when a trigger finds a conflicting morph.
	 */
	private void onRepeaterStop(LivingEntity entity, IAbility ability) {
		this.morphComponent.stopMorph(entity);
		this.continuousComponent.stopContinuity(entity);
		this.animationComponent.stop(entity);
		super.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
	
	/**
	 * Factory handed to projectileComponent. Once per shot it builds a new projectile in the
	 * user's world, tied to the user and to this ability.
	 */
	private KuriMochiProjectile createProjectile(LivingEntity entity) {
		return new KuriMochiProjectile(entity.field_70170_p, entity, this);
	}
}
