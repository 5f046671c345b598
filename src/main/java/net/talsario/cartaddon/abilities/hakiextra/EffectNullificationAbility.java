/*
 * Runs a timed haki channel that periodically strips certain effects from the user while a
 * coloured discharge entity follows them. A use starts the continuous component for HOLD ticks.
 * The start event reads haki experience to pick a radius and a mastery tier, and those fields
 * shape the discharge it builds. Each tick keeps the discharge on the user and slows the user. On
 * each effectRemovalTick interval it either clears effects or, under haki overuse, only plays a
 * guard sound. The end event sets a cooldown that grows with hold time.
 */
package net.talsario.cartaddon.abilities.hakiextra;

import java.awt.Color;
import java.util.ArrayList;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiEmissionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.HakiHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.haki.HakiDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.haki.IHakiData;
import xyz.pixelatedw.mineminenomi.entities.LightningDischargeEntity;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class EffectNullificationAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "effect_nullification", ImmutablePair.of("Spreads bubbles on enemies around, leaving them weakened and immobile", null));
    private static final float MAX_CD = 400;
    private static final float MIN_CD = 200;
    private static final float HOLD = 200;
    /**
     * This is the overuse threshold handed to HakiHelper.checkForHakiOveruse. It is static and
     * non-final, so every instance shares one value.
     */
    public static int overuse = 100;
    
    private LightningDischargeEntity discharge;
    private Color color = new Color(0xff0000);
    /**
     * startChargeEvent writes these and reads them right after to size and style the discharge.
     * They keep the last activation's values between uses.
     */
    private int radius=0, haoMastery=0;

    public static final AbilityCore<EffectNullificationAbility> INSTANCE = new AbilityCore.Builder<EffectNullificationAbility>("Effect Nullification", AbilityCategory.HAKI,
       EffectNullificationAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(HOLD), CooldownComponent.getTooltip(HOLD, MAX_CD))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setUnlockCheck(EffectNullificationAbility::canUnlock).build();
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(this::startChargeEvent).addTickEvent(this::duringChargeEvent)
    		.addEndEvent(this::endChargeEvent);

    private Interval effectRemovalTick = new Interval(20);

    public EffectNullificationAbility(AbilityCore<EffectNullificationAbility> core) {
	super(core);
        super.isNew = true;
        // Instance fields are initialized after super(core) returns and before this body runs, so
        // continuousComponent already exists when it is passed here.
        super.addComponents(this.continuousComponent);
        super.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        this.continuousComponent.triggerContinuity(entity, HOLD);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
    	
        // Restarting here stops the removal timer from carrying over from an earlier activation.
        effectRemovalTick.restartIntervalToZero();
        
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.HAKI_RELEASE_SFX.get(), SoundCategory.PLAYERS, 3.0F,
                0.5F + entity.func_70681_au().nextFloat());
        
        IHakiData hakiProps = HakiDataCapability.get(entity);
		// This is total haki experience divided by 100. For example, 150 gives 1.5, which maps to
		// radius 25 and mastery 1. Exactly 100 stays at radius 10 and exactly 175 stays at radius
		// 25, because the upper bounds are inclusive.
		float haoLevel = hakiProps.getTotalHakiExp() / 100.0F;
        
        if(haoLevel <= 1)
        {
        	this.radius = 10;
        	this.haoMastery = 0;
        }
        else if(haoLevel > 1 && haoLevel <= 1.75)
        {
        	this.radius = 25;
        	this.haoMastery = 1;
        }
        else if(haoLevel > 1.75)
        {
        	this.radius = 40;
        	this.haoMastery = 2;
        }
        
        if(entity instanceof PlayerEntity)
        {
           	// Only players take their haoshoku colour. Other entities keep the red default or
           	// whatever colour an earlier use left.
           	this.color = new Color(HakiHelper.getHaoshokuColour(entity));
        }
        

        
    	this.discharge = new LightningDischargeEntity(entity, entity.func_226277_ct_(),
                entity.func_226278_cu_() + 1.5, entity.func_226281_cx_(), entity.field_70177_z,entity.field_70125_A);
        
        // -1 is only the initial lifetime: players get 40 right after the spawn below, and the
        // tick and end events later overwrite it.
        this.discharge.setAliveTicks(-1);
        this.discharge.setUpdateRate(8);
        // The lightning length is twice the radius, for example 80 at mastery 2.
        this.discharge.setLightningLength(this.radius*2);
        this.discharge.setColor(new Color(0,0,0,100));
        this.discharge.setOutlineColor(this.color);
        this.discharge.setRenderTransparent();
        this.discharge.setDetails(16);
        // Mastery 2 draws a denser discharge, and only mastery 0 also gets setSplit.
        int density = (this.haoMastery == 2) ? 32 : 16;
        this.discharge.setDensity(density);
        this.discharge.setSize(0.5F);
        this.discharge.setSkipSegments(1);
        if(this.haoMastery == 0)this.discharge.setSplit();
        
        // The discharge is added to the world only for players. For other entities the object is
        // built and later updated but not spawned.
        if (entity instanceof PlayerEntity) {
            entity.field_70170_p.func_217376_c(this.discharge);
            if (this.discharge != null) {
                this.discharge.setAliveTicks(40);
            }
        }

    }

    private void duringChargeEvent(LivingEntity entity, IAbility ability) {
    	entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 30, 1, false, false));   //Slowness on the user while charging
    	// Plays the release sound once every 10 ticks of hold time.
    	if (this.continuousComponent.getContinueTime() % 10 == 0)
    		entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.HAKI_RELEASE_SFX.get(), SoundCategory.PLAYERS, 3.0F, 0.5F + entity.func_70681_au().nextFloat());
    	
    	if (this.discharge != null) {
            // Refreshing the lifetime to 30 each tick keeps the discharge around while the hold
            // lasts. Moving it keeps it one block above the user's feet rather than the 1.5 used
            // at spawn.
            this.discharge.setAliveTicks(30);
            this.discharge.func_70107_b(entity.func_226277_ct_(), entity.func_226278_cu_() + 1, entity.func_226281_cx_());
        }
    	
    	if (this.effectRemovalTick.canTick()) {
    	// When this reports overuse against the shared threshold, no effects are removed and only
    	// the guard sound plays.
    	boolean isOnMaxOveruse = HakiHelper.checkForHakiOveruse(entity, overuse);
    	if(!isOnMaxOveruse) {
    		
            // Iterating a copy lets effects be removed from the entity inside the loop without
            // changing the collection being walked.
            ArrayList<EffectInstance> activeEffects = new ArrayList<EffectInstance>(entity.func_70651_bq());
            for (EffectInstance effectInstance : activeEffects) {
            	Effect effect = effectInstance.func_188419_a();
            
            	// An effect is removed only if func_188408_i returns false and its registry name
            	// is in the minecraft, cartaddon or mineminenomi namespace, compared
            	// case-insensitively. Effects with no registry name are kept.
            	if (!effect.func_188408_i()) {
            		ResourceLocation rl = (ResourceLocation)Registry.field_212631_t.func_177774_c(effect);
            		if (rl != null) {
            			String namespace = rl.func_110624_b();
            			if (namespace.equalsIgnoreCase("minecraft") || namespace.equalsIgnoreCase("cartaddon") || namespace.equalsIgnoreCase("mineminenomi")) {
                    	entity.func_195063_d(effect);
                    		}
            			}
            	}
            }
            entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.HAKI_RELEASE_SFX.get(), SoundCategory.PLAYERS, 3.0F, 0.5F + entity.func_70681_au().nextFloat());
    	
    	} else {
    		entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.HAKI_GUARD.get(), SoundCategory.PLAYERS, 3.0F, 0.5F + entity.func_70681_au().nextFloat());
    		}
    	}
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability) {

        // The cooldown is MIN_CD plus the ticks held. Releasing after 50 ticks gives 250, and a
        // full 200-tick hold gives 400, which matches MAX_CD. cooldownComponent is inherited from
        // the parent.
        this.cooldownComponent.startCooldown(entity, MIN_CD + this.continuousComponent.getContinueTime());

        // Gives the discharge a final 30-tick lifetime now that the tick event no longer refreshes
        // or moves it.
        if (this.discharge != null)
            this.discharge.setAliveTicks(30);
    }

    private static boolean canUnlock(LivingEntity user) {

    	IAbilityData abilityProps = AbilityDataCapability.get(user);
    	IEntityStats statsProps = EntityStatsCapability.get(user);
    	
    	boolean hasEmissionUnlocked = abilityProps.hasUnlockedAbility(BusoshokuHakiEmissionAbility.INSTANCE);
        
        // Requires Busoshoku emission to be unlocked and doriki strictly above 7500, so exactly
        // 7500 fails.
        return hasEmissionUnlocked && statsProps.getDoriki() > 7500;
    }
}
