/*
 * Defines a racial guard ability. Using it starts a continuity capped at CONTINUITY_THRESHOLD
 * ticks. Each tick of that run renews a short guarding effect and forces the user's motion
 * downward, and on even ticks it spawns cape particles in front of the user. When the run ends,
 * the cooldown grows with how long it lasted. Who can use it is limited by the race and sub race
 * unlock check, the listed morphs and the shared ability pools.
 */
package net.talsario.cartaddon.abilities.modifiedhuman;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class CapeGuardAbility extends Ability {
	private final static ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "cape_guard",
			Pair.of("The user uses their cape like a shield, reducing most damage.", null));
	/**
	 * Longest guard run in ticks, used both for the tooltip and as the continuity limit in
	 * onUseEvent, so the two stay in step.
	 */
	private final static int CONTINUITY_THRESHOLD = 60;
	private final static int MIN_COOLDOWN = 100;
	/**
	 * Equals MIN_COOLDOWN plus three times CONTINUITY_THRESHOLD (100 + 60 * 3 = 280), the largest
	 * value onContinuityEnd can produce from a full run.
	 */
	private final static int MAX_COOLDOWN = 280;
	public final static AbilityCore<CapeGuardAbility> INSTANCE = new AbilityCore.Builder<CapeGuardAbility>("Cape Guard", AbilityCategory.RACIAL, CapeGuardAbility::new)
														 	.addDescriptionLine(DESCRIPTION)
														 	.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN), ContinuousComponent.getTooltip(CONTINUITY_THRESHOLD))
														 	.setUnlockCheck(CapeGuardAbility::canUnlock)
														 	.build();
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true).addStartEvent(100, this::onContinuityStart).addTickEvent(this::onContinuityTick).addEndEvent(this::onContinuityEnd);
	/**
	 * Ties the ability to the five listed morphs.
	 */
	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.POISON_PINK.get(),
			CartMorphs.SPARKLING_RED.get(), CartMorphs.ELECTRIC_SHOCK_BLUE.get(),
			CartMorphs.STEALTH_BLACK.get(), CartMorphs.WINCH_GREEN.get());
	/**
	 * Places the ability in the two listed ability pools.
	 */
	private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.TEKKAI_LIKE, ModAbilityPools.GRAB_ABILITY);
	
	public CapeGuardAbility(AbilityCore<CapeGuardAbility> core) 
	{        
		super(core);
        this.isNew = true;
        super.addComponents(this.continuousComponent, this.poolComponent, this.requireMorphComponent);
        super.addUseEvent(this::onUseEvent);
	}
    
	private void onUseEvent(LivingEntity entity, IAbility ability) {
		this.continuousComponent.triggerContinuity(entity, CONTINUITY_THRESHOLD);
	}
	
	private void onContinuityStart(LivingEntity entity, IAbility iability)
	{
	}
	
	private void onContinuityTick(LivingEntity entity, IAbility iability)
	{
        Vector3d look = entity.func_70040_Z().func_72432_b().func_186678_a(2.0);
        // Lasts only 2 ticks at amplifier 5 with particles hidden, so every tick renews it and it
        // lapses soon after the continuity stops.
        entity.func_195064_c(new EffectInstance(ModEffects.GUARDING.get(), 2, 5, false, false));
        // Rewritten each tick with zero horizontal motion and a downward push, which keeps the
        // user from moving while guarding.
        AbilityHelper.setDeltaMovement(entity, 0, -5, 0);
        AbilityDataCapability.get(entity);
        // Particles spawn only on even continue times, which halves the spawn rate. They are
        // offset by look, the vector built above and scaled by 2.0, and raised by a further 0.25.
        if (this.continuousComponent.getContinueTime() % 2.0F == 0.0F) {
            WyHelper.spawnParticleEffect((ParticleEffect)CartParticleEffects.CAPE_GUARD.get(), entity, entity.func_226277_ct_() + look.field_72450_a, entity.func_226278_cu_() + 0.25 + look.field_72448_b, entity.func_226281_cx_() + look.field_72449_c);        	
        }
	}
	
    
    private void onContinuityEnd(LivingEntity entity, IAbility iability)
    {
        // Example: a guard stopped after 20 ticks gives 100 + 20 * 3 = 160, and a full 60-tick run
        // gives 280, matching MAX_COOLDOWN.
        this.cooldownComponent.startCooldown(entity, MIN_COOLDOWN + this.continuousComponent.getContinueTime() * 3);
    }
    
    /**
     * Unlocks for the modified human race unless the sub race is exactly "no_suit".
     */
    private static boolean canUnlock(LivingEntity user) {
        IEntityStats props = (IEntityStats)EntityStatsCapability.get(user);
        boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);
        boolean subRaceCheck = props.getSubRace().equals("no_suit");
        return race && !(subRaceCheck);
    }
}
