/*
 * Fires a toggled barrage of cannonball projectiles. A first use triggers continuity, whose start
 * event starts the repeater on the server; a use while already continuous stops the repeater
 * instead. The repeater's stop event ends continuity and starts the cooldown, so every stop path
 * funnels through one place. Each repeater trigger rechecks that the ability can be used, then
 * shoots a few projectiles built by createProjectile and plays a sound.
 */
package net.talsario.cartaddon.abilities.pamu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;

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
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.extra.CannonBallProjectile;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class CatapultPuncAbility extends Ability {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "catapult_punc",
			Pair.of("Shoots out a barrage of crows made of soot that fly through a target.", null));
	
	/**
	 * 340 ticks, the value onRepeaterStop passes to the cooldown.
	 */
	private static final int COOLDOWN = 17 * 20;
	
	public static final AbilityCore<CatapultPuncAbility> INSTANCE = new AbilityCore.Builder<CatapultPuncAbility>("Catapult Punc", AbilityCategory.DEVIL_FRUITS, CatapultPuncAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE)
			.addAdvancedDescriptionLine(CooldownComponent.getTooltip(12F * 20))
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceHakiNature(SourceHakiNature.IMBUING)
			.setSourceType(SourceType.SLASH)
			.build();
	
	private final ContinuousComponent continuousComponent;
	private final RepeaterComponent repeaterComponent;
	private final ProjectileComponent projectileComponent;
	
	public CatapultPuncAbility(AbilityCore<CatapultPuncAbility> core) {
		super(core);
		super.isNew = true;
		
		this.continuousComponent = new ContinuousComponent(this, true).addStartEvent(this::onContinuityStart);
		this.repeaterComponent = (new RepeaterComponent(this)).addTriggerEvent(this::onRepeaterTrigger).addStopEvent(this::onRepeaterStop);
		this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
		super.addComponents(continuousComponent, repeaterComponent, projectileComponent);
		super.addUseEvent(this::onUseEvent);
	}
	
	private void onUseEvent(LivingEntity entity, IAbility ability)
	{
		// A second use mid-barrage stops the repeater rather than continuity directly, so
		// onRepeaterStop still runs and the cooldown is applied.
		if (this.continuousComponent.isContinuous())
		{
			this.repeaterComponent.stop(entity);
		}
		else
		{
			this.continuousComponent.triggerContinuity(entity);
		}
	}
	
	private void onContinuityStart(LivingEntity entity, IAbility ability)
	{
		// Only the server starts the repeater, with the arguments 5 and 2.
		if (!entity.field_70170_p.field_72995_K)
		{
			this.repeaterComponent.start(entity, 5, 2);
		}
	}
	
	private void onRepeaterTrigger(LivingEntity entity, IAbility ability)
	{
		// If the use check fails mid-barrage, the repeater is stopped, which in turn ends
		// continuity and starts the cooldown.
		if (!super.canUse(entity).isFail())
		{
			// The loop bound is re-evaluated on every pass, so the shot count comes from a fresh
			// random draw each iteration rather than from a single roll.
			for (int i = 0; i < WyHelper.randomWithRange(1, 4); i++)
				this.projectileComponent.shoot(entity, 1.2F, 8.5F);
			entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.PISTOL_SHOOT.get(), SoundCategory.PLAYERS, 2.0F, 0.65F);
		}
		else
		{
			this.repeaterComponent.stop(entity);
		}
	}
	
	private void onRepeaterStop(LivingEntity entity, IAbility ability)
	{
		this.continuousComponent.stopContinuity(entity);
		super.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
	
	/**
	 * Factory handed to the projectile component, which makes a new projectile owned by the caster
	 * for each shot.
	 */
	private CannonBallProjectile createProjectile(LivingEntity entity)
	{
		return new CannonBallProjectile(entity.field_70170_p, entity);
	}

}
