/*
 * Fires a stream of projectiles as a toggle. A use that spends 25 spores starts continuity;
 * continuity's start event starts a repeater, and each repeater trigger shoots one projectile from
 * createProjectile. A later use while continuous stops the repeater, and the repeater's stop event
 * ends continuity and starts the 500 cooldown. Continuity, the repeater and the cooldown therefore
 * always change together through these three events.
 */
package net.talsario.cartaddon.abilities.noko;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.talsario.cartaddon.entities.projectiles.noko.SnowSporeProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class SnowSporeAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "snow_spore", ImmutablePair.of("The user heats up and breathes fire like a flamethrower at the opponenty.", null));

	/**
	 * Kept as a float and shared by the tooltip and by startCooldown in stopRepeaterEvent.
	 */
	private static final float COOLDOWN = 500.0F;
	private static final int MAX_POISON_BURSTS = 10;

	public static final AbilityCore<SnowSporeAbility> INSTANCE = new AbilityCore.Builder<>("Snow Spore", AbilityCategory.DEVIL_FRUITS, SnowSporeAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceHakiNature(SourceHakiNature.SPECIAL).setSourceElement(SourceElement.POISON)
			.build();

	private final ContinuousComponent continuousComponent;
	private final ProjectileComponent projectileComponent;
	private final RepeaterComponent repeaterComponent;

	public SnowSporeAbility(AbilityCore<SnowSporeAbility> core) {
		super(core);

		// Its only registered event is the start event, so all firing is driven by the repeater
		// rather than by continuity ticks.
		this.continuousComponent = new ContinuousComponent(this).addStartEvent(100, this::startContinuityEvent);
		this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
		this.repeaterComponent = new RepeaterComponent(this).addTriggerEvent(100, this::triggerRepeaterEvent).addStopEvent(100, this::stopRepeaterEvent);

		super.isNew = true;
		super.addComponents(this.continuousComponent, this.projectileComponent, this.repeaterComponent);
		super.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability) {
		// Checked before the toggle, so the use that stops the stream also costs 25 spores, and
		// with fewer than that the stream cannot be stopped by a use.
		if (!SporeMeterAbility.consumeSpores(entity, 25)) {
    		entity.func_145747_a(new StringTextComponent("Not enough spores!"), entity.func_110124_au());
    		return;
    	}
		// Unlike the other toggles, this calls startContinuity directly with -1F; what ends it is
		// the repeater's stop event, not a length given here.
		if (this.continuousComponent.isContinuous()) this.repeaterComponent.stop(entity);
		else this.continuousComponent.startContinuity(entity, -1F);
	}

	private void startContinuityEvent(LivingEntity entity, IAbility ability) {
		// The repeater starts together with continuity, using 10 and 3 as its arguments.
		this.repeaterComponent.start(entity, 10, 3);
	}

	private void triggerRepeaterEvent(LivingEntity entity, IAbility ability) {
		// Each trigger fires one projectile with 2F and 5F, a much lower first argument than the
		// other abilities pass to shoot.
		this.projectileComponent.shoot(entity, 2F, 5F);
	}

	private void stopRepeaterEvent(LivingEntity entity, IAbility ability) {
		// Ending continuity and starting the cooldown both happen here, so the stream can only go
		// on cooldown once the repeater has stopped.
		this.continuousComponent.stopContinuity(entity);
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	private SnowSporeProjectile createProjectile(LivingEntity entity)
	{
		// No damage or life is set here, so those come from SnowSporeProjectile itself; the
		// projectile also receives this ability.
		return new SnowSporeProjectile(entity.field_70170_p, entity, this);
	}

}
