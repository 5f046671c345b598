/*
 * A grab-and-bite ability that works only while the user is in the CartMorphs.SEIRYU_FLY morph and
 * passes both registered can-use checks. Using it starts a continuity of HOLD_TIME ticks. On each
 * tick the handler keeps a grabbed target or looks for one within RANGE, and deals 7 damage every
 * tenth tick. It stops early once the checks fail or the grab cannot continue. However the
 * continuity ends, the end handler releases the grab and starts the COOLDOWN.
 */
package net.talsario.cartaddon.abilities.uoseriyu.artificial;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.abilities.uoseriyu.UoSeiryuHelper;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GrabEntityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;

// Uses GrabEntityComponent
public class ArtificialSeiryuChompAbility extends Ability {
    
    /**
     * Resets the display icon to DEFAULT_ICON on each equip, which is the same icon the
     * constructor sets.
     */
    public void equipEvent(LivingEntity entity, Ability ability) {
      this.setDisplayIcon(DEFAULT_ICON);
    }
    
    private static final ResourceLocation DEFAULT_ICON = new ResourceLocation("cartaddon", "textures/abilities/artificial_seiryu_chomp.png");
    private static final ResourceLocation ALT_ICON = new ResourceLocation("cartaddon", "textures/abilities/alts/seiryu_chomp.png");
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "seiryu_chomp", new Pair[]{ImmutablePair.of("The user chomps down on their opponent, causing them to bleed.", (Object)null)});
    private static final float RANGE = 4.0F;
    /**
     * Cooldown in ticks. In this class it is started only from onContinuityEnd, and the tooltip
     * reads the same constant.
     */
    private static final int COOLDOWN = 340;
    /**
     * Continuity length in ticks, passed to triggerContinuity and shown in the tooltip. Bites can
     * land at continue times 10, 20 and so on within this window.
     */
    private static final int HOLD_TIME = 60;
    /**
     * The tooltip damage 7 is a literal. Keep it in step with the matching literal in the
     * handlers below.
     */
    public static final AbilityCore<ArtificialSeiryuChompAbility> INSTANCE = (new AbilityCore.Builder("Artificial Seiryu Chomp", AbilityCategory.DEVIL_FRUITS, ArtificialSeiryuChompAbility::new)).addDescriptionLine(DESCRIPTION).addDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip()}).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(7.0F), ContinuousComponent.getTooltip(HOLD_TIME), CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE)}).setSourceHakiNature(SourceHakiNature.SPECIAL).build();

    private final ContinuousComponent continuousComponent;
    private final RangeComponent rangeComponent;
    private final RequireMorphComponent requireMorphComponent;
    private final GrabEntityComponent grabEntityComponent;
    private final DealDamageComponent dealDamageComponent;
    private final PoolComponent poolComponent;

    /**
     * Builds every component the handlers rely on. The continuity drives the start, tick and end
     * events, the pool puts the ability in ModAbilityPools.GRAB_ABILITY, and the morph requirement
     * ties use to SEIRYU_FLY. The can-use checks registered here run again on each tick through
     * super.canUse. If canUseMomentumAbilities or usingKaenDaiko fails partway through a hold, the
     * bite ends.
     */
    public ArtificialSeiryuChompAbility(AbilityCore<ArtificialSeiryuChompAbility> core) {
        super(core);
        
        super.setDisplayIcon(DEFAULT_ICON);
        
        this.continuousComponent = new ContinuousComponent(this, true); 
        this.continuousComponent.addStartEvent(this::onContinuityStart).addTickEvent(this::onContinuityTick).addEndEvent(this::onContinuityEnd);
        
        this.rangeComponent = new RangeComponent(this);
        this.dealDamageComponent = new DealDamageComponent(this);
        this.poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY, new AbilityPool2[0]);
        this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.SEIRYU_FLY.get(), new MorphInfo[0]);
        this.grabEntityComponent = new GrabEntityComponent(this, false, true, 5.0F);
        
        super.isNew = true;
        
        super.addComponents(new AbilityComponent[] {this.poolComponent, this.dealDamageComponent, this.continuousComponent, this.rangeComponent, this.requireMorphComponent, this.grabEntityComponent});
        super.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        super.addCanUseCheck(UoSeiryuHelper::usingKaenDaiko);
        super.addUseEvent(this::onUseEvent);
        this.addEquipEvent(this::equipEvent);
    }

    /**
     * Only starts the timed continuity; all grabbing, damage and cleanup happen in the continuity
     * events.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) {
      this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

	private void onContinuityStart(LivingEntity entity, IAbility ability) {		
	    if (!entity.field_70170_p.field_72995_K) {
	    	
	    }
    }

    /**
     * Keeps the hold going only while super.canUse still passes and either nothing is grabbed yet
     * or the grab can continue. Otherwise it stops the continuity, which runs onContinuityEnd.
     */
    private void onContinuityTick(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            // The target is read before grabNearest runs. An entity grabbed during this tick is
            // therefore only passed to hurtTarget from the next tick on.
            LivingEntity grabbedTarget = this.grabEntityComponent.getGrabbedEntity();
            if (!super.canUse(entity).isFail() && (grabbedTarget == null || this.grabEntityComponent.canContinueGrab(entity))) {
                if (grabbedTarget == null) {
                	// Looks for the nearest entity within RANGE (4.0), and only while nothing is
                	// held.
                	this.grabEntityComponent.grabNearest(entity, RANGE, 1.4F, false);
                }
                // Damage is spaced by the continue time and fires only when that time is a
                // multiple of 10, for example at 10, 20 and 30 but not at 15.
                if (this.continuousComponent.getContinueTime() % 10.0F == 0.0F) {
                	this.dealDamageComponent.hurtTarget(entity, grabbedTarget, 7.0F);
                }
            } else {
                // Stopping here leads into onContinuityEnd, so an early stop still releases the
                // grab and starts the cooldown.
                this.continuousComponent.stopContinuity(entity);
            }
        }
    }

	/**
	 * Shared exit for both a timeout and an early stop: it frees any grabbed entity and then
	 * starts the 340-tick cooldown.
	 */
	private void onContinuityEnd(LivingEntity entity, IAbility ability) {	
        if (!entity.field_70170_p.field_72995_K) {
        	this.grabEntityComponent.release(entity);
        	super.cooldownComponent.startCooldown(entity, COOLDOWN);
        }
    }
	
}
