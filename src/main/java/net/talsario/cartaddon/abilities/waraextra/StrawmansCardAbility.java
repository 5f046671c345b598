/*
 * Summons a companion entity after a short charge and keeps it only while the ability stays
 * active. A use starts a 15-tick charge, and the end of the charge triggers continuity. The
 * continuity start spawns the entity into cloud, each continuity tick stops the ability if that
 * entity is gone, and the end sets a cooldown from the hold time and removes the entity. A second
 * use while the entity is present dismisses it, and a general tick removes any stray entities
 * owned by the user whenever the ability is inactive.
 */
package net.talsario.cartaddon.abilities.waraextra;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.talsario.cartaddon.entities.projectiles.waraextra.StrawmansCardEntity;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class StrawmansCardAbility extends Ability {

	private static final int MIN_COOLDOWN = 40;
	private static final int MAX_COOLDOWN = 300;
	private static final int CHARGE_TIME = 15;
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "strawmans_card", ImmutablePair.of("Summons or dismisses a Cloud Homie that fights alongside you.", null));
	public static final AbilityCore<StrawmansCardAbility> INSTANCE = new AbilityCore.Builder<StrawmansCardAbility>("Straw Man's Card", AbilityCategory.DEVIL_FRUITS, StrawmansCardAbility::new)
			.addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChargeComponent.getTooltip(CHARGE_TIME),
					ContinuousComponent.getTooltip(),
					CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN)).build();

	/**
	 * Both components register all their hooks at priority 100.
	 */
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true).addStartEvent(100, this::startContinuityEvent).addTickEvent(100, this::tickContinuityEvent).addEndEvent(100, this::endContinuityEvent);
	private final ChargeComponent chargeComponent = new ChargeComponent(this).addStartEvent(100, this::startChargeEvent).addTickEvent(100, this::tickChargeEvent).addEndEvent(100, this::endChargeEvent);
	
	/**
	 * Set at continuity start, and cleared at continuity end only if the entity still passes
	 * func_70089_S. It is read by use, both tick hooks, getCloud and getHealth.
	 */
	private StrawmansCardEntity cloud = null;

	public StrawmansCardAbility(AbilityCore<StrawmansCardAbility> core) {
		super(core);
		isNew = true;
		addComponents(continuousComponent, chargeComponent);
		addUseEvent(this::onUseEvent);
		addTickEvent((entity, ability) -> {
			this.tickEvent(entity, ability);
		});
	}
	// removes leftover clouds owned by this entity while the ability is inactive
	private void tickEvent(LivingEntity entity, IAbility ability) {
		if (!entity.field_70170_p.field_72995_K) {
			if(!this.continuousComponent.isContinuous()) {
				// Searches the user's bounding box grown by 100 in every direction and keeps only
				// entities whose owner equals the user; entities with no owner are skipped.
				List<StrawmansCardEntity> clouds = entity.field_70170_p.func_175647_a(StrawmansCardEntity.class, entity.func_174813_aQ().func_186662_g(100), candidate -> candidate.getOwner() != null && candidate.getOwner().equals(entity));
				if (!clouds.isEmpty()) {
					 for (StrawmansCardEntity cloud : clouds) {
						 cloud.func_70106_y();
					 }
				
				}
			}
		
		}
	}
	private void onUseEvent(LivingEntity entity, IAbility ability) {
		// Only players can start or dismiss this ability.
		if (!(entity instanceof PlayerEntity))
			return;
		PlayerEntity player = (PlayerEntity) entity;
		// Dismiss path: taken only when the ability is active and the stored entity still passes
		// func_70089_S. If it is active but the entity is gone, neither branch acts, and
		// tickContinuityEvent stops the ability on its next tick.
		if (continuousComponent.isContinuous() && cloud != null && cloud.func_70089_S()) {
			continuousComponent.stopContinuity(entity);
			player.func_145747_a(new StringTextComponent("Your Straw Spirit goes back into you."), entity.func_110124_au());
		} else {
			// The isCharging guard keeps a second use during the charge from restarting it.
			if (!continuousComponent.isContinuous() && !chargeComponent.isCharging()) {
				chargeComponent.startCharging(entity, CHARGE_TIME);
			}
		}
	}

	private void startChargeEvent(LivingEntity entity, IAbility ability) {  

	}

	private void tickChargeEvent(LivingEntity entity, IAbility ability) {
		// Reapplied each charge tick with a 10-tick duration at amplifier 0, so it persists
		// through the charge and lapses shortly after.
		entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 10, 0, false, false));
	}

	private void endChargeEvent(LivingEntity entity, IAbility ability) {
		// Passes -1 as the time argument; the cooldown is later derived from getContinueTime
		// rather than from a fixed length.
		continuousComponent.triggerContinuity(entity, -1);

	}

	@SuppressWarnings("resource")
	private void startContinuityEvent(LivingEntity entity, IAbility ability) {
		entity.func_145747_a(new StringTextComponent("Your Straw Spirit manifests!"), entity.func_110124_au());
		cloud = new StrawmansCardEntity(entity.field_70170_p, entity);
		// Placed at the user's coordinates and facing before being added to the world.
		cloud.func_70012_b(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A);
		entity.field_70170_p.func_217376_c(cloud);
	}

	private void tickContinuityEvent(LivingEntity entity, IAbility ability) {

		// Ends the ability once the entity is missing or fails func_70089_S, so removing it by any
		// means also starts the cooldown.
		if (cloud == null || !cloud.func_70089_S()) {
			continuousComponent.stopContinuity(entity);
		}

	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		// The hold time is clamped to 40..300: 20 ticks gives 40, 150 gives 150, and 1000 gives
		// 300.
		float cooldown = MathHelper.func_76131_a(continuousComponent.getContinueTime(), MIN_COOLDOWN, MAX_COOLDOWN);
		cooldownComponent.startCooldown(entity, cooldown);
		if (cloud != null && cloud.func_70089_S()) {
			cloud.func_70106_y();
			cloud = null;
		}
		
	}
	
	@Nullable
	public StrawmansCardEntity getCloud() {
		return cloud;
	}

	public double getHealth() {
		if (cloud == null) {
			return 0;
		} else {
			// Returns the ratio of func_110143_aJ to func_110138_aP times 100; for example, 15 of
			// 30 gives 50.0. It returns 0 only when no entity is stored, and an entity that is
			// gone but still stored reports its last values.
			return (cloud.func_110143_aJ() / cloud.func_110138_aP()) * 100;
		}
		
	}
	
}
