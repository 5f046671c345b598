/*
 * Chains three steps through events. Use starts open-ended continuity, and the continuity start
 * event launches the repeater for GHOSTS triggers spaced INTERVAL apart. Each trigger sets off one
 * explosion, and the repeater's stop event ends continuity, whose end event starts the cooldown.
 * This order keeps the cooldown from starting until the last ghost has burst. The aim is traced
 * again on every trigger, so moving the view between bursts moves where later ghosts land.
 */
package net.talsario.cartaddon.abilities.horoextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Small ghosts drift to the aimed spot and burst one after another: each repeater trigger sets off a
 * small explosion at a random point near where the user looks, up to RANGE blocks away.
 */
public class ReworkedMiniHollowAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_mini_hollow", new Pair[]{
		ImmutablePair.of("The user sends several small ghosts that explode around the targeted spot.", null)
	});

	private static final int COOLDOWN = 200;
	private static final float RANGE = 30;
	/**
	 * GHOSTS and INTERVAL are passed to the repeater as its trigger count and its spacing in
	 * startContinuityEvent.
	 */
	private static final int GHOSTS = 5;
	private static final int INTERVAL = 4;

	public static final AbilityCore<ReworkedMiniHollowAbility> INSTANCE = new AbilityCore.Builder<ReworkedMiniHollowAbility>("Mini Hollow", AbilityCategory.DEVIL_FRUITS, ReworkedMiniHollowAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE))
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.build();

	private final ContinuousComponent continuousComponent = new ContinuousComponent(this).addStartEvent(this::startContinuityEvent).addEndEvent(this::endContinuityEvent);
	private final RepeaterComponent repeaterComponent = new RepeaterComponent(this).addTriggerEvent(this::triggerRepeaterEvent).addStopEvent(this::stopRepeaterEvent);

	public ReworkedMiniHollowAbility(AbilityCore<ReworkedMiniHollowAbility> core) {
		super(core);
		this.isNew = true;
		this.addComponents(this.continuousComponent, this.repeaterComponent);
		this.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability) {
		// No duration is passed, so continuity lasts until stopRepeaterEvent ends it.
		this.continuousComponent.triggerContinuity(entity);
	}

	private void startContinuityEvent(LivingEntity entity, IAbility ability) {
		this.repeaterComponent.start(entity, GHOSTS, INTERVAL);
	}

	private void triggerRepeaterEvent(LivingEntity entity, IAbility ability) {
		// The trace covers blocks and entities up to RANGE blocks away. The vector taken from its
		// func_216347_e is the centre for this burst.
		RayTraceResult ray = WyHelper.rayTraceBlocksAndEntities(entity, RANGE);
		Vector3d hit = ray.func_216347_e();
		// Each ghost bursts up to 2 blocks off the aimed point.
		double x = hit.field_72450_a + WyHelper.randomDouble() * 2;
		// The vertical offset uses the random value unscaled, while x and z are doubled. For
		// example, if every draw is 0.5, the burst moves by 1.0, 0.5 and 1.0.
		double y = hit.field_72448_b + WyHelper.randomDouble();
		double z = hit.field_72449_c + WyHelper.randomDouble() * 2;

		// Size 2, placed at the offset point with the user as its source.
		ExplosionAbility explosion = AbilityHelper.newExplosion(entity, entity.field_70170_p, x, y, z, 2);
		// Each burst deals a static 10, spares the user, leaves blocks intact, plays its sound,
		// shows the common smoke effect at size 1 and hurts entities. doExplosion comes last so
		// every setting is in place before it fires.
		explosion.setStaticDamage(10);
		explosion.setExplosionSound(true);
		explosion.setDamageOwner(false);
		explosion.setDestroyBlocks(false);
		explosion.setSmokeParticles(new CommonExplosionParticleEffect(1));
		explosion.setDamageEntities(true);
		explosion.doExplosion();
	}

	private void stopRepeaterEvent(LivingEntity entity, IAbility ability) {
		// Ending continuity here, rather than inside the trigger, is what hands control to
		// endContinuityEvent once all GHOSTS have burst.
		this.continuousComponent.stopContinuity(entity);
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
}
