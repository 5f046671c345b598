package net.talsario.cartaddon.abilities.swordsmanextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.DropHitAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Leaps forward and cuts down on landing; everything around the landing spot is hit.
 */
public class JumpSlashAbility extends DropHitAbility {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "jump_slash",
			ImmutablePair.of("The user leaps forward and brings their sword down on the enemies where they land", null));

	private static final float COOLDOWN = 180;
	private static final float RANGE = 3.0F;
	private static final float DAMAGE = 30;

	public static final AbilityCore<JumpSlashAbility> INSTANCE = new AbilityCore.Builder<>("Jump Slash", AbilityCategory.STYLE, JumpSlashAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(
					AbilityDescriptionLine.NEW_LINE,
					CooldownComponent.getTooltip(COOLDOWN),
					RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE),
					DealDamageComponent.getTooltip(DAMAGE)
			)
			.setSourceHakiNature(SourceHakiNature.IMBUING)
			.setSourceType(SourceType.SLASH)
			.build();

	private final AnimationComponent animationComponent = new AnimationComponent(this);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

	public JumpSlashAbility(AbilityCore<JumpSlashAbility> core) {
		super(core);
		this.isNew = true;

		this.addComponents(this.animationComponent, this.rangeComponent, this.dealDamageComponent);

		this.continuousComponent.addStartEvent(this::startContinuityEvent).addTickEvent(this::tickContinuityEvent).addEndEvent(this::endContinuityEvent);
		this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
		this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
	}

	@Override
	public void onLanding(LivingEntity entity) {
		List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE * AbilityLimits.raceScaleWidth(entity));
		// The query can return the user, who must not hit themself.
		targets.remove(entity);
		for (LivingEntity target : targets) {
			if (this.hitTrackerComponent.canHit(target))
				this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);
		}

		if (!entity.field_70170_p.field_72995_K) {
			// The swing is sent whenever anyone was in range, even if no damage landed.
			if (targets.size() > 0)
				((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
			// A null player lets every nearby player, the user included, hear it.
			entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.DASH_ABILITY_SWOOSH_SFX.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 4.0F);
		}
	}

	private void startContinuityEvent(LivingEntity entity, IAbility ability) {
		this.hitTrackerComponent.clearHits();
		this.animationComponent.start(entity, ModAnimations.RAISE_RIGHT_ARM);
		// The horizontal push comes from the user's facing; the vertical launch is fixed.
		Vector3d speed = WyHelper.propulsion(entity, 1.8D, 1.8D);
		AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, 1.2D, speed.field_72449_c);
	}

	private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
		// After the leap, drive the user down onto the ground below.
		if (this.continuousComponent.getContinueTime() >= 12) {
			Vector3d speed = entity.func_70040_Z().func_216372_d(1.0D, 0.0D, 1.0D);
			AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, -2.0D, speed.field_72449_c);
		}
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		this.animationComponent.stop(entity);
		// Clearing the tracker lets the same targets be hit again on the next use.
		this.hitTrackerComponent.clearHits();
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
}
