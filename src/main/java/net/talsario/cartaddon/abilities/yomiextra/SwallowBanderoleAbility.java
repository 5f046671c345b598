/*
 * Defines a devil-fruit slash ability that unlocks only while the Yomi skeleton morph is active
 * and needs swordsman use checks to pass. Starting continuity launches the user upward. Once the
 * continue time reaches 15, each tick drives the user down and forward and damages, freezes and
 * marks visible targets around them. onLanding, an override from the drop-hit base, sends the
 * swing animation and an ice-age particle burst. Ending continuity starts the cooldown.
 */
package net.talsario.cartaddon.abilities.yomiextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModMorphs;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SwallowBanderoleAbility extends DropHitAbility
{
	
	/**
	 * Cooldown length handed to startCooldown when continuity ends.
	 */
	private static final int COOLDOWN = 440;
	/**
	 * RANGE is the base radius of the area search. onContinuityTick scales it per user by
	 * AbilityLimits.raceScaleWidth, and the AOE tooltip also uses it.
	 */
	private static final float RANGE = 4.5F, DAMAGE = 45.0F;
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "swallow_banderole",
			ImmutablePair.of("The user leaps into the air and releases a big flaming shockwave slash when landing", null));
	
	/**
	 * Registry entry for this ability, with its name, category, description and tooltip lines, and
	 * the damage-source traits (imbuing haki, slash type, ice element). Unlocking goes through
	 * canUnlock.
	 */
	public static final AbilityCore<SwallowBanderoleAbility> INSTANCE =
			new AbilityCore.Builder<SwallowBanderoleAbility>("Swallow Banderole", AbilityCategory.DEVIL_FRUITS, SwallowBanderoleAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(240.0F), DealDamageComponent.getTooltip(30.0F),
					RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
			.setSourceHakiNature(SourceHakiNature.IMBUING)
			.setSourceType(SourceType.SLASH)
			.setSourceElement(SourceElement.ICE)
			.setUnlockCheck(SwallowBanderoleAbility::canUnlock)
			.build();

	private final DealDamageComponent dealDamageComponent;
	private final RangeComponent rangeComponent;
	
	
	public SwallowBanderoleAbility(AbilityCore<SwallowBanderoleAbility> core)
	{
		super(core);

		this.dealDamageComponent = new DealDamageComponent(this);
		this.rangeComponent = new RangeComponent(this);

		this.addComponents(this.dealDamageComponent, this.rangeComponent);

		// Wires the three continuity phases: launch at start, dive and strike each tick, cooldown
		// at the end. continuousComponent comes from the base class.
		this.continuousComponent.addStartEvent(100, this::onStartContinuityEvent);
		this.continuousComponent.addTickEvent(100, this::onContinuityTick);
		this.continuousComponent.addEndEvent(100, this::endContinuityEvent);

		// Use is refused unless AbilityHelper.canUseSwordsmanAbilities passes for the user.
		this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
	}
	
	@Override
	public void onLanding(LivingEntity entity)
	{
		// The packet and particles are sent only in the branch where the world can be cast to
		// ServerWorld.
		if (!entity.field_70170_p.field_72995_K)
		{
			((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
			WyHelper.spawnParticleEffect(ModParticleEffects.ICE_AGE.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
		}
	}
	
	
	private void endContinuityEvent(LivingEntity entity, IAbility ability)
	{
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
	
	private void onContinuityTick(LivingEntity entity, IAbility ability)
	{
		// While the continue time is below 15, the user just rides the launch from
		// onStartContinuityEvent. From 15 on, every tick dives and strikes.
		if (this.continuousComponent.getContinueTime() < 15.0F)
		{
			return;
		}
		
		// Takes the look vector and scales x and z by 1.25, leaving y unchanged. Only x and z are
		// used, and vertical speed is forced to -3. For example, a look of (0.8, 0.6, 0) becomes a
		// motion of (1.0, -3.0, 0).
		Vector3d speed = entity.func_70040_Z().func_216372_d(1.25, 1.0, 1.25);
		AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, -3.0, speed.field_72449_c);
		
		// The search radius is 4.5 times the race width scale. A scale of 2 gives a radius of 9.
		List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE * AbilityLimits.raceScaleWidth(entity));
		// The caster is removed so the area search can never damage the user.
		targets.remove(entity);
		
		// One damage source is built per tick and shared by every target: a slash with 0.25
		// piercing.
		AbilityDamageSource source = ModDamageSource.causeAbilityDamage(entity, this.getCore()).setSlash().setPiercing(0.25F);
		
		for (LivingEntity target : targets)
		{
			// A target is struck only if the hit tracker allows it and entity.func_70685_l(target)
			// returns true.
			if (this.hitTrackerComponent.canHit(target) && entity.func_70685_l(target))
			{
				// Each hit deals 35. Frozen (40 ticks) and the particles are applied only when
				// hurtTarget reports that the hit landed.
				if (this.dealDamageComponent.hurtTarget(entity, target, 35.0F, source))
				{
					target.func_195064_c(new EffectInstance(ModEffects.FROZEN.get(), 40));
					WyHelper.spawnParticleEffect(ModParticleEffects.HIE_LOGIA.get(), entity, target.func_226277_ct_(), target.func_226280_cw_(), target.func_226281_cx_());
				}
			}
		}
	}
	
	private void onStartContinuityEvent(LivingEntity entity, IAbility ability)
	{
		// The horizontal push comes from WyHelper.propulsion with factors of 1.1. Its vertical
		// part is replaced by 1.75 for the leap.
		Vector3d speed = WyHelper.propulsion(entity, 1.1, 1.1);
		AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, 1.75, speed.field_72449_c);
	}
	
	private static boolean canUnlock(LivingEntity entity)
	{
		// Unlock is checked against the Yomi skeleton morph being active on the entity.
		return ModMorphs.YOMI_SKELETON.get().isActive(entity);
	}

}
