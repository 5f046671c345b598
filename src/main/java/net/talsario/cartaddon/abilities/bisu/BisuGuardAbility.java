/*
 * Runs a held biscuit shield. The use event starts a continuous phase, and that phase's start,
 * tick and end events drive the animation, the protection, the particles, the biscuit upkeep and
 * the cooldown. Use is refused unless the inventory holds at least one normal biscuit. Each tick
 * re-applies a short guarding effect, slows falling, draws particles in front of the user and
 * charges one biscuit every 30 ticks. Running out of biscuits stops the phase, and the end event
 * stops the animation and starts the 400-tick cooldown.
 */
package net.talsario.cartaddon.abilities.bisu;

import net.talsario.cartaddon.init.CartItems;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Util;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BisuGuardAbility extends Ability {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "bisu_guard", 
			ImmutablePair.of("Creates a shield of biscuits that protects the user from any attack. (consumes a max of 2 biscuits for the full length time)", null));
	
	/**
	 * Length passed to triggerContinuity when the ability is used; the 30-tick biscuit charge in
	 * the tick event is measured against the same continuation counter.
	 */
	private static final int HOLD_TIME = 60;
	private static final int COOLDOWN = 400;
	
	public static final AbilityCore<BisuGuardAbility> INSTANCE = new AbilityCore.Builder<BisuGuardAbility>("Bisu Guard", AbilityCategory.DEVIL_FRUITS, BisuGuardAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
			.build();

	/**
	 * The tick event runs on every tick of the continuous phase, so the short effects it applies
	 * stay on only by being renewed.
	 */
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
			.addStartEvent(100, this::startContinuousEvent)
			.addTickEvent(100, this::tickContinuousEvent)
			.addEndEvent(100, this::endContinuousEvent);
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.TEKKAI_LIKE);
	
	public BisuGuardAbility(AbilityCore<BisuGuardAbility> core) {
		super(core);
		this.isNew = true;
		
		this.addComponents(continuousComponent, animationComponent, poolComponent);
		
		this.addCanUseCheck(this::canUseCheck);
		this.addUseEvent(this::useEvent);
	}
	
	private AbilityUseResult canUseCheck(LivingEntity entity, IAbility ability) {
		// Only presence is checked here: a single biscuit is enough to start, and further upkeep
		// is handled tick by tick.
		if(ItemsHelper.countItemInInventory(entity, CartItems.BISU.get()) <= 0) return AbilityUseResult.fail(BisuHelper.NOT_ENOUGH_NORMAL_BISU_WARN);
		return AbilityUseResult.success();
	}
	
	private void useEvent(LivingEntity entity, IAbility ability) {
		this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
	}
	
	private void startContinuousEvent(LivingEntity entity, IAbility ability) {
		this.animationComponent.start(entity, ModAnimations.POINT_ARMS);
	}
	
	private void tickContinuousEvent(LivingEntity entity, IAbility ability) {
		// The unit look direction scaled by 2.5, so particles appear 2.5 blocks ahead of the user
		// along the facing direction.
		Vector3d look = entity.getLookVec().normalize().mul(2.5, 2.5, 2.5);
		
		// Lasts only 2 ticks at amplifier 5 and is hidden; because it is re-added each tick, it
		// stays on while the phase runs and lapses shortly after it ends.
		entity.addPotionEffect(new EffectInstance(ModEffects.GUARDING.get(), 2, 5, false, false));
		AbilityHelper.slowEntityFall(entity);
		
		IAbilityData abilityProps = AbilityDataCapability.get(entity);
		BisuArmorAbility bisuArmorAbility = abilityProps.getEquippedAbility(BisuArmorAbility.INSTANCE);
		// While BisuArmorAbility is continuous, the particles are raised from 0.25 to 2.25 blocks
		// above the feet; an unequipped armor ability counts as inactive.
		boolean bisuActive = bisuArmorAbility != null && bisuArmorAbility.isContinuous();
		// Particles spawn only on even continuation times, which halves their rate.
		if(this.continuousComponent.getContinueTime() % 2 == 0) {
			if(!bisuActive) {
				WyHelper.spawnParticleEffect(CartParticleEffects.BISU_GUARD.get(), 
						entity, entity.getPosX() + look.x, entity.getPosY() + 0.25 + look.y, entity.getPosZ() + look.z);
			} else {
				WyHelper.spawnParticleEffect(CartParticleEffects.BISU_GUARD.get(), 
						entity, entity.getPosX() + look.x, entity.getPosY() + 2.25 + look.y, entity.getPosZ() + look.z);
			}
		}
		
		// While biscuits remain, one is removed whenever the continuation time is a multiple of
		// 30, for example at 30. With none left, the user is warned and the phase is stopped
		// early.
		if(ItemsHelper.countItemInInventory(entity, CartItems.BISU.get()) > 0) {
			if(this.continuousComponent.getContinueTime() % 30 == 0) {
				BisuHelper.removeNormalBisu(entity, 1);
			}
		} else {
			entity.sendMessage(BisuHelper.NOT_ENOUGH_NORMAL_BISU_WARN, Util.DUMMY_UUID);
			this.continuousComponent.stopContinuity(entity);
		}
	}
	
	private void endContinuousEvent(LivingEntity entity, IAbility ability) {
		this.animationComponent.stop(entity);
		// The cooldown begins when the continuous phase ends, not when it starts, so the hold time
		// does not count toward it.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
	
}
