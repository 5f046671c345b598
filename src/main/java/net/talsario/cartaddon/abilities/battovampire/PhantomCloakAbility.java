/*
 * Lets a user in the VAMPIRE_ASSAULT morph vanish for a fixed time. A use triggers the continuous
 * component for 60. On every tick of that phase the user is given a short VANISH effect, and when
 * the phase ends a 300 cooldown starts. No alternative morphs are listed, so only that one morph
 * qualifies.
 */
package net.talsario.cartaddon.abilities.battovampire;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class PhantomCloakAbility extends Ability 
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "phantom_cloak",
        new Pair[] { (Pair)ImmutablePair.of("The user vanishes for a set amount of time.", (Object)null) });
    public static final AbilityCore<PhantomCloakAbility> INSTANCE;
    private final ContinuousComponent continuousComponent;
    private final RequireMorphComponent requireMorphComponent;
    
    static 
    {
        INSTANCE = new AbilityCore.Builder("Phantom Cloak", AbilityCategory.DEVIL_FRUITS, PhantomCloakAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                new AbilityDescriptionLine.IDescriptionLine[] { AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(60.0F),  CooldownComponent.getTooltip(300.0f) })
            .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] { AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip() })
            .build();
    }
    
    public PhantomCloakAbility(final AbilityCore<PhantomCloakAbility> core) {
        super(core);
        this.continuousComponent = new ContinuousComponent((Ability)this, true)
            .addTickEvent(this::tickContinuityEvent)
            .addEndEvent(this::endContinuityEvent);
        // The empty MorphInfo array leaves VAMPIRE_ASSAULT as the only morph listed.
        this.requireMorphComponent = new RequireMorphComponent((Ability)this, CartMorphs.VAMPIRE_ASSAULT.get(), new MorphInfo[0]);
        this.isNew = true;
        this.addComponents(new AbilityComponent[] { this.continuousComponent, this.requireMorphComponent });
        this.addUseEvent(this::useEvent);
    }
    
    private void useEvent(final LivingEntity entity, final IAbility ability)
    {
    	// Continuity runs for 60, and the tick and end events below do all of the work.
    	this.continuousComponent.triggerContinuity(entity, 60.0F);
    }
    
    private void tickContinuityEvent(LivingEntity entity, IAbility ability)
    {
    	// VANISH lasts only 2 with both trailing flags false, and it is renewed each tick, so the
    	// user becomes visible again within two ticks of continuity ending.
    	entity.func_195064_c(new EffectInstance(ModEffects.VANISH.get(), 2, 0, false, false));
    }
    
    private void endContinuityEvent(LivingEntity entity, IAbility ability)
    {
    	// The cooldown is started from the end event, so it begins whenever continuity ends, not
    	// when the ability is first used.
    	super.cooldownComponent.startCooldown(entity, 300.0f);
    }
}
