/*
 * A toggle that, while active, raises the user's punch damage by a flat 6 and shows a limb
 * overlay. Using it starts continuity for up to 600 ticks. The start event switches the equipped
 * Buto and KiryuKirikugi abilities to their ALTERNATE modes, and the end event reverts them. The
 * cooldown is set at the end from the time spent active. The ability unlocks only for players who
 * use the Hasshoken style and have finished the fifth Hasshoken trial.
 */
package net.talsario.cartaddon.abilities.hasshoken;

import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartResources;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityOverlay;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.SkinOverlayComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class OgiFocusAbility extends Ability
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "ogi_focus",
		    new Pair[] {
			        ImmutablePair.of("The user heats up their leg, dealing additional damage and shortly setting the target on fire (Enhances all Blackleg attacks)", null) });
	/**
	 * The tooltip's 80 and 680 are the minimum and maximum of the cooldown computed in
	 * onContinuityEndEvent. The 600 matches the duration passed in onUseEvent; change them
	 * together.
	 */
	public static final AbilityCore<OgiFocusAbility> INSTANCE = 
		new AbilityCore.Builder<>("Ogi Focus", AbilityCategory.STYLE, OgiFocusAbility::new)
		.addDescriptionLine(DESCRIPTION)
		.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(80, 680), ContinuousComponent.getTooltip(600), ChangeStatsComponent.getTooltip())
		.setUnlockCheck(OgiFocusAbility::canUnlock)
		.setSourceElement(SourceElement.SHOCKWAVE)
		.build();

	 private static final AbilityOverlay OVERLAY = new AbilityOverlay.Builder()
			 .setTexture(CartResources.KAGAMIYAMA)
			 .setColor("#000080")
			 .setOverlayPart(AbilityOverlay.OverlayPart.LIMB)
			 .build();
	
	/**
	 * Must stay below INSTANCE. It is built with INSTANCE, which static initialization in textual
	 * order has already filled in here. The fixed UUID gives the modifier the same identity on
	 * every activation. It adds 6 through ADDITION.
	 */
	private static final AbilityAttributeModifier FOCUS_STRENGTH_MODIFIER = new AbilityAttributeModifier(UUID.fromString("1c0e6b2b-6495-41b1-aed7-de1ce6fcbb72"), INSTANCE, 
			"Ogi Focus Attack Modifier", 6, AttributeModifier.Operation.ADDITION);

	private final ContinuousComponent continuousComponent;
	private final SkinOverlayComponent skinOverlayComponent;
	private final ChangeStatsComponent statsComponent;
	
	public OgiFocusAbility(AbilityCore<OgiFocusAbility> core)
	{
		super(core);
		
		this.isNew = true;
		
		this.continuousComponent = new ContinuousComponent(this, true)
	    		.addStartEvent(100, this::onContinuityStartEvent)
	    		.addTickEvent(100, this::onContinuityTickEvent)
	            .addEndEvent(100, this::onContinuityEndEvent);
	    
	    this.skinOverlayComponent = new SkinOverlayComponent(this, OVERLAY);
	    
	    this.statsComponent = new ChangeStatsComponent(this);
	    
	    // Ignores the entity and checks only this ability's own continuity. As a result, the
	    // PUNCH_DAMAGE bonus is tied to the ability being active.
	    Predicate<LivingEntity> isContinuityActive = (entity) -> {
            return this.continuousComponent.isContinuous();
        };
        
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, FOCUS_STRENGTH_MODIFIER, isContinuityActive);
        
        this.addComponents(this.continuousComponent, this.skinOverlayComponent, this.statsComponent);
        
        this.addUseEvent(this::onUseEvent);
	}
	
	private void onUseEvent(LivingEntity entity, IAbility ability)
	{
		// Runs continuity for at most 600 ticks. The cooldown in the end event therefore never
		// exceeds 80 + 600.
		this.continuousComponent.triggerContinuity(entity, 600);
	}
	
	private void onContinuityStartEvent(LivingEntity entity, IAbility ability) 
    {
		this.skinOverlayComponent.showAll(entity);
		
		// Each lookup returns null when the ability is not equipped, which the null checks handle.
		// The ALT_MODE lookup is optional, so an ability lacking that component is left alone.
		IAbilityData abilityProps = AbilityDataCapability.get(entity);
		
		ButoAbility buto = abilityProps.getEquippedAbility(ButoAbility.INSTANCE);
		
		if(buto != null) {
			buto.getComponent(ModAbilityKeys.ALT_MODE).ifPresent((altModeComponent) -> {
				
				// Any ability switched here must also be reverted in onContinuityEndEvent, or it
				// stays in ALTERNATE mode after the focus ends.
				altModeComponent.setMode(entity, ButoAbility.Mode.ALTERNATE);
            });
		}
		
		KiryuKirikugiAbility kiryu = abilityProps.getEquippedAbility(KiryuKirikugiAbility.INSTANCE);
		
		if(kiryu != null) {
			kiryu.getComponent(ModAbilityKeys.ALT_MODE).ifPresent((altModeComponent) -> {
				
				altModeComponent.setMode(entity, KiryuKirikugiAbility.Mode.ALTERNATE);
            });
		}
    }
	
	private void onContinuityTickEvent(LivingEntity entity, IAbility ability)
	{
		
	}
	
	private void onContinuityEndEvent(LivingEntity entity, IAbility ability) 
    {
		// The overlay is hidden before the cooldown starts. The alternate modes are then reverted
		// for the same two abilities that the start event switched.
		this.skinOverlayComponent.hideAll(entity);
		
		// The cooldown grows with time spent active. Ending after 200 ticks gives 80 + 200 = 280
		// ticks; running the full 600 gives 680.
		this.cooldownComponent.startCooldown(entity, 80 + this.continuousComponent.getContinueTime());
		
		IAbilityData abilityProps = AbilityDataCapability.get(entity);
		
		ButoAbility buto = abilityProps.getEquippedAbility(ButoAbility.INSTANCE);
		
		if(buto != null) {
			buto.getComponent(ModAbilityKeys.ALT_MODE).ifPresent((altModeComponent) -> {
				
				// Restores the default mode rather than the previous one. A mode the player had
				// set by hand before the focus is therefore not kept.
				altModeComponent.revertToDefault(entity);
            });
		}
		
		KiryuKirikugiAbility kiryu = abilityProps.getEquippedAbility(KiryuKirikugiAbility.INSTANCE);
			
		if(kiryu != null) {
			kiryu.getComponent(ModAbilityKeys.ALT_MODE).ifPresent((altModeComponent) -> {
						
				altModeComponent.revertToDefault(entity);
            });
		}
	}
	
	/**
	 * Same shape as the Hasshoken unlock checks elsewhere, but gated on the fifth trial.
	 * Non-players are always refused.
	 */
	private static boolean canUnlock(LivingEntity entity) {
        if(!(entity instanceof PlayerEntity)) return false;
            
        PlayerEntity player = (PlayerEntity) entity;
            
        IEntityStats props = EntityStatsCapability.get(player);
            
        IQuestData questProps = QuestDataCapability.get(player);
            
    	return props.getFightingStyle().equals(CartValues.HASSHOKEN) &&
    			questProps.hasFinishedQuest(CartQuests.HASSHOKEN_TRIAL_05);
	}
}
