/*
 * Implements a two-mode devil-fruit ability whose behaviour is spread over component callbacks
 * rather than one method. In DRAIN mode a use either grabs the nearest entity and pulls it, or
 * opens an open-ended continuity that waits for a melee hit to grab. When a pull ends, a 50-tick
 * charge drains the held target with small periodic hits and a final 25-damage hit with effects.
 * In DEHYDRATE mode a use toggles a 180-tick continuity that applies GRIEF_RULE around the user on
 * every tick. The use, hit and continuity callbacks branch on the current AltModeComponent mode,
 * while pull and charge callbacks only follow a DRAIN grab; both modes finish by refreshing the
 * forest bonus and starting their own cooldown.
 */
package net.talsario.cartaddon.abilities.mori;

import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.BonusOperation;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GrabEntityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.LiquidBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MoriDrainNewAbility extends Ability
{

	/**
	 * Multiplier passed to the cooldown bonus manager as a MUL bonus; the descriptions present it
	 * as a reduction of Math.round((1 - 0.8) * 100) = 20%.
	 */
	private static final float COOLDOWN_BONUS = 0.8F;

	/**
	 * Index 0 is the DRAIN text and index 1 the DEHYDRATE text; each fills its single %s with the
	 * percentage wrapped in formatting codes.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "mori_drain",
			(Pair) ImmutablePair.of(
					"Quickly drains the enemy in front of the user of their moisture, leaving them weak for a few seconds."
					 + " While in a forest or jungle the cooldown of this ability is reduced by %s.",
					new Object[] { "\u00a7a" + Math.round((1 - COOLDOWN_BONUS) * 100F) + "%" + "\u00a7r" }),
			(Pair) ImmutablePair
					.of("The user drains water from rivers, oceans, and grass type blocks nearby."
					+ " While in a forest or jungle the cooldown of this ability is reduced by %s.",
							new Object[] { "\u00a7a" + Math.round((1 - COOLDOWN_BONUS) * 100F) + "%" + "\u00a7r" }) );

	/**
	 * The drain cooldown is started by onContinuityEnd or onChargeEnd, the charge time is used by
	 * onPullEnd, and the pull time becomes the continuity threshold in onPullStart.
	 */
	private static final int DRAIN_COOLDOWN                        = 800;
	private static final int DRAIN_CHARGE_TIME                     = 50;
	private static final int DRAIN_PULL_TIME                       = 200;
	private static final float DRAIN_DAMAGE                        = 15F;


	/**
	 * The cooldown is started when a DEHYDRATE continuity ends, and the hold time is the length
	 * that onUseEvent gives that continuity.
	 */
	private static final int DEHYDRATE_COOLDOWN                    = 240;
	private static final int DEHYDRAYTE_HOLD_TIME                  = 180;
	
	
	private static final TranslationTextComponent MORI_DRAIN = new TranslationTextComponent(
			CartRegistry.registerName("ability.cartaddon.mori_drain", "Mori Drain"));
	private static final TranslationTextComponent MORI_DEHYDRATE = new TranslationTextComponent(
			CartRegistry.registerName("ability.cartaddon.mori_dehydrate", "Mori Dehydrate"));
	
	private static final ResourceLocation MORI_DRAIN_ICON = new ResourceLocation("cartaddon", "textures/abilities/mori_drain.png");
	private static final ResourceLocation MORI_DEHYDRATE_ICON = new ResourceLocation("cartaddon", "textures/abilities/mori_dehydrate.png");
																				
	/**
	 * The tooltip builds one block per mode, with a blank line before the second; the drain block
	 * shows 25 damage, which matches the final hit in onChargeEnd.
	 */
	public static final AbilityCore<MoriDrainNewAbility> INSTANCE = new AbilityCore.Builder("Mori Drain",
			AbilityCategory.DEVIL_FRUITS, MoriDrainNewAbility::new)
			.addAdvancedDescriptionLine(
					(new AbilityDescriptionLine.IDescriptionLine[] { 
							(entity, ability) -> MORI_DRAIN.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.GREEN)), 
							(entity, ability) -> DESCRIPTION[0], 
							DealDamageComponent.getTooltip(25F),
							ChargeComponent.getTooltip(DRAIN_CHARGE_TIME), 
							CooldownComponent.getTooltip(DRAIN_COOLDOWN) }))
			.addAdvancedDescriptionLine(
					(new AbilityDescriptionLine.IDescriptionLine[] { AbilityDescriptionLine.NEW_LINE,
					(entity, ability) -> MORI_DEHYDRATE.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.GREEN)), 
							(entity, ability) -> DESCRIPTION[1], 
							ContinuousComponent.getTooltip(DEHYDRAYTE_HOLD_TIME),
							CooldownComponent.getTooltip(DEHYDRATE_COOLDOWN)}))
			.build();

	/**
	 * Shared by both modes: in DRAIN it is started without a length, so it runs until a hit, a
	 * pull threshold or a second use ends it, and its end event drives the cooldowns in
	 * onContinuityEnd.
	 */
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, false)
			.addTickEvent(this::duringContinuityEvent).addEndEvent(this::onContinuityEnd);
	
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	/**
	 * Charging is only started from onPullEnd, after a pull has finished.
	 */
	private final ChargeComponent chargeComponent = new ChargeComponent(this).addStartEvent(100, this::onChargeStart).addTickEvent(this::onChargeTick).addEndEvent(this::onChargeEnd);
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	/**
	 * The pull hooks link grabbing to the other phases: pull start bounds the continuity, and pull
	 * end hands over to the charge.
	 */
	private final GrabEntityComponent grabComponent = new GrabEntityComponent(this, true, true, true, 2F).addPullStartEvent(this::onPullStart).addPullEndEvent(this::onPullEnd);
	private final HitTriggerComponent hitTriggerComponent = new HitTriggerComponent(this).addOnHitEvent(this::onHitEvent);
	private final PoolComponent poolComponent;
	private final AltModeComponent<Mode> altModeComponent;
	
	/**
	 * Restarted at each charge start, so the particle effect in onChargeTick is counted from the
	 * beginning of that charge.
	 */
	private final Interval particleInterval = new Interval(6);
	
	public MoriDrainNewAbility(AbilityCore<MoriDrainNewAbility> core)
	{
		super(core);
		super.isNew = true;

		
		poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);
		altModeComponent = new AltModeComponent(this, Mode.class, Mode.DRAIN)
				.addChangeModeEvent((entity, ability, mode) -> this.onAltModeChange(entity, ability, (Mode) mode));
		
		
		// The mode component was just built with DRAIN as its default, so this branch sets the
		// drain name and icon; later switches go through onAltModeChange.
		if (altModeComponent.getCurrentMode() == Mode.DRAIN) {
			super.setDisplayName(MORI_DRAIN);
			super.setDisplayIcon(MORI_DRAIN_ICON);
		}else if (altModeComponent.getCurrentMode() == Mode.DEHYDRATE) {
			super.setDisplayName(MORI_DEHYDRATE);
			super.setDisplayIcon(MORI_DEHYDRATE_ICON);
		}
		
		super.addComponents(altModeComponent, dealDamageComponent, chargeComponent,
				animationComponent, continuousComponent, grabComponent, hitTriggerComponent, poolComponent);
		// Every use is gated by this check, and onChargeTick runs the same canUse check again on
		// each tick.
		super.addCanUseCheck(AbilityHelper::canUseBrawlerAbilities);
		super.addUseEvent(this::onUseEvent);
	}
	
	private void onUseEvent(LivingEntity entity, IAbility ability) {
		if (altModeComponent.getCurrentMode() == Mode.DRAIN) {
			// A use during the charge is ignored. Otherwise a second use while the continuity
			// waits cancels it and drops any grab, a successful nearest-grab starts pulling at
			// once, and a failed one opens the continuity so that a later hit can grab through
			// onHitEvent.
			if (!chargeComponent.isCharging()) {
				if (continuousComponent.isContinuous()) {
					this.grabComponent.release(entity);
					this.continuousComponent.stopContinuity(entity);
				} else if (this.grabComponent.grabNearest(entity, false)) {
					this.grabComponent.triggerPulling(entity);
				} else {
					this.continuousComponent.startContinuity(entity);											
				}
			}
		}else if(altModeComponent.getCurrentMode() == Mode.DEHYDRATE) {
			// Uses toggle dehydration: the first use starts a 180-tick continuity and a second use
			// stops it early, and in both cases onContinuityEnd starts the DEHYDRATE cooldown.
			if (!continuousComponent.isContinuous()) {
				continuousComponent.startContinuity(entity, DEHYDRAYTE_HOLD_TIME);				
			} else {
				continuousComponent.stopContinuity(entity);
			}
		}
	}
	
	private boolean onHitEvent(LivingEntity entity, LivingEntity target, ModDamageSource source, IAbility ability) {
		if (altModeComponent.getCurrentMode() == Mode.DRAIN) {
			// Only a hit while a DRAIN continuity waits with nothing grabbed tries to grab, and
			// that path returns false; other DRAIN hits return true, and DEHYDRATE hits return
			// false.
			if (continuousComponent.isContinuous() && !grabComponent.hasGrabbedEntity()) {
				if (this.grabComponent.grabManually(entity, target)) {
					this.grabComponent.startPulling(entity);
				}
				// The anti-knockback effect is applied for a single tick.
				target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 1));
				return false;
			} 
			return true;
		}
		return false;
	}
	
	public void onPullStart(LivingEntity entity, IAbility ability) {
		// Gives the running continuity a DRAIN_PULL_TIME (200-tick) threshold, so it no longer
		// waits without a limit.
		continuousComponent.setThresholdTime(entity, DRAIN_PULL_TIME);
	}
	
	public void onPullEnd(LivingEntity entity, IAbility ability) {
		// onContinuityEnd starts a cooldown only when the grab cannot continue, so when charging
		// starts here the cooldown is left to onChargeEnd.
		continuousComponent.stopContinuity(entity);

		if (grabComponent.canContinueGrab(entity)) {
			chargeComponent.startCharging(entity, DRAIN_CHARGE_TIME);
		}
				
	}
	
	

	private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
		if (altModeComponent.getCurrentMode() == Mode.DEHYDRATE) {
			// Runs on every continuity tick: a filled sphere of air with size 9 is placed at the
			// user's coordinates, truncated to ints, subject to GRIEF_RULE, whose replace rules
			// alter the matching blocks.
			AbilityHelper.createFilledSphere(entity.field_70170_p, (int)entity.func_226277_ct_(), (int)entity.func_226278_cu_(), (int)entity.func_226281_cx_(), 9, Blocks.field_150350_a, GRIEF_RULE);
		}
	}

	private void onContinuityEnd(LivingEntity entity, IAbility ability) {
		if (!entity.field_70170_p.field_72995_K) {
			if (altModeComponent.getCurrentMode() == Mode.DRAIN) {
				// Any grab that has not reached the GRABBED state is released when the continuity
				// closes.
				if (grabComponent.getState() != GrabEntityComponent.GrabState.GRABBED) {
					grabComponent.release(entity);
				}
				
				// If the grab can still continue, the charge owns the cooldown, so none is started
				// here; otherwise the bonus is refreshed and the 800-tick cooldown begins.
				if (!this.grabComponent.canContinueGrab(entity)) {
					// Removing the bonus before adding it means that a bonus from an earlier use
					// does not carry over once the user is no longer boosted.
					cooldownComponent.getBonusManager().removeBonus(MoriHelper.FOREST_COOLDOWN_BONUS);
					if (MoriHelper.isFruitBoosted(entity)) {
						cooldownComponent.getBonusManager().addBonus(MoriHelper.FOREST_COOLDOWN_BONUS,
								"Forest and Jungle Cooldown Bonus", BonusOperation.MUL, COOLDOWN_BONUS);
					}
					super.cooldownComponent.startCooldown(entity, DRAIN_COOLDOWN);
				}				
			} else if (altModeComponent.getCurrentMode() == Mode.DEHYDRATE) {
				// Uses the same remove-then-add bonus refresh as the DRAIN branch, then starts the
				// 240-tick cooldown.
				cooldownComponent.getBonusManager().removeBonus(MoriHelper.FOREST_COOLDOWN_BONUS);
				if (MoriHelper.isFruitBoosted(entity)) {
					cooldownComponent.getBonusManager().addBonus(MoriHelper.FOREST_COOLDOWN_BONUS,
							"Forest and Jungle Cooldown Bonus", BonusOperation.MUL, COOLDOWN_BONUS);
				}
				super.cooldownComponent.startCooldown(entity, DEHYDRATE_COOLDOWN);	
			}
		}
	}

	
	public void onChargeStart(LivingEntity entity, IAbility ability) {
		// The three int arguments are drawn at random from the ranges 0–1, 1–3 and 0–1 on each
		// charge start.
		MoriHelper.drainLiquids(grabComponent.getGrabbedEntity(), 
				(int)WyHelper.randomWithRange(0, 1), (int)WyHelper.randomWithRange(1, 3),
				(int)WyHelper.randomWithRange(0, 1));
		this.animationComponent.start(entity, ModAnimations.POINT_RIGHT_ARM);
		
		this.particleInterval.restartIntervalToZero();
	}
	
	public void onChargeTick(LivingEntity entity, IAbility ability) {
		if (!entity.field_70170_p.field_72995_K) {
			// Usability and the grab are checked again on each server tick, and if either fails
			// the charge is stopped early.
			if (!this.canUse(entity).isFail() && this.grabComponent.canContinueGrab(entity)) {
				LivingEntity target = this.grabComponent.getGrabbedEntity();
				if (this.particleInterval.canTick()) {
					WyHelper.spawnParticleEffect(CartParticleEffects.MORI_DRAIN.get(), entity,
							target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
				}
				
				DamageSource source = ModDamageSource.causeAbilityDamage(entity, this)
						.setInternal().func_151518_m();
				
				// small damage every 10 ticks while draining
				if (chargeComponent.getChargeTime() % 10 == 0) {
					this.dealDamageComponent.hurtTarget(entity, target, 1F, source);
				}
				
			} else {
				this.chargeComponent.stopCharging(entity);
			}
		}
		
	}
	
	public void onChargeEnd(LivingEntity entity, IAbility ability) {
		// With no grabbed entity, the method only stops the animation, refreshes the bonus and
		// starts the cooldown.
		if (this.grabComponent.hasGrabbedEntity()) {
			LivingEntity target = this.grabComponent.getGrabbedEntity();
			DamageSource source = ModDamageSource.causeAbilityDamage(entity, this)
					.setInternal().func_151518_m();
			
			// The four effects last 450 ticks each and are applied only when hurtTarget reports
			// that the 25-damage hit landed.
			if (this.dealDamageComponent.hurtTarget(entity, target, 25F, source)) {
				target.func_195064_c(new EffectInstance(ModEffects.DEHYDRATION.get(), 450, 2, false, true));
				target.func_195064_c(new EffectInstance(Effects.field_76437_t, 450, 1, false, false));
				target.func_195064_c(new EffectInstance(Effects.field_76421_d, 450, 1, false, false));
				target.func_195064_c(new EffectInstance(Effects.field_76419_f, 450, 1, false, false));
			}
			
			// The target is released whether or not the final hit landed.
			grabComponent.release(entity);
		}
		
		animationComponent.stop(entity);
		
		// Here the bonus label differs from the one in onContinuityEnd, but the key and the 0.8
		// multiplier are the same.
		cooldownComponent.getBonusManager().removeBonus(MoriHelper.FOREST_COOLDOWN_BONUS);
		if (MoriHelper.isFruitBoosted(entity)) {
			cooldownComponent.getBonusManager().addBonus(MoriHelper.FOREST_COOLDOWN_BONUS,
					"Forest Cooldown Bonus", BonusOperation.MUL, COOLDOWN_BONUS);
		}
		
		// The drain cooldown starts at the end of every charge, with or without a target.
		cooldownComponent.startCooldown(entity, DRAIN_COOLDOWN);
		
	}
	
    private void onAltModeChange(LivingEntity entity, IAbility ability, Mode mode) {
		// The name and icon change only while the ability is idle; a switch made during a charge
		// or continuity keeps the old display until the next switch.
		if (!this.chargeComponent.isCharging() && !this.continuousComponent.isContinuous()) {
			if (mode == Mode.DRAIN) {
				super.setDisplayName(MORI_DRAIN);
				super.setDisplayIcon(MORI_DRAIN_ICON);
			} else if (mode == Mode.DEHYDRATE) {
				super.setDisplayName(MORI_DEHYDRATE);
				super.setDisplayIcon(MORI_DEHYDRATE_ICON);
			}
		}
    }
    
    // dries waterlogged blocks and turns grass, dirt and water plants into another block
    private static final BlockProtectionRule GRIEF_RULE = new BlockProtectionRule.Builder(new BlockProtectionRule[] { LiquidBlockProtectionRule.INSTANCE })
    		.addBannedBlocks(Blocks.field_150353_l).addReplaceRules((world, pos, state) -> {
    			// This check comes first, so a block that has this property only has it set to
    			// false, even if its material would match the next branch.
    			if (state.func_235901_b_(BlockStateProperties.field_208198_y) )
				{
					world.func_175656_a(pos, state.func_206870_a(BlockStateProperties.field_208198_y, false));
					return true;
				}
    			else if (state.func_185904_a() == Material.field_151577_b || state.func_185904_a() == Material.field_151578_c ||
    					state.func_177230_c() == Blocks.field_203214_jx || state.func_177230_c() == Blocks.field_203198_aQ ||
    							state.func_177230_c() == Blocks.field_203199_aR)
				{
					// Matching materials and the three listed blocks are all replaced by the
					// default state of one fixed block.
					world.func_175656_a(pos, Blocks.field_196660_k.func_176223_P());
					return true;
				}
    			else return false;
    		})
    		.build(); 
    
    /**
     * The modes that AltModeComponent switches between; DRAIN is the default passed in the
     * constructor.
     */
    public static enum Mode {
    	DRAIN,
    	DEHYDRATE;
    }
}
