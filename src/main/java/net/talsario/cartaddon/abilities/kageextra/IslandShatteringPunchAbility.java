/*
 * Defines a charged area attack. Using it checks the Shadow's Asgard state and starts a 60-long
 * charge. During the charge, the start event plays the charge-punch animation and each tick event
 * keeps the user rooted. When the charge ends, every enemy-faction living entity in a wide box
 * around the user takes damage, and each one actually hurt also gets some abilities disabled and a
 * dizzy effect. Sound, a block-clearing sphere, particles and the cooldown follow. The four
 * components are shared instance state registered in the constructor, and the cooldown starts only
 * in the end handler, not at use.
 */
package net.talsario.cartaddon.abilities.kageextra;

import java.util.Iterator;
import java.util.List;

import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.talsario.cartaddon.particles.effects.ryusoken.GroundCrackParticleEffect;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.AirBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.CoreBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.FoliageBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.OreBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class IslandShatteringPunchAbility extends Ability {

	
	// Variables
	
	private static final int COOLDOWN = 750;
	/**
	 * Charge length passed to startCharging and shown in the tooltip; the damage step lives in the
	 * charge's end event.
	 */
	private static final int CHARGE_TIME = 60;
	/**
	 * Damage applied once to each target in stopChargeEvent; the same value feeds the tooltip.
	 */
	private static final float DAMAGE = 80;
	/**
	 * Radius of the block-clearing sphere and the tooltip's AOE range. The entity search uses its
	 * own local 90, so changing this alone doesn't change who is hit.
	 */
	private static final int RANGE = 90;
	
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "island_shattering_punch", 
			ImmutablePair.of("The name speaks for itself.", null));
	
	/**
	 * Tooltip values come from the same constants used at runtime, but the entity search box in
	 * stopChargeEvent is set separately. The damage source built there sets the shockwave element
	 * again on its own.
	 */
	public static final AbilityCore<IslandShatteringPunchAbility> INSTANCE = new AbilityCore.Builder<>("Island Shattering Punch", AbilityCategory.DEVIL_FRUITS, IslandShatteringPunchAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
					CooldownComponent.getTooltip(COOLDOWN),
					ChargeComponent.getTooltip(CHARGE_TIME),
					RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE),
					DealDamageComponent.getTooltip(DAMAGE))
			
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.setSourceType(SourceType.FIST)
			.setSourceElement(SourceElement.SHOCKWAVE)
			.build();
	
	// Components
	
	private final ChargeComponent chargeComponent = new ChargeComponent(this)
			.addTickEvent(this::tickChargeEvent)
			.addStartEvent(this::startChargeEvent)
			.addEndEvent(this::stopChargeEvent);
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	private final DealDamageComponent damageComponent = new DealDamageComponent(this);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	
	// Constructor
	
	public IslandShatteringPunchAbility(AbilityCore<IslandShatteringPunchAbility> core) 
	{
		super(core);
		this.isNew = true;
		
		// Components must be registered here for their handlers to run; the charge component's
		// start, tick and end handlers are wired where the field is initialised.
		this.addComponents(this.chargeComponent, this.animationComponent, this.damageComponent, this.rangeComponent);
		// Use is refused unless AbilityHelper.requiresOnGround passes.
		this.addCanUseCheck(AbilityHelper::requiresOnGround);
		this.addUseEvent(this::onUseEvent);
	}
	
	// Events
	
	private void onUseEvent(LivingEntity entity, IAbility ability)
	{
		// If Shadow's Asgard isn't equipped the lookup gives null and the charge starts anyway, so
		// the refusal only happens when it is equipped but not continuous.
		ReworkedShadowsAsgardAbility abl = AbilityDataCapability.get(entity).getEquippedAbility(ReworkedShadowsAsgardAbility.INSTANCE);
		if (abl != null && !abl.isContinuous())
		{
			// Returning here means no charge, no animation and no cooldown.
			entity.func_145747_a(new StringTextComponent("Shadow's Asgard must be active to use this ability!"), entity.func_110124_au());
			return;
		}
		else this.chargeComponent.startCharging(entity, CHARGE_TIME);
	}

	private void startChargeEvent(LivingEntity entity, IAbility ability) 
	{
		this.animationComponent.start(entity, ModAnimations.CHARGE_PUNCH);
	}
	
	private void tickChargeEvent(LivingEntity entity, IAbility ability)
	{
		// A movement-blocked effect of length 3 is reapplied on every charge tick, so the user
		// stays rooted for as long as the ticks keep refreshing it.
		entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 3, 0, false, false));
	}
	
	private void stopChargeEvent(LivingEntity entity, IAbility ability)
	{
		float horizontal = 90F;
		float vertical = 8F;
		// The search box reaches 90 out in both horizontal directions and 8 vertically around the
		// user's position, filtered to the user's enemy factions.
		List<LivingEntity> list = WyHelper.getNearbyLiving(entity.func_213303_ch(), entity.field_70170_p, horizontal, vertical, horizontal, ModEntityPredicates.getEnemyFactions(entity));
		Iterator<LivingEntity> iterator = list.iterator();
		// One damage source is built and reused for every target: unavoidable, bypassing logia,
		// with 0.5 piercing.
		ModDamageSource source = ModDamageSource.causeAbilityDamage(entity, this).setUnavoidable().bypassLogia().setPiercing(0.5F).setSourceElement(SourceElement.SHOCKWAVE);
		while(iterator.hasNext())
		{
			LivingEntity target = iterator.next();
			// Only targets the damage component reports as hurt get the follow-up effects; a
			// target that wasn't hurt keeps its abilities.
			if(this.damageComponent.hurtTarget(entity, target, DAMAGE, source))
			{
				// For 100, disables each of the target's abilities whose pool component contains
				// TEKKAI_LIKE; abilities without a pool component are untouched.
				AbilityHelper.disableAbilities(target, 100, abl -> {
										return abl.hasComponent(ModAbilityKeys.POOL) && 
										abl.getComponent(ModAbilityKeys.POOL).get().containsPool(ModAbilityPools.TEKKAI_LIKE);
									});
				// Dizzy for 30 at amplifier 0, applied per hurt target.
				target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 30, 0));
			}
			
		}
		// Sound at the user's block position, volume 15, pitch 0.35.
		entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.GURA_SFX.get(), SoundCategory.PLAYERS, 15, 0.35F);
		// Builds a sphere of radius RANGE around the user, with GRIEF_RULE limiting which existing
		// blocks may be replaced.
		AbilityHelper.createSphere(entity.field_70170_p, entity.func_233580_cy_(), RANGE, 27, false, Blocks.field_150350_a, 2, GRIEF_RULE);
		PARTICLES.spawn(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 500, -90, 0);
		// The cooldown comes from the base class's component and starts here, after the blast.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
		// Ends the animation begun in startChargeEvent.
		this.animationComponent.stop(entity);
	}
	
	
		private static final GroundCrackParticleEffect PARTICLES = new GroundCrackParticleEffect();
	
		/**
		 * Combines the air, core, foliage and ore rules into the one rule passed to createSphere.
		 */
		private static final BlockProtectionRule GRIEF_RULE = new BlockProtectionRule.Builder(
				AirBlockProtectionRule.INSTANCE, 
				CoreBlockProtectionRule.INSTANCE,
				FoliageBlockProtectionRule.INSTANCE, 
				OreBlockProtectionRule.INSTANCE).build();
}
