/*
 * Defines a racial suit ability. The current mode, chosen through the switch methods, decides the
 * icon, the name and what a punch does. Using the ability toggles a continuous phase of 400 ticks.
 * While that phase runs, each hit makes one random roll and applies the current mode's effect, and
 * Winch mode also adds punch damage and reach. Each tick ends the phase once the suit is no longer
 * active, and the end of the phase removes the stat changes and starts a cooldown that grows with
 * the time held.
 */
package net.talsario.cartaddon.abilities.modifiedhuman.old;

import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.common.ForgeMod;
import net.talsario.cartaddon.abilities.modifiedhuman.ModifiedHumanHelper;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SuitAbilityThree extends Ability {
	
	/**
	 * Entries follow the Mode order without NONE (0 poison, 1 sparkling, 2 shocking, 3 stealth, 4
	 * winch), and the builder below reads them by these literal indexes. The percentages in the
	 * text match the roll thresholds checked in hitEvent.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "suit_ability_three",
			ImmutablePair.of("The user punches with poison enhanced fists (10%).", null),
			ImmutablePair.of("The user punches with small explosions. (35%)", null),
			ImmutablePair.of("The user punches with electric stun punches. (5%)", null),
			ImmutablePair.of("The user goes into stealth mode, running faster and can inflict slowing on punch. (5%)", null),
			ImmutablePair.of("The user increases their punch and reach for a short duration.", null));
	
	/**
	 * onAltModeChange swaps these names and the icons below into the display; the first name and
	 * the first icon are the ones shown in NONE mode.
	 */
	private static final TranslationTextComponent SUIT_ABILITY_THREE = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.suit_ability_three", "Suit Ability Three"));
	private static final TranslationTextComponent POISON_STRIKE_NAME = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.poison_strike", "Poison Strike"));
	private static final TranslationTextComponent SPARKLING_STRIKE_NAME = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.sparkling_strike", "Sparkling Strike"));
	private static final TranslationTextComponent SHOCKING_STRIKE_NAME = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.shocking_strike", "Shocking Strike"));
	private static final TranslationTextComponent STEALTH_STRIKE_NAME = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.stealth_strike", "Stealth Strike"));
	private static final TranslationTextComponent WINCH_STRIKE_NAME = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.winch_strike", "Winch Strike"));

	private static final ResourceLocation SUIT_ABILITY_ICON = new ResourceLocation("cartaddon", "textures/abilities/suit_ability_three.png");
	private static final ResourceLocation POISON_STRIKE_ICON = new ResourceLocation("cartaddon", "textures/abilities/poison_strike.png");
	private static final ResourceLocation SPARKLING_STRIKE_ICON = new ResourceLocation("cartaddon", "textures/abilities/sparkling_strike.png");
	private static final ResourceLocation SHOCKING_STRIKE_ICON = new ResourceLocation("cartaddon", "textures/abilities/shocking_strike.png");
	private static final ResourceLocation STEALTH_STRIKE_ICON = new ResourceLocation("cartaddon", "textures/abilities/stealth_strike.png");
	private static final ResourceLocation WINCH_STRIKE_ICON = new ResourceLocation("cartaddon", "textures/abilities/winch_strike.png");
	/**
	 * useEvent passes these hold times to startContinuity. The tooltips in the builder repeat 400
	 * as a literal, so changing a hold time here leaves the tooltip text unchanged.
	 */
	private int PS_HOLDTIME = 400;
	private int PS_COOLDOWN = 400;
	private int SS_HOLDTIME = 400;
	private int SS_COOLDOWN = 400;
	private int TS_HOLDTIME = 400;
	private int TS_COOLDOWN = 400;
	private int STS_HOLDTIME = 400;
	private int STS_COOLDOWN = 400;
	private int WS_HOLDTIME = 400;
	private int WS_COOLDOWN = 400;

	/**
	 * Builds one tooltip block per mode, each with its own colour, a 400-tick continuous line and
	 * a cooldown range of 100 to 500. Only the Winch block adds the stats tooltip, since only that
	 * mode changes stats.
	 */
	public static final AbilityCore<SuitAbilityThree> INSTANCE = new AbilityCore.Builder("Suit Ability Three", AbilityCategory.RACIAL, SuitAbilityThree::new)
			.addAdvancedDescriptionLine(
					(e, a) -> POISON_STRIKE_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.LIGHT_PURPLE)),
					(e, a) -> DESCRIPTION[0], 
					ContinuousComponent.getTooltip(400), CooldownComponent.getTooltip(100, 500))
			.addAdvancedDescriptionLine(
					AbilityDescriptionLine.NEW_LINE,
					(e, a) -> SPARKLING_STRIKE_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.RED)),
					(e, a) -> DESCRIPTION[1], 
					ContinuousComponent.getTooltip(400), CooldownComponent.getTooltip(100, 500))
			.addAdvancedDescriptionLine(
					AbilityDescriptionLine.NEW_LINE,
					(e, a) -> SHOCKING_STRIKE_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.BLUE)),
					(e, a) -> DESCRIPTION[2], 
					ContinuousComponent.getTooltip(400), CooldownComponent.getTooltip(100, 500))
			.addAdvancedDescriptionLine(
					AbilityDescriptionLine.NEW_LINE,
					(e, a) -> STEALTH_STRIKE_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.YELLOW)),
					(e, a) -> DESCRIPTION[3], 
					ContinuousComponent.getTooltip(400), CooldownComponent.getTooltip(100, 500))
			.addAdvancedDescriptionLine(
					AbilityDescriptionLine.NEW_LINE,
					(e, a) -> WINCH_STRIKE_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.GREEN)),
					(e, a) -> DESCRIPTION[4], 
					ContinuousComponent.getTooltip(400), CooldownComponent.getTooltip(100, 500), ChangeStatsComponent.getTooltip())
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.setSourceElement(SourceElement.POISON)
			.setUnlockCheck(SuitAbilityThree::canUnlock)
			.build();

	private final AltModeComponent<Mode> altModeComponent;
	/**
	 * Wires the start, tick and end handlers, so one phase always runs through
	 * startContinuityEvent, onContinuityTick on each tick, and endContinuityEvent.
	 */
	private final ContinuousComponent continuousComponent = (new ContinuousComponent(this, true)).addStartEvent(this::startContinuityEvent).addTickEvent(this::onContinuityTick).addEndEvent(this::endContinuityEvent);
	private final HitTriggerComponent hitTriggerComponent = (new HitTriggerComponent(this)).addOnHitEvent(this::hitEvent);
	private final ChangeStatsComponent statsComponent = new ChangeStatsComponent(this);
	/**
	 * The fixed UUIDs let the same modifiers be found and removed later. STRENGTH adds 5 to punch
	 * damage. REACH adds 1, and the constructor registers this same object for both reach distance
	 * and attack range.
	 */
	private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(UUID.fromString("cabb0039-aed9-4bb0-a846-49744e703579"), INSTANCE, "Winch Green Punch Modifier", 5.0D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(UUID.fromString("0907e37c-15dd-4c66-83bd-b25d837dfee5"), INSTANCE, "Winch Green Reach Modifier", 1D, AttributeModifier.Operation.ADDITION);
	private int lastMode = -1;
	
	/**
	 * The constructor only registers the modifiers; they take effect when startContinuityEvent
	 * applies them. The mode component starts in NONE, and its change listener is attached before
	 * the components are added to the ability.
	 */
	public SuitAbilityThree(AbilityCore<SuitAbilityThree> core) {
		super(core);
		super.isNew = true;
		statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER);
		statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER);
		statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER);
		this.altModeComponent = (new AltModeComponent(this, Mode.class, Mode.NONE, true)).addChangeModeEvent((entity, ability, mode) -> this.onAltModeChange(entity, ability, (Mode) mode));
		this.addComponents(this.altModeComponent, hitTriggerComponent, statsComponent, continuousComponent);
		this.addUseEvent(this::useEvent);
	}

	/**
	 * In every mode except NONE, use toggles: a first use starts the phase with that mode's hold
	 * time, and a use while the phase runs stops it early. In NONE no branch matches, so use does
	 * nothing. All hold times are 400, so the branches differ only in which field they read.
	 */
	private void useEvent(LivingEntity entity, IAbility ability) {	
	if(this.altModeComponent.getCurrentMode() == Mode.POISON_PINK) {
		if(!continuousComponent.isContinuous()) {
			continuousComponent.startContinuity(entity, PS_HOLDTIME);
		} else {
			continuousComponent.stopContinuity(entity);
			}	
		} else if(this.altModeComponent.getCurrentMode() == Mode.SPARKLING_RED) {
			if(!continuousComponent.isContinuous()) {
				continuousComponent.startContinuity(entity, SS_HOLDTIME);
			} else {
				continuousComponent.stopContinuity(entity);
				}	
			} else if(this.altModeComponent.getCurrentMode() == Mode.ELECTRIC_SHOCK_BLUE) {
				if(!continuousComponent.isContinuous()) {
					continuousComponent.startContinuity(entity, TS_HOLDTIME);
				} else {
					continuousComponent.stopContinuity(entity);
					}	
				} else if(this.altModeComponent.getCurrentMode() == Mode.STEALTH_BLACK) {
					if(!continuousComponent.isContinuous()) {
						continuousComponent.startContinuity(entity, STS_HOLDTIME);
					} else {
						continuousComponent.stopContinuity(entity);
						}	
					}  else if(this.altModeComponent.getCurrentMode() == Mode.WINCH_GREEN) {
						if(!continuousComponent.isContinuous()) {
							continuousComponent.startContinuity(entity, WS_HOLDTIME);
						} else {
							continuousComponent.stopContinuity(entity);
							}
						}
		}
	
	/**
	 * Only a phase started in Winch mode applies the stat modifiers. A phase started in another
	 * mode gets no stat gain, even if the player switches to Winch partway through.
	 */
	private void startContinuityEvent(LivingEntity entity, IAbility ability) {
		if (this.altModeComponent.getCurrentMode() == Mode.WINCH_GREEN) 
			statsComponent.applyModifiers(entity);
	}
	
	private void onContinuityTick(LivingEntity entity, IAbility ability) {
		// Checked on every tick of the phase, so taking the suit off ends the ability within one
		// tick and drops the Winch stats at once.
		if(!ModifiedHumanHelper.hasSuitActive(entity)) {
			continuousComponent.stopContinuity(entity);
			statsComponent.removeModifiers(entity);
			}
		if (this.altModeComponent.getCurrentMode() == Mode.STEALTH_BLACK) {
			// The 20-tick effect is renewed on every tick, so stealth lasts as long as the phase
			// runs in this mode. It runs out about 20 ticks after the phase ends or the mode
			// changes.
			entity.func_195064_c(new EffectInstance((Effect) CartEffects.STEALTH.get(), 20, 0, false, false));
			}	
		}
			
	/**
	 * The stat modifiers are removed whatever the mode is now, since the player may have switched
	 * away from Winch mid-use.
	 */
	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		// Removal runs on every end, including ends triggered by the suit check, so no stat gain
		// outlives the phase.
		statsComponent.removeModifiers(entity);
		// Worked example: if the component reports the full 400 ticks, the cooldown is 100 + 400 =
		// 500 ticks, the tooltip's upper bound. A phase stopped at once gives about 100 ticks, the
		// lower bound.
		cooldownComponent.startCooldown(entity, 100 + continuousComponent.getContinueTime());
	}
	
	/**
	 * Hits change nothing unless the phase is running. One roll in [0, 100) serves every check,
	 * and each threshold is tied to a mode, so only the current mode can fire. For example, a roll
	 * of 20.3 sets off the sparkling explosion (20.3 ≤ 35) but misses the poison check (20.3 >
	 * 10).
	 */
	private boolean hitEvent(LivingEntity entity, LivingEntity target, ModDamageSource source, IAbility ability) {
		if (continuousComponent.isContinuous()) {		

			double ran = Math.random() * 100.0D;
	
	        // In this mode the damage source is changed on every hit, whatever the roll.
	        if (this.altModeComponent.getCurrentMode() == Mode.SPARKLING_RED) 
	        	source.bypassLogia().func_94540_d();
	        
	        // Every hit in shock mode bypasses Logia, is marked internal and gets a piercing value
	        // of 0.85, before and apart from the 5% stun roll.
	        if (this.altModeComponent.getCurrentMode() == Mode.ELECTRIC_SHOCK_BLUE) 
	        	source.bypassLogia().setInternal().setPiercing(0.85F);
	        
			if(ran <= 35D && this.altModeComponent.getCurrentMode() == Mode.SPARKLING_RED) {
			// The sparkling proc first gives the target a 60-tick effect, then adds particles and
			// an explosion.
			target.func_195064_c(new EffectInstance(Effects.field_76421_d, 60, 0));
			// The particles appear at the target's x and z, with y raised by a height taken from
			// the user. The other modes place their particles the same way.
			WyHelper.spawnParticleEffect((ParticleEffect) CartParticleEffects.SPARKLING_PUNCH.get(), entity, target.func_226277_ct_(), target.func_226278_cu_() + entity.func_70047_e(), target.func_226281_cx_());
			// A small explosion centred on the target: power 0.5 and a fixed 30 damage to
			// entities, with sound and smoke but no block damage, knockback or fire.
			ExplosionAbility explosion = AbilityHelper.newExplosion(entity, entity.field_70170_p, target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), 0.5F);
			explosion.setDamageEntities(true);
			explosion.setDestroyBlocks(false);
			explosion.disableExplosionKnockback();
			explosion.setFireAfterExplosion(false);
			explosion.setExplosionSound(true);
			explosion.setStaticDamage(30F);
			explosion.setSmokeParticles((ParticleEffect) new CommonExplosionParticleEffect(1));
			explosion.doExplosion();
			}
		
			if(ran <= 10D && this.altModeComponent.getCurrentMode() == Mode.POISON_PINK) {
			// The poison proc fires on 10% of rolls and applies a 100-tick effect at amplifier 2,
			// then particles.
			target.func_195064_c(new EffectInstance(Effects.field_76436_u, 100, 2));
			WyHelper.spawnParticleEffect((ParticleEffect) CartParticleEffects.POISON_PUNCH.get(), entity, target.func_226277_ct_(), target.func_226278_cu_() + entity.func_70047_e(), target.func_226281_cx_());
			}
		
			// Shock and stealth share this 5% threshold. Shock roots the target for 10 ticks and
			// blocks its knockback; stealth makes it dizzy for 60 ticks.
			if(ran <= 5D) {
			if(this.altModeComponent.getCurrentMode() == Mode.ELECTRIC_SHOCK_BLUE) {
				target.func_195064_c(new EffectInstance((Effect) ModEffects.MOVEMENT_BLOCKED.get(), 10, 0));
				target.func_195064_c(new EffectInstance((Effect) ModEffects.ANTI_KNOCKBACK.get(), 10, 0));
				WyHelper.spawnParticleEffect((ParticleEffect) CartParticleEffects.SHOCK_PUNCH.get(), entity, target.func_226277_ct_(), target.func_226278_cu_() + entity.func_70047_e(), target.func_226281_cx_());
				}
			if(this.altModeComponent.getCurrentMode() == Mode.STEALTH_BLACK) 
				target.func_195064_c(new EffectInstance((Effect) ModEffects.DIZZY.get(), 60, 0));
				}
			
			// Winch uses no roll: every hit during the phase spawns particles, and the extra
			// damage comes from the stat modifiers.
			if(this.altModeComponent.getCurrentMode() == Mode.WINCH_GREEN) {
				WyHelper.spawnParticleEffect((ParticleEffect) CartParticleEffects.WINCH_PUNCH.get(), entity, target.func_226277_ct_(), target.func_226278_cu_() + entity.func_70047_e(), target.func_226281_cx_());
		  	   	}
			}
		// Returns true on every hit, whether or not the phase was running or an effect fired.
		return true;
	}
	
	/**
	 * The lastMode values 0 to 4 equal the Mode ordinal minus one. NONE only resets the icon and
	 * name.
	 */
	private void onAltModeChange(LivingEntity entity, IAbility ability, Mode mode) {
		// Called by the mode component's listener whenever the mode changes, so the display
		// matches the mode even while a phase is running.
		if (mode == Mode.NONE) {
			super.setDisplayIcon(SUIT_ABILITY_ICON);
			super.setDisplayName(SUIT_ABILITY_THREE);
		} else if (mode == Mode.POISON_PINK) {
			super.setDisplayIcon(POISON_STRIKE_ICON);
			super.setDisplayName(POISON_STRIKE_NAME);
			this.lastMode = 0;
		} else if (mode == Mode.SPARKLING_RED) {
			super.setDisplayIcon(SPARKLING_STRIKE_ICON);
			super.setDisplayName(SPARKLING_STRIKE_NAME);
			this.lastMode = 1;
		} else if (mode == Mode.ELECTRIC_SHOCK_BLUE) {
			super.setDisplayIcon(SHOCKING_STRIKE_ICON);
			super.setDisplayName(SHOCKING_STRIKE_NAME);
			this.lastMode = 2;
		} else if (mode == Mode.STEALTH_BLACK) {
			super.setDisplayIcon(STEALTH_STRIKE_ICON);
			super.setDisplayName(STEALTH_STRIKE_NAME);
			this.lastMode = 3;
		} else if (mode == Mode.WINCH_GREEN) {
			super.setDisplayIcon(WINCH_STRIKE_ICON);
			super.setDisplayName(WINCH_STRIKE_NAME);
			this.lastMode = 4;
		}
	}
	
	/**
	 * Each switch method only sets the mode; the listener does the rest. A switch during a phase
	 * changes hit behaviour at once, but stat modifiers stay until the phase ends.
	 */
	public void switchNone(LivingEntity entity) {
		this.altModeComponent.setMode(entity, Mode.NONE);
	}
	
	public void switchPoisonPink(LivingEntity entity) {
		this.altModeComponent.setMode(entity, Mode.POISON_PINK);
	}
	
	public void switchSparklingRed(LivingEntity entity) {
		this.altModeComponent.setMode(entity, Mode.SPARKLING_RED);
	}
	
	public void switchShockBlue(LivingEntity entity) {
		this.altModeComponent.setMode(entity, Mode.ELECTRIC_SHOCK_BLUE);
	}

	public void switchStealthBlack(LivingEntity entity) {
		this.altModeComponent.setMode(entity, Mode.STEALTH_BLACK);
	}
	
	public void switchWinchGreen(LivingEntity entity) {
		this.altModeComponent.setMode(entity, Mode.WINCH_GREEN);
	}
	
	/**
	 * Needs both the modified-human race and at least 7000 doriki. For example, 6999.5 doriki
	 * fails even with the right race.
	 */
	private static boolean canUnlock(LivingEntity user) {
		IEntityStats props = (IEntityStats) EntityStatsCapability.get(user);
		boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);
		return race && props.getDoriki() >= 7000D;
	}

	/**
	 * NONE comes first so that the five real modes hold ordinals 1 to 5. Reordering the constants
	 * would break the ordinal-minus-one match with lastMode noted above.
	 */
	public static enum Mode {
		NONE, POISON_PINK, SPARKLING_RED, ELECTRIC_SHOCK_BLUE, STEALTH_BLACK, WINCH_GREEN;
	}
}
