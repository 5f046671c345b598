/*
 * Defines a three-sword style ability that charges and then dashes through enemies in one of two
 * modes. A use clears the hit record, checks the sword requirement and starts a 20-tick charge.
 * The charge end wears both held items and starts the continuous phase: its start event sets the
 * launch velocity and its tick event deals area damage. The alternate mode throws the user upward
 * and, from the fifteenth continuous tick, drives them down while hitting a wider radius; the
 * standard mode is a 10-tick horizontal dash. The cooldown begins only when the continuous phase
 * ends, and a mode change swaps the shown name and icon.
 */
package net.talsario.cartaddon.abilities.santoryu;

import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ToraGariAbility extends Ability {

	/**
	 * Selects the behaviour of every later phase: the charge end, the continuity start and the
	 * continuity tick each branch on it.
	 */
	public enum Mode { STANDARD, Ul_TORA_GARI }
	
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "tora_gari", ImmutablePair.of("", null));
	private static final int CHARGE_TIME = 12;
	private static final int COOLDOWN = 300;
	private static final float DAMAGE = 20F;
	private static final int RANGE = 5;
	
    public static final AbilityCore<ToraGariAbility> INSTANCE;
	
	/**
	 * Charge events run in the order start, tick, end; the end event is the one that calls
	 * startContinuity, so the dash depends on it.
	 */
	private final ChargeComponent chargeComponent = new ChargeComponent(this).addStartEvent(this::startChargeEvent).addTickEvent(this::duringChargeEvent).addEndEvent(this::stopChargeEvent);
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	private final DealDamageComponent damageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final PoolComponent poolComponent;
    /**
     * Starts in STANDARD; the change listener registered in the constructor keeps the display name
     * and icon in step with the mode.
     */
    public AltModeComponent<Mode> altModeComponent;
	private final ContinuousComponent continuousComponent;
	private final HitTrackerComponent hitTrackerComponent;
	
	private static final ResourceLocation DEFAULT_ICON = new ResourceLocation("cartaddon", "textures/abilities/tora_gari.png");
	private static final ResourceLocation ALT_ICON = new ResourceLocation("cartaddon", "textures/abilities/ul_tora_gari.png");
	
	private static final TranslationTextComponent DEFAULT = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.tora_gari", "Tora Gari"));
	private static final TranslationTextComponent ALT = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.ul_tora_gari", "Ul-Tora Gari"));
	
	public ToraGariAbility(AbilityCore<ToraGariAbility> core) {
		super(core);
		this.isNew = true;
		this.poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);
		// The start handler sets the velocity once, the tick handler does all the hitting, and the
		// end handler starts the cooldown.
		this.continuousComponent = new ContinuousComponent(this, true).addStartEvent(100, this::onContinuityStart).addTickEvent(this::onContinuityTick).addEndEvent(this::onContinuityEnd);
        this.hitTrackerComponent = new HitTrackerComponent(this);
        this.altModeComponent = new AltModeComponent<Mode>(this, Mode.class, Mode.STANDARD, true).addChangeModeEvent((entity, ability, mode) -> this.onAltModeChange(entity, ability, mode));
        this.addComponents(this.continuousComponent, this.hitTrackerComponent, altModeComponent, this.poolComponent, this.chargeComponent, this.animationComponent, this.damageComponent, this.rangeComponent);
		// Usability is gated by the Santoryu check here, and onUseEvent repeats a player check
		// with a chat message so the user learns why nothing happened.
		this.addCanUseCheck(AbilityLimits::requiresSantoryu);
	    this.addUseEvent(this::onUseEvent);
	}
	
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Hits are cleared at every use so that a target struck during the previous dash can be
        // struck again; both tick branches consult canHit before damaging.
        this.hitTrackerComponent.clearHits();
        // Non-players skip the Santoryu check but still need swordsman abilities; a failure sends
        // the message and returns before charging, so no durability cost or cooldown follows.
        if ((entity instanceof PlayerEntity && !AbilityLimits.canUseSantoryu((PlayerEntity) entity)) || !AbilityHelper.canUseSwordsmanAbilities(entity)) {
            entity.func_145747_a((ITextComponent)new StringTextComponent("You must be using three swords to use this ability!"), entity.func_110124_au());
            return;
        }
        // The charge length of 20 matches the value shown by the charge tooltip in the static
        // block.
        this.chargeComponent.startCharging(entity, 20F);
    }
	
	private void startChargeEvent(LivingEntity entity, IAbility ability) {
		this.animationComponent.start(entity, ModAnimations.RAISE_ARMS);
	}
	
	private void duringChargeEvent(LivingEntity entity, IAbility ability) {
		// The effect lasts 2 ticks with amplifier 1 and is reapplied on every charge tick, so it
		// holds only while charging and wears off right after.
		entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 2, 1));
	}
	
	private void stopChargeEvent(LivingEntity entity, IAbility ability) {
	    // This runs on every charge end.
	    if (entity instanceof PlayerEntity) {
	        PlayerEntity player = (PlayerEntity) entity;
	        ItemStack stack = player.func_184614_ca();
	        // Both held stacks take the same call with amount 1, each callback naming its own
	        // slot; only players pay this item cost.
	        stack.func_222118_a(1, entity, user -> {
	            user.func_213361_c(EquipmentSlotType.MAINHAND);
	        });
	        stack = player.func_184592_cb();
	        stack.func_222118_a(1, entity, user -> {
	            user.func_213361_c(EquipmentSlotType.OFFHAND);
	        });
	    }
	    this.animationComponent.stop(entity);

	    // The alternate mode starts continuity without a tick count, leaving the stop to the tick
	    // handler's ground check, while the standard dash passes 10.
	    if (altModeComponent.isMode(Mode.Ul_TORA_GARI)) {
	        this.continuousComponent.startContinuity(entity);
	    }
	    else this.continuousComponent.startContinuity(entity, 10);
	}
	
	public void onContinuityStart(LivingEntity entity, IAbility dashAbility) {

		if (altModeComponent.isMode(Mode.Ul_TORA_GARI)) {
            // A propulsion of 1.1 gives the horizontal push, and the vertical speed is replaced by
            // 1.75 to throw the user upward for the dive that follows.
            Vector3d speed = WyHelper.propulsion(entity, 1.1, 1.1);
            AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, 1.75, speed.field_72449_c);
		}
		else {
// Multiplying the look vector by (2, 0, 2) doubles the horizontal part and drops the pitch: a look
// of (0.6, -0.2, 0.8) becomes a velocity of (1.2, 0.1, 1.6), with the 0.1 lifting the user
// slightly.
Vector3d speed = entity.func_70040_Z().func_216372_d(2.0, 0.0, 2.0);
		AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, 0.1, speed.field_72449_c);
		}
	}
	
    private void onContinuityTick(LivingEntity entity, IAbility ability) {
    	
    	if (altModeComponent.isMode(Mode.Ul_TORA_GARI)) {

    		// For the first 15 continuous ticks this branch does nothing and the launch velocity
    		// carries the user up; from tick 15 on, every tick forces a vertical speed of -3 and
    		// hits targets.
    		if (this.continuousComponent.getContinueTime() >= 15.0F) {
    			// Dive back down, hitting everything around until the user lands
    			Vector3d speed = entity.func_70040_Z().func_216372_d(1.25, 1.0, 1.25);
                AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, -3.0, speed.field_72449_c);
        		// The radius scales with the user's race width: a scale of 1.0 gives 4.5 blocks
        		// and 2.0 gives 9. The user is removed from the list so they cannot damage
        		// themselves.
        		final List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, 4.5F * AbilityLimits.raceScaleWidth(entity));
        		targets.remove(entity);
        		// One damage source is built per tick and shared by all targets, marked as slash
        		// with 0.25 piercing.
        		final AbilityDamageSource source = (AbilityDamageSource)ModDamageSource.causeAbilityDamage(entity, this.getCore()).setSlash().setPiercing(0.25F);
        		for (final LivingEntity target : targets) {
        			// A target must pass canHit and the user's func_70685_l check; only when
        			// hurtTarget returns true does it get 15 ticks of UNCONSCIOUS.
        			if (this.hitTrackerComponent.canHit(target) && entity.func_70685_l(target)) {
        				if (this.dealDamageComponent.hurtTarget(entity, target, 45.0F, source)) {
        					target.func_195064_c(new EffectInstance(ModEffects.UNCONSCIOUS.get(), 15));
        				}
        			}
        		}
        		// This stop ends the alternate mode's continuity, which in turn runs
        		// onContinuityEnd and starts the cooldown.
        		if (entity.func_233570_aj_()) {
        	        this.continuousComponent.stopContinuity(entity);
        	    }
    		}
    		
    	}
    	
    	else if (entity.func_70089_S()) {
			// The standard dash hits in a fixed 1.8 radius that is not scaled by race, for 25
			// damage with the component's default source, and only while func_70089_S holds for
			// the user.
			final List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, 1.8F);
	    	targets.remove(entity);
			
	    	for (final LivingEntity target : targets) {
	            if (this.hitTrackerComponent.canHit(target)) {
	                if (this.dealDamageComponent.hurtTarget(entity, target, 25.0F)) {
	                	target.func_195064_c(new EffectInstance(ModEffects.UNCONSCIOUS.get(), 15));
	                }
	            }
	        }
		}
    	
    }
    
    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
		// The 250-tick cooldown starts only here, so it counts from the end of the dash, not from
		// the use.
		this.cooldownComponent.startCooldown(entity, 250);
    }
    
    private void onAltModeChange(LivingEntity entity, IAbility ability, Mode mode) {
        // Each branch sets the name and the icon together so the two always match the current
        // mode.
        if (mode == Mode.STANDARD) {
            super.setDisplayName(ToraGariAbility.DEFAULT);
            super.setDisplayIcon(ToraGariAbility.DEFAULT_ICON);
        } else if (mode == Mode.Ul_TORA_GARI) {
            super.setDisplayName(ToraGariAbility.ALT);
            super.setDisplayIcon(ToraGariAbility.ALT_ICON);
        }
    }
	
	/**
	 * Only players can unlock it, and they need both the Santoryu fighting style and a finished
	 * SANTORYU_TRIAL_04 quest.
	 */
	private static boolean canUnlock(LivingEntity entity) {
        if (!(entity instanceof PlayerEntity)) {
            return false;
        }
        final PlayerEntity player = (PlayerEntity)entity;
        final IEntityStats props = (IEntityStats)EntityStatsCapability.get((LivingEntity)player);
        final IQuestData questProps = (IQuestData)QuestDataCapability.get((LivingEntity)player);
        return props.getFightingStyle().equals(CartValues.SANTORYU) && questProps.hasFinishedQuest(CartQuests.SANTORYU_TRIAL_04);
    }
	
	static {
		// The range tooltip uses RANGE / 2.0F, so the integer 5 over the float 2.0 gives 2.5,
		// shown as a line range; the charge line shows 20, the same value passed to startCharging.
		INSTANCE = new AbilityCore.Builder("Tora Gari", AbilityCategory.STYLE, ToraGariAbility::new)
		.addDescriptionLine(ToraGariAbility.DESCRIPTION)
		.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {
                AbilityDescriptionLine.NEW_LINE,
                (AbilityDescriptionLine.IDescriptionLine) DealDamageComponent.getTooltip(DAMAGE),
                (AbilityDescriptionLine.IDescriptionLine) ChargeComponent.getTooltip(20.0F),
                (AbilityDescriptionLine.IDescriptionLine) CooldownComponent.getTooltip(COOLDOWN),
                (AbilityDescriptionLine.IDescriptionLine) RangeComponent.getTooltip(RANGE / 2.0F, RangeComponent.RangeType.LINE)
        })
		.setSourceHakiNature(SourceHakiNature.IMBUING)
		.setSourceType(new SourceType[]{SourceType.SLASH})
		.setUnlockCheck(ToraGariAbility::canUnlock)
		.build();
	}
}
