/*
 * Runs a toggled, hidden spike barrage. The first use triggers continuity, whose start event
 * begins a repeater when field_72995_K is false; each repeater trigger plays PISTOL_SHOOT and
 * fires a KuriMochiProjectile built by createProjectile. A second use while continuous stops the
 * repeater, and the repeater's stop event ends continuity and starts a cooldown of 0. A trigger
 * that finds canUse failing also stops the repeater through the same path.
 */
package net.talsario.cartaddon.abilities.mochi2;

import net.talsario.cartaddon.entities.projectiles.mochi.KuriMochiProjectile;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class KuriMochiEntityAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "kuri_mochi", new Pair[]{
			ImmutablePair.of("The user creates a spiky donut that fires spikes at their foes.", null),
	});
	/**
	 * Passed to startCooldown as 0 when the repeater stops, and shown as the same value in the
	 * tooltip.
	 */
	private static final int COOLDOWN = 0;
	
	public static final AbilityCore<KuriMochiEntityAbility> INSTANCE;

	static {
		// Built in a static block after DESCRIPTION. setHidden marks this core as hidden, and the
		// tooltip appends the projectile component's lines.
		INSTANCE = new AbilityCore.Builder<KuriMochiEntityAbility>("Kuri Mochi Entity", AbilityCategory.DEVIL_FRUITS, KuriMochiEntityAbility::new)
				.addDescriptionLine(DESCRIPTION)
				.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
				.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
				.setSourceHakiNature(SourceHakiNature.HARDENING)
				.setHidden()
				.build();
	}
	
	/**
	 * Only a start event is attached, so the way out of continuity is onRepeaterStop.
	 */
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
			.addStartEvent(this::onContinuityStart);
	private final RepeaterComponent repeaterComponent = new RepeaterComponent(this)
			.addTriggerEvent(this::onRepeaterTrigger)
			.addStopEvent(this::onRepeaterStop);
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
	
	public KuriMochiEntityAbility(AbilityCore<KuriMochiEntityAbility> core) {
		super(core);
		super.isNew = true;
		super.addComponents(continuousComponent, repeaterComponent, projectileComponent);
		super.addUseEvent(this::onUseEvent);
	}
	
	private void onUseEvent(LivingEntity entity, IAbility ability) {
		// Works as a toggle. Turning it off goes through the repeater stop event rather than
		// ending continuity directly, so both components shut down along one path.
		if(continuousComponent.isContinuous())
			repeaterComponent.stop(entity);
		else
			continuousComponent.triggerContinuity(entity);
	}
	
	private void onContinuityStart(LivingEntity entity, IAbility ability) {
		// The repeater starts, with arguments 24 and 2, only when field_72995_K is false; on the
		// other side no shots begin.
		if(!entity.field_70170_p.field_72995_K)
			repeaterComponent.start(entity, 24, 2);
	}
	
	private void onRepeaterTrigger(LivingEntity entity, IAbility ability) {
		// Stopping here returns, so no sound or shot fires on the tick the repeater stops.
		if(super.canUse(entity).isFail()) {
			repeaterComponent.stop(entity);
			return;
		}
		
		// Each trigger pairs one PISTOL_SHOOT sound in the PLAYERS category with one
		// projectileComponent shot using 2.5F and 0.45F.
		entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.PISTOL_SHOOT.get(), SoundCategory.PLAYERS, 10.0F, 2.0F);
		projectileComponent.shoot(entity, 2.5F, 0.45F);
	}
	
	private void onRepeaterStop(LivingEntity entity, IAbility ability) {
		// The shared cleanup for both the toggle-off use and the canUse failure in
		// onRepeaterTrigger.
		continuousComponent.stopContinuity(entity);
		super.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
	
	private KuriMochiProjectile createProjectile(LivingEntity entity) {
		// Each new projectile is given the user's world, the user, and this ability instance.
		return new KuriMochiProjectile(entity.field_70170_p, entity, this);
	}

}
