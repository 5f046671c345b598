/*
 * Runs a guard that turns a hit into a teleport-and-drop counter. Using the ability starts a timed
 * continuity that plays a crossed-arms pose and renews a guarding effect each tick. While
 * guarding, the damage-taken hook cancels fall damage. A hit from a living attacker, or from an
 * ability projectile whose thrower is alive, is cancelled; the user is moved ten blocks above a
 * point behind the attacker, dropHit is set, and the guard ends. The end event reads dropHit. With
 * no counter it stops the pose and starts the cooldown. With a counter it starts a short charge
 * that forces the user downward, then hurts nearby targets on landing.
 */
package net.talsario.cartaddon.abilities.greatblade;

import java.util.List;

import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.api.math.VectorHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class HollowRequitalAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "hollow_requital", new Pair[] {
			ImmutablePair.of("The user blocks an incoming hit then teleports above the attacker and dealing damage upon landing.", (Object) null)
	});	
	/**
	 * HOLD_TIME is the guard length given to triggerContinuity. MAX_COOLDOWN is used both after a
	 * guard with no counter and after a landing.
	 */
	private static final float HOLD_TIME = 20, MIN_COOLDOWN = 200, MAX_COOLDOWN = 300;
	
	/**
	 * RANGE is the landing radius before race scaling; every hit target takes DAMAGE.
	 */
	private static final float DAMAGE = 50, RANGE = 5;

	public static final AbilityCore<HollowRequitalAbility> INSTANCE = new AbilityCore.Builder<HollowRequitalAbility>("Hollow Requital", AbilityCategory.STYLE, HollowRequitalAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE), ContinuousComponent.getTooltip(HOLD_TIME), CooldownComponent.getTooltip(MAX_COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))	
			.setSourceHakiNature(SourceHakiNature.IMBUING)
			.setSourceType(SourceType.SLASH)
			.setSourceElement(SourceElement.SHOCKWAVE).setUnlockCheck(HollowRequitalAbility::canUnlock).build();
	private final ContinuousComponent continuousComponent = (new ContinuousComponent(this, true))
			.addStartEvent(100, this::onStartContinuityEvent)
            .addTickEvent(100, this::onTickContinuityEvent)
            .addEndEvent(100, this::onEndContinuityEvent);
	private final AnimationComponent animationComponent = new AnimationComponent(this);	
	private final PoolComponent poolComponent;
    private final DamageTakenComponent damageTakenComponent;
    private final DealDamageComponent dealDamageComponent;
	private final RangeComponent rangeComponent = new RangeComponent(this);
	/**
	 * The charge is the falling phase. Each of its ticks pushes the user down, and its end
	 * resolves the landing.
	 */
	private final ChargeComponent chargeComponent = (new ChargeComponent(this)).addEndEvent(this::onEndChargeEvent).addTickEvent(this::tickChargeEvent);
	/**
	 * Shared between the damage hook, which sets it on a counter, and the continuity end event,
	 * which reads it. It is reset whenever a new guard starts so an earlier counter cannot carry
	 * over.
	 */
	private boolean dropHit = false;
	
	public HollowRequitalAbility(AbilityCore<HollowRequitalAbility> core) {
		super(core);
		this.poolComponent = new PoolComponent(this, ModAbilityPools.TEKKAI_LIKE);
        // The hook's return value becomes the damage actually taken; returning 0 cancels the hit.
        this.damageTakenComponent = new DamageTakenComponent(this, this::onDamageTakenEvent, DamageTakenComponent.DamageState.ATTACK);
        this.dealDamageComponent = new DealDamageComponent(this);
        this.isNew=true;
		this.addComponents(new AbilityComponent[]{this.chargeComponent, this.rangeComponent, this.continuousComponent, this.animationComponent, this.poolComponent, this.damageTakenComponent, this.dealDamageComponent});
		this.addCanUseCheck(AbilityLimits::requiresGreatBlade);
		this.addUseEvent(this::onUseEvent);
	}
	
	private void onUseEvent(LivingEntity entity, IAbility ability) {
		// Uses during the drop are ignored, so a new guard cannot start mid-fall.
		if(!chargeComponent.isCharging()) {
			this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
		}
	}
	
	private void onStartContinuityEvent(LivingEntity entity, IAbility ability) {
		dropHit = false;
		animationComponent.start(entity, ModAnimations.CROSSED_ARMS);
	}
	
	private void onTickContinuityEvent(LivingEntity entity, IAbility ability) {
		// The effect lasts 2 ticks and is renewed every tick, so guarding stops almost as soon as
		// the continuity ends.
		entity.func_195064_c(new EffectInstance(ModEffects.GUARDING.get(), 2, 1, false, false));
	}
	
	private void onEndContinuityEvent(LivingEntity entity, IAbility ability) {
		// The damage hook sets dropHit before it calls stopContinuity, so this event already sees
		// true after a counter.
		if(!dropHit) {
			animationComponent.stop(entity);
			cooldownComponent.startCooldown(entity, MAX_COOLDOWN);
		} else {
			chargeComponent.startCharging(entity, (float) 10);
		}
	}
	
	private void tickChargeEvent(LivingEntity entity, IAbility ability) {
		// Velocity is overwritten to -3 downward on every charge tick, which keeps the fall steady
		// whatever the user's motion was.
		AbilityHelper.setDeltaMovement(entity, 0, -3, 0);
		
	}
	
	private void onEndChargeEvent(LivingEntity entity, IAbility ability) {
		ItemStack stack = entity.func_184614_ca();
		stack.func_222118_a(1, entity, (user) -> user.func_213361_c(EquipmentSlotType.MAINHAND));		
		// With a race width factor of 1, this takes targets within 5 of the landing point.
		List<LivingEntity> blockedTargets = this.rangeComponent.getTargetsInArea(entity, RANGE * AbilityLimits.raceScaleWidth(entity));
		// Airborne targets are removed when they are more than 5 above the floor. Grounded targets
		// always stay.
		blockedTargets.removeIf(target -> (!target.func_233570_aj_() && DevilFruitHelper.getDifferenceToFloor(target)>5));
		// One slash damage source is built and shared by all landing hits.
		AbilityDamageSource damageSource = (AbilityDamageSource) ModDamageSource.causeAbilityDamage(entity, this.getCore()).setSlash();
		for (LivingEntity blockedTarget : blockedTargets) {
			// A target must be in the user's line of sight. MOVEMENT_BLOCKED, for 5 ticks, is
			// applied only when the hurt succeeds.
			if (entity.func_70685_l(blockedTarget) && this.dealDamageComponent.hurtTarget(entity, blockedTarget, DAMAGE, damageSource)) {
				blockedTarget.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 0));
			}
		}
		animationComponent.stop(entity);
		cooldownComponent.startCooldown(entity, MAX_COOLDOWN);
	}
	
	private float onDamageTakenEvent(LivingEntity entity, IAbility ability, DamageSource source, float amount) {		
		// No fall damage while guarding or dropping onto the attacker
		if ((continuousComponent.isContinuous()|| this.chargeComponent.isCharging()) && source==DamageSource.field_76379_h) {
			return 0;
		} else if(continuousComponent.isContinuous()) {
			Entity sourceEntity = source.func_76346_g();
			if(sourceEntity == null) {
				// A hit with no source entity goes through in full and leaves the guard running.
				return amount;
			}			
			if(sourceEntity instanceof LivingEntity || sourceEntity instanceof AbilityProjectileEntity) {
				LivingEntity target = sourceEntity instanceof LivingEntity ? (LivingEntity) sourceEntity : null;
				if(sourceEntity instanceof AbilityProjectileEntity) {
					// A projectile's thrower becomes the target only when its owner exists and is
					// alive.
					if(((AbilityProjectileEntity) sourceEntity).func_234616_v_()!=null && ((AbilityProjectileEntity) sourceEntity).func_234616_v_().func_70089_S()) {
						target = ((AbilityProjectileEntity)sourceEntity).getThrower();
					}					
				}
				// A projectile without a living thrower is only blocked
				if(target == null) {
					continuousComponent.stopContinuity(entity);
					return 0;
				}
				// An attacker that is parry-countering ends the guard and the full damage goes
				// through, with no teleport.
				if(AbilityLimits.isParryCountering(target)) {
					continuousComponent.stopContinuity(entity);
					return amount;
				}

				// The teleport sound plays at both the user's and the attacker's positions.
				entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.TELEPORT_SFX.get(), SoundCategory.PLAYERS, 2.0f, 0.75F);
				entity.field_70170_p.func_184133_a((PlayerEntity) null, target.func_233580_cy_(), ModSounds.TELEPORT_SFX.get(), SoundCategory.PLAYERS, 2.0f, 0.75F);
				// Reappear behind the attacker, high above it
				Vector3d targetLook = VectorHelper.calculateViewVectorFromBodyRot(target.field_70125_A, target.field_70761_aq).func_216372_d(-2, 0, -2);
				Vector3d newPos = target.func_213303_ch().func_178787_e(targetLook);
				entity.func_195064_c(new EffectInstance(ModEffects.VANISH.get(), 10, 0, false, false));
				target.func_195064_c(new EffectInstance(Effects.field_76440_q, 20, 0, false, false));
				// Particles are spawned at the user's position before the teleport moves them.
				WyHelper.spawnParticleEffect(ModParticleEffects.GEPPO.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_() + 0.5, entity.func_226281_cx_());
				entity.func_223102_j(newPos.field_72450_a, newPos.field_72448_b + 10, newPos.field_72449_c);
				// The user ends up facing the attacker's eye height.
				entity.func_200602_a(EntityAnchorArgument.Type.EYES, target.func_213303_ch().func_72441_c(0, target.func_70047_e(), 0));
				
				dropHit = true;
			}			
			// Any hit with a source entity that reaches here ends the guard and is cancelled.
			// Sources that are neither living nor ability projectiles leave dropHit false, so they
			// lead to the plain cooldown.
			continuousComponent.stopContinuity(entity);
			return 0;
		} else {
		// Outside the guard, any damage other than fall damage during the charge is left
		// unchanged.
		return amount;	
		}
	}
	
	/**
	 * Only players can unlock it. They need the great-blade fighting style and a finished
	 * GREAT_BLADE_04 quest.
	 */
	private static boolean canUnlock(LivingEntity target) {
		if(target instanceof PlayerEntity) {
			
			PlayerEntity player = (PlayerEntity)target;
			IEntityStats props = (IEntityStats)EntityStatsCapability.get(player);
			IQuestData questProps = (IQuestData)QuestDataCapability.get(player);
			
			return props.getFightingStyle().equals(CartValues.GREAT_BLADE)
					&& questProps.hasFinishedQuest(CartQuests.GREAT_BLADE_04);
		} return false;		
	}	
}
