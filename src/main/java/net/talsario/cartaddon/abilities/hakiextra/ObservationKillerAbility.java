/*
 * Defines a Haki ability that charges briefly around its user and, when the charge ends, shuts off
 * the observation abilities of nearby enemies. Using the ability starts a charge. The start event
 * picks a radius and mastery tier from the user's total Haki experience and builds a lightning
 * discharge effect sized from that radius. The tick event plays a periodic sound and ends the
 * effect if the user dies. The end event disrupts targets, starts the cooldown and lets the effect
 * fade. The discharge, color, radius and mastery fields carry state from the start event to the
 * later events of the same charge.
 */
package net.talsario.cartaddon.abilities.hakiextra;

import java.awt.Color;
import java.util.Collection;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.haki.HaoshokuHakiInfusionAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.KenbunshokuHakiAuraAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.KenbunshokuHakiFutureSightAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.HakiHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.haki.HakiDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.haki.IHakiData;
import xyz.pixelatedw.mineminenomi.entities.LightningDischargeEntity;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ObservationKillerAbility extends Ability 
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "observation_killer", 
            ImmutablePair.of("Spreads bubbles on enemies around, leaving them weakened and immobile", null));
    private static final float COOLDOWN = 1000.0F;
    public static final float RANGE = 25.0F;
    /**
     * Overuse threshold handed to HakiHelper.checkForHakiOveruse when the charge ends; it is
     * static, so one value applies to every instance.
     */
    public static int overuse = 1500;
    /**
     * Effect created at each charge start and later shortened through setAliveTicks; it stays null
     * until the first charge starts.
     */
    private LightningDischargeEntity discharge;
    /**
     * Outline color of the effect; it starts red and is replaced only for players, so other users
     * keep the last value set.
     */
    private Color color = new Color(0xff0000);
    /**
     * Tier radius from the last charge start, 10, 25 or 40; it sets the effect's length, not the
     * enemy search range.
     */
    private int radius = 0;
    /**
     * Tier 0, 1 or 2, chosen together with radius; tier 2 doubles the effect's density and tier 0
     * splits it.
     */
    private int haoMastery = 0;

    /**
     * Registers the name, category, constructor, description, tooltips for COOLDOWN and for RANGE
     * as an area of effect, and canUnlock as the unlock rule.
     */
    public static final AbilityCore<ObservationKillerAbility> INSTANCE = (new AbilityCore.Builder("Observation Killer", 
    		AbilityCategory.HAKI, ObservationKillerAbility::new)).addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {AbilityDescriptionLine.NEW_LINE, 
                                                                CooldownComponent.getTooltip(COOLDOWN),
                                                                RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE)})
            .setSourceHakiNature(SourceHakiNature.SPECIAL).setUnlockCheck(ObservationKillerAbility::canUnlock).build();
    
    private final RangeComponent rangeComponent;
    private final ChargeComponent chargeComponent;
    
    public ObservationKillerAbility(AbilityCore<ObservationKillerAbility> core) 
    {
        super(core);
        this.rangeComponent = new RangeComponent(this);
        // Wires the three charge callbacks; the start, tick and end events all read the fields set
        // in startChargeEvent.
        this.chargeComponent = new ChargeComponent(this).addStartEvent(this::startChargeEvent).addTickEvent(this::duringChargeEvent).addEndEvent(this::endChargeEvent);
        this.isNew = true;
        super.addComponents(new AbilityComponent<?>[] { this.chargeComponent, this.rangeComponent });
        super.addUseEvent(this::onUseEvent);
    }
    
    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
    	// A use only begins a charge of 10; every effect of the ability comes from the charge
    	// callbacks.
    	this.chargeComponent.startCharging(entity, 10.0F);
    }
    
    private void startChargeEvent(LivingEntity entity, IAbility ability)
    {
    	 entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.HAKI_RELEASE_SFX.get(), SoundCategory.PLAYERS, 3.0F, 0.5F + entity.func_70681_au().nextFloat());
    	 
    	 IHakiData hakiProps = (IHakiData)HakiDataCapability.get(entity);
    	 // Total Haki experience divided by 100. For example, 150 experience gives 1.5, which is
    	 // tier 1 with radius 25; 100 gives 1.0, still tier 0; 200 gives 2.0, tier 2 with radius
    	 // 40.
    	 float haoLevel = hakiProps.getTotalHakiExp() / 100F;
    	 if (haoLevel <= 1) {
    		 radius = 10;
    		 haoMastery = 0;
    	 }
    	 else if (haoLevel > 1 && haoLevel <= 1.75) {
    		 radius = 25;
    		 haoMastery = 1;
    	 }
    	 else if (haoLevel > 1.75) {
    		 radius = 40;
    		 haoMastery = 2;
    	 }	
    	 
    	 if(entity instanceof PlayerEntity) {
    		 color = new Color(HakiHelper.getHaoshokuColour(entity));
    	 }
    	 
		 // The effect starts 1.5 blocks above the user and takes the user's rotation; its
		 // remaining settings follow from the tier chosen above.
		 discharge = new LightningDischargeEntity(entity, entity.func_226277_ct_(), entity.func_226278_cu_() + 1.5D, entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A);
		 // An alive-ticks value of -1 is set first; for players it is replaced by 40 right after
		 // the effect is added to the world.
		 discharge.setAliveTicks(-1);
		 discharge.setUpdateRate(8);
		 // Length is twice the tier radius, e.g. 20 for tier 0 and 80 for tier 2.
		 discharge.setLightningLength(radius * 2);
		 discharge.setColor(new Color(0, 0, 0, 100));
		 discharge.setOutlineColor(color);
		 discharge.setRenderTransparent();
		 discharge.setDetails(16);
		 // Tier 2 uses density 32 and the other tiers use 16.
		 int density = (haoMastery == 2) ? 32 : 16;
		 discharge.setDensity(density);
		 discharge.setSize(1);
		 discharge.setSkipSegments(1);
		 if (haoMastery == 0)
			 discharge.setSplit();
		 
		 // Only a player's effect is added to the world; for other users it is built and stored in
		 // discharge but not added.
		 if (entity instanceof PlayerEntity) {
			 entity.field_70170_p.func_217376_c(discharge);
			if (discharge != null) {
				discharge.setAliveTicks(40);
			 }
		}
	}
    
    private void duringChargeEvent(LivingEntity entity, IAbility ability)
    {
    	// Plays the observation sound whenever the charge time is a multiple of 10.
    	if (this.chargeComponent.getChargeTime() % 10.0F == 0.0F) {
    		entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.KENBUNSHOKU_HAKI_ON_SFX.get(), SoundCategory.PLAYERS, 3.0F, 0.5F + entity.func_70681_au().nextFloat());
    	}
    	
    	if (discharge != null) {
	    	// If the user is no longer alive mid-charge, the effect's alive ticks drop to 0 so it
	    	// does not outlast the user.
	    	if (!entity.func_70089_S()) {
	    		discharge.setAliveTicks(0);
		    }
    	}
    }
    
    private void endChargeEvent(LivingEntity entity, IAbility ability)
    {
    	// Enemies' observation haki is only disrupted when the user is not overusing haki
                boolean isOnMaxOveruse = HakiHelper.checkForHakiOveruse(entity, overuse);
                if (!isOnMaxOveruse) {
	                // The enemy search uses RANGE, the range in the tooltip,
	                // whatever the tier radius.
	                List<LivingEntity> targets = WyHelper.getNearbyLiving(Vector3d.func_237489_a_(entity.func_233580_cy_()), entity.field_70170_p, RANGE, 
	                        ModEntityPredicates.getEnemyFactions(entity));
	                // Targets are entities of enemy factions around the user's block position; the
	                // user is skipped if it appears in the list.
	                for(LivingEntity target : targets)
	                {
	                    if(target == entity) {
	                        continue;
	                    }
	                    else {
	                    	IAbilityData abilityProps = AbilityDataCapability.get(target);
	    						
	    						// Entities without ability data are left alone.
	    						if(abilityProps != null) {
	    							 Collection<IAbility> abilities = abilityProps.getEquippedAbilities();
	    							 for(IAbility equippedAbility : abilities) {
	    								// Equipped abilities with no registry name are skipped,
	    								// since equals is then called on that name.
	    								if (equippedAbility.getCore().getRegistryName() != null) {
		    								// Matches the Kenbunshoku aura or future sight by
		    								// registry name, so any equipped instance of either
		    								// core is affected.
		    								if(equippedAbility.getCore().getRegistryName().equals(KenbunshokuHakiAuraAbility.INSTANCE.getRegistryName())
		    			                			|| equippedAbility.getCore().getRegistryName().equals(KenbunshokuHakiFutureSightAbility.INSTANCE.getRegistryName())) {
		    			                		
		    			             			// Stops a running continuous mode first, then starts
		    			             			// a 600 cooldown on the same ability; each step is
		    			             			// skipped if the ability lacks that component.
		    			             			equippedAbility.getComponent(ModAbilityKeys.CONTINUOUS).ifPresent(comp -> {
		    			             				comp.stopContinuity(target);
		    			             			});	
		    			             			equippedAbility.getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> {
		    			             				comp.startCooldown(target, 600F);
		    			             			});
		    			             			
		    			                	}
	    								}
	    			              }
	    						}
	                    }
	                }
                }
    	

    	// Runs whether or not targets were disrupted, so an overusing user still gets the full
    	// COOLDOWN of 1000.
    	this.cooldownComponent.startCooldown(entity, COOLDOWN);
    	entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.KENBUNSHOKU_HAKI_OFF.get(), SoundCategory.PLAYERS, 1.0F, 1.0F);
		// A second, vanilla sound is played together with the observation-off sound.
		entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), (SoundEvent) SoundEvents.field_187752_dd, SoundCategory.PLAYERS, 1.0F, 1.0F);

    	if (discharge != null) {
    		// Shortens the effect to 30 alive ticks so it fades out after the charge ends.
    		discharge.setAliveTicks(30);
    	}

    }
    
    /**
     * The entity must have Haoshoku Haki infusion unlocked and doriki equal to exactly 10000; 9999
     * or 10001 doriki does not pass.
     */
    private static boolean canUnlock(LivingEntity player)
    {
        IAbilityData abilityProps = AbilityDataCapability.get(player);
        IEntityStats statsProps = EntityStatsCapability.get(player);
        boolean hasHaoUnlocked = abilityProps.hasUnlockedAbility(HaoshokuHakiInfusionAbility.INSTANCE);
        return (hasHaoUnlocked && statsProps.getDoriki() == 10000);
    }

}
